/*
 * Checks the helper utilities directly, without waiting for a load. At xhdpi, dpToPx(16) is 32.
 * TimeMapper turns a one-day timestamp into text holding the year 1970, and reading a response
 * body ends every line with the platform separator. Further tests cover comparing dates by day,
 * case-insensitive substring search at its edges, TinyDB lists including the stock list the app
 * seeds, and the sizes, titles and icons of the menu sets.
 */
package com.melvorix.xbetminiresults;

import android.content.Context;

import com.melvorix.xbetminiresults.utilites.SlidingMenuItem;
import com.melvorix.xbetminiresults.utilites.SlidingMenuItemGroup;
import com.melvorix.xbetminiresults.utilites.TinyDB;
import com.melvorix.xbetminiresults.utilites.Utilites;
import com.melvorix.xbetminiresults.utilites.mappers.TimeMapper;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class HelpersTest extends AppTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void helpersConvertUnitsTimesAndBodies() {
        // xhdpi has a density of 2.0, so 16 dp gives 16 × 2 = 32 px.
        assertEquals(32, Utilites.dpToPx(16));
        // 86 400 000 ms is one day after the epoch, 2 January 1970 in UTC; checking only the year
        // keeps the test independent of the time zone.
        assertTrue(TimeMapper.transform(86400000L).contains("1970"));
        String separator = System.getProperty("line.separator");
        ResponseBody body = ResponseBody.create(MediaType.parse("text/plain"), "a\nb");
        // Every line, the last one included, gets a separator, so "a\nb" becomes a, separator, b,
        // separator.
        assertEquals("a" + separator + "b" + separator, Utilites.ResponceBoryToString(body));
    }

    @Test
    public void isDateEqualsComparesTheDayOnly() {
        Calendar morning = Calendar.getInstance();
        // Calendar.set keeps the current seconds and milliseconds, which does not matter because
        // only the day is compared.
        morning.set(2026, Calendar.MARCH, 5, 0, 1);
        Calendar evening = Calendar.getInstance();
        evening.set(2026, Calendar.MARCH, 5, 23, 59);
        Calendar nextDay = Calendar.getInstance();
        nextDay.set(2026, Calendar.MARCH, 6, 0, 1);

        assertTrue(Utilites.isDateEquals(morning.getTime(), evening.getTime()));
        assertFalse(Utilites.isDateEquals(evening.getTime(), nextDay.getTime()));
        // A null date compares as not equal rather than throwing.
        assertFalse(Utilites.isDateEquals(null, evening.getTime()));
    }

    @Test
    public void containsIgnoreCaseAtItsEdges() {
        // Case folding also works for Cyrillic, and the needle may sit at the end or the start of
        // the text.
        assertTrue(Utilites.containsIgnoreCase("Премьер-лига", "ЛИГА"));
        assertTrue(Utilites.containsIgnoreCase("Abc", "a"));
        // An empty needle is found in any text, while a needle longer than the text, or absent
        // from it, is not.
        assertTrue(Utilites.containsIgnoreCase("abc", ""));
        assertFalse(Utilites.containsIgnoreCase("ab", "abc"));
        assertFalse(Utilites.containsIgnoreCase("abc", "bd"));
    }

    @Test
    public void tinyDbKeepsListsAndTheAppSeedsTheStockList() {
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        // The app writes this three-item list at start, so a fresh TinyDB already reads it under
        // stockList.
        assertEquals(Arrays.asList("AAPL", "GOOG", "YHOO"), tinyDB.getList("stockList"));

        tinyDB.putList("teams", new ArrayList<>(Arrays.asList("Заря", "Восток")));
        assertEquals(Arrays.asList("Заря", "Восток"), tinyDB.getList("teams"));
    }

    @Test
    public void menuSetsHaveTheirStringsAndIcons() {
        Context context = RuntimeEnvironment.getApplication();
        List<SlidingMenuItem> items = SlidingMenuItem.fromDefaultSlidingMenuSet(context);
        // The default menu set has five items, and every icon id must resolve to a drawable.
        assertEquals(5, items.size());
        assertEquals("Оценить приложение", items.get(0).title);
        for (SlidingMenuItem item : items) {
            assertNotNull(context.getDrawable(item.iconId));
        }

        List<SlidingMenuItemGroup> groups = SlidingMenuItemGroup.fromTestGeneratedMenuSet(context);
        // The generated set has seven groups, and the second child of the first group carries the
        // G1 prefix in its title.
        assertEquals(7, groups.size());
        assertEquals("Group items 1", groups.get(0).title);
        assertEquals("G1Поделиться", groups.get(0).get(1).title);
    }
}
