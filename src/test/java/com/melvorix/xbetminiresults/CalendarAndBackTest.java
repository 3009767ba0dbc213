/*
 * Drives the main screen through the calendar and the back key. The first test opens the calendar
 * from the menu and checks that it starts on today with the OK action shown. It then picks
 * tomorrow, presses OK and waits for the list to show only game 1005, with NORMAL mode restored
 * and no fragment on top. The second test checks the two-press exit: the first back press shows a
 * toast and keeps the activity, and the second finishes it.
 */
package com.melvorix.xbetminiresults;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.melvorix.xbetminiresults.presentation.main.MainActivity;
import com.melvorix.xbetminiresults.presentation.main.fragments.calendar.CalendarFragment;
import com.melvorix.xbetminiresults.utilites.Utilites;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CalendarAndBackTest extends AppTest {

    @Test
    public void okTakesThePickedDayReturnsToTheListAndReloadsItForThatDay() throws Exception {
        MainActivity activity = startMainAndLoad();
        shadowOf(activity).clickMenuItem(R.id.action_calendar);
        // The menu click's effect is awaited rather than checked at once, because waitFor runs the
        // main looper until the calendar is shown.
        waitFor(() -> shownFragment(activity) instanceof CalendarFragment);
        CalendarFragment calendar = (CalendarFragment) shownFragment(activity);
        assertEquals(MainActivity.Mode.OK_CALENDAR, MainActivity.mode);
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getMenu().findItem(R.id.action_toolbar_ok).isVisible());
        // The calendar opens on today. isDateEquals ignores the time of day, as HelpersTest
        // checks.
        assertTrue(Utilites.isDateEquals(new Date(), calendar.calendar.getSelectedDate()));

        // Tomorrow is taken from the current clock, so the test holds on any run date.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        calendar.calendar.selectDate(tomorrow.getTime());
        shadowOf(activity).clickMenuItem(R.id.action_toolbar_ok);

        ListView list = resultsList(activity);
        // The wait covers the reload that OK starts; only game 1005 is expected for the picked
        // day.
        waitFor(() -> shownGames(list).equals(Collections.singletonList(1005)));
        assertEquals(MainActivity.Mode.NORMAL, MainActivity.mode);
        assertEquals(null, shownFragment(activity));
    }

    @Test
    public void backAtTheListAsksForASecondPressThenLeaves() {
        // No load is awaited here, since back handling at the list does not depend on the list's
        // content.
        MainActivity activity = startMain();

        activity.onBackPressed();
        // The first press only shows this toast and leaves the activity running.
        assertEquals("Нажмите еще раз для выхода", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
