/*
 * Checks the navigation drawer of the main screen after a load. The first test refreshes once more
 * and checks four things: the drawer's adapter is a SlidingMenuAdapter, its groups are four sport
 * titles with none repeated, and the first sport has two championships. It then taps a
 * championship and long-presses a sport, and checks that the list is filtered each time. The
 * second test opens the drawer with the toolbar's navigation icon, closes it with the menu key and
 * taps the exit row, which finishes the activity.
 */
package com.melvorix.xbetminiresults;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.melvorix.xbetminiresults.presentation.main.MainActivity;
import com.melvorix.xbetminiresults.utilites.SlidingMenuAdapter;
import com.melvorix.xbetminiresults.utilites.SlidingMenuItem;
import com.melvorix.xbetminiresults.utilites.SlidingMenuItemGroup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DrawerTest extends AppTest {

    @Test
    public void drawerListsTheDaysSportsAndChampionshipsOnceAndFiltersTheList() throws Exception {
        MainActivity activity = startMainAndLoad();
        ExpandableListView drawer = (ExpandableListView) activity.findViewById(R.id.left_drawer);
        ListView list = resultsList(activity);

        // A second load adds no sport or championship twice.
        activity.onRefresh();
        SwipeRefreshLayout refresher = (SwipeRefreshLayout) activity.findViewById(R.id.srQuotesRefresher);
        // The refresh indicator turning off marks the end of the second load, after which every
        // sport must still appear once.
        waitFor(() -> !refresher.isRefreshing());
        ExpandableListAdapter menu = drawer.getExpandableListAdapter();
        assertTrue(menu instanceof SlidingMenuAdapter);
        assertEquals(Arrays.asList("Футбол", "Хоккей", "Баскетбол", "Флорбол"), groupTitles(menu));
        // Group 0 is the first sport; having two children there shows the second load added no
        // championship twice.
        assertEquals(2, menu.getChildrenCount(0));
        assertEquals("Кубок", ((SlidingMenuItem) menu.getChild(0, 1)).title);

        // A championship tapped: the list shows that championship only.
        drawer.expandGroup(0);
        // Clicks the championship at child index 1 of the first sport by its flat position; only
        // game 1003 belongs to it.
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 1);
        waitFor(() -> shownGames(list).equals(Collections.singletonList(1003)));

        // A sport long-pressed: the list shows that sport only.
        int hockey = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
        // Calls the long-click listener directly with the flat position of group 1, the second
        // sport; only game 1008 is expected then.
        drawer.getOnItemLongClickListener().onItemLongClick(drawer, null, hockey, 1);
        waitFor(() -> shownGames(list).equals(Collections.singletonList(1008)));
    }

    @Test
    public void menuIconAndMenuKeyOpenAndCloseTheDrawerAndTheExitRowLeaves() throws Exception {
        MainActivity activity = startMainAndLoad();
        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);

        navigationButton(activity).performClick();
        // drawn always returns true; it sits in the condition so each wait step draws the window,
        // which moves the drawer's slide on.
        waitFor(() -> drawn(activity) && drawerLayout.isDrawerOpen(GravityCompat.START));
        // The key event goes straight to the activity's onKeyDown, so this checks the activity's
        // own menu-key handling.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // isDrawerVisible, unlike isDrawerOpen, stays true until the drawer has slid fully off
        // screen.
        waitFor(() -> drawn(activity) && !drawerLayout.isDrawerVisible(GravityCompat.START));

        // The exit row finishes the activity at once, with no second-press step as back has.
        activity.findViewById(R.id.ll_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    private static List<String> groupTitles(ExpandableListAdapter menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getGroupCount(); i++) {
            // Cast to SlidingMenuItemGroup to read its public title field.
            titles.add(((SlidingMenuItemGroup) menu.getGroup(i)).title);
        }
        return titles;
    }

    /** Draws the window, as the display does each frame: the drawer slides as it is drawn. */
    private static boolean drawn(MainActivity activity) {
        View window = activity.getWindow().getDecorView();
        // The bitmap is only a surface to draw into and is thrown away afterwards.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    private static View navigationButton(MainActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Takes the first ImageButton among the toolbar's children; if there is none, the test
            // fails below.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
