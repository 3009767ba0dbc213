/*
 * Checks the liked-games feature. The first test taps the liked mark on the second row and checks
 * that DBHelper stores game 1003. It then refreshes and checks the mark stays green on that row
 * and gray on the first. A second tap turns the mark gray and empties the store. The second test
 * stores game 1006 before start and opens the liked screen from the menu. It checks the mode, the
 * hidden menu items, the locked drawer, the visible floating button and the single liked row, then
 * presses back and checks the normal screen returns.
 */
package com.melvorix.xbetminiresults;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.melvorix.xbetminiresults.classes.LikedGames;
import com.melvorix.xbetminiresults.presentation.main.MainActivity;
import com.melvorix.xbetminiresults.presentation.main.fragments.likeds.LikedsFragment;
import com.melvorix.xbetminiresults.utilites.DBHelper;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LikedTest extends AppTest {

    @Test
    public void theLikedMarkStoresOrRemovesTheGameAndKeepsItsColourOverAReload() throws Exception {
        MainActivity activity = startMainAndLoad();
        ListView list = resultsList(activity);
        // The first load should show three rows, and waiting for them makes getChildAt(1)
        // non-null.
        waitFor(() -> list.getChildCount() == 3);

        // The click is handled at once, so the store is checked without waiting.
        list.getChildAt(1).findViewById(R.id.img_liked).performClick();
        assertEquals(Collections.singletonList(1003), DBHelper.getInstance().getIdGameArray());

        activity.onRefresh();
        // A reload rebuilds the rows, so the green mark on row 1 must come from the stored ids.
        waitFor(() -> list.getChildCount() == 3 && mark(list, 1) == R.mipmap.ic_liked_green);
        assertEquals(R.mipmap.ic_liked_gray, mark(list, 0));

        // A second tap on the same mark undoes the first: the icon turns gray and the id is
        // removed.
        list.getChildAt(1).findViewById(R.id.img_liked).performClick();
        assertEquals(R.mipmap.ic_liked_gray, mark(list, 1));
        assertTrue(DBHelper.getInstance().getIdGameArray().isEmpty());
    }

    @Test
    public void theLikedScreenListsTheLikedGamesAndBackReturnsToTheList() throws Exception {
        // Stored before the activity starts, so the liked screen finds it on its first load.
        new LikedGames().add(1006);
        MainActivity activity = startMainAndLoad();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getMenu();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);

        shadowOf(activity).clickMenuItem(R.id.action_liked);
        waitFor(() -> shownFragment(activity) instanceof LikedsFragment);
        assertEquals(MainActivity.Mode.LIKED, MainActivity.mode);
        assertFalse(menu.findItem(R.id.action_liked).isVisible());
        assertFalse(menu.findItem(R.id.action_calendar).isVisible());
        assertFalse(menu.findItem(R.id.action_toolbar_ok).isVisible());
        // The drawer is locked closed while the liked screen shows and is unlocked again after
        // back.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());

        ListView liked = (ListView) activity.findViewById(R.id.lv_likedItemsList);
        waitFor(() -> liked.getChildCount() == 1);
        assertEquals(Collections.singletonList(1006), shownGames(liked));
        assertEquals(R.mipmap.ic_liked_green, mark(liked, 0));

        activity.onBackPressed();
        // Back from the liked screen removes the fragment instead of starting the exit toast.
        waitFor(() -> shownFragment(activity) == null);
        assertEquals(MainActivity.Mode.NORMAL, MainActivity.mode);
        assertTrue(menu.findItem(R.id.action_liked).isVisible());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
    }

    private static int mark(ListView list, int row) {
        ImageView liked = (ImageView) list.getChildAt(row).findViewById(R.id.img_liked);
        // Robolectric's drawable shadow records the resource id a drawable was created from, so
        // marks are compared by resource.
        return shadowOf(liked.getDrawable()).getCreatedFromResId();
    }
}
