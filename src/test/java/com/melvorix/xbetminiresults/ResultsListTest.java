/*
 * Drives MainActivity under Robolectric and checks the results list, pull-to-refresh, the offline
 * banner, the error toast and the new-messages dialog. Each test starts its own activity through
 * AppTest helpers and uses waitFor before it asserts on anything that arrives after loading. Row
 * fields are read back from the list's child views, and a ring's fill is read from Ring's private
 * percent field by reflection.
 */
package com.melvorix.xbetminiresults;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvorix.xbetminiresults.classes.ResultParam;
import com.melvorix.xbetminiresults.presentation.main.MainActivity;
import com.melvorix.xbetminiresults.utilites.Ring;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultsListTest extends AppTest {

    @Test
    public void listShowsTodaysGamesOfSportOneNewestFirstWithEveryRowField() throws Exception {
        ListView list = resultsList(startMainAndLoad());
        // The expected ids 1004, 1003 and 1002 pin down both which games pass the filter and their
        // newest-first order.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList(1004, 1003, 1002), shownGames(list));

        // Child 0 is game 1004, child 1 is 1003 and child 2 is 1002, each named by the state its
        // game is expected to be in.
        View notBegun = list.getChildAt(0);
        View running = list.getChildAt(1);
        View finished = list.getChildAt(2);
        assertEquals("Премьер-лига", text(finished, R.id.rv_tvChampName));
        assertEquals("Титан", text(finished, R.id.rv_tvOpp1));
        assertEquals("Орбита", text(finished, R.id.rv_tvOpp2));
        assertEquals("1:1", text(finished, R.id.rv_tvResult));
        assertTrue(text(running, R.id.rv_tvTime).contains("1:30"));
        assertEquals("", text(notBegun, R.id.rv_tvResult));

        // The full-name line is hidden for the finished game but shown for the running one, where
        // it joins both opponents and an extra-time note.
        assertEquals(View.GONE, finished.findViewById(R.id.rv_tvFullName).getVisibility());
        assertEquals(View.VISIBLE, running.findViewById(R.id.rv_tvFullName).getVisibility());
        assertEquals("Метеор - Звезда, доп. время", text(running, R.id.rv_tvFullName));

        // The fill follows the game's state: 100 when finished, 50 when running and 0 when not
        // begun.
        assertEquals(100, percent(finished));
        assertEquals(50, percent(running));
        assertEquals(0, percent(notBegun));

        ImageView liked = (ImageView) finished.findViewById(R.id.img_liked);
        // getCreatedFromResId tells which resource the drawable was made from, so the gray
        // not-liked icon is checked without comparing pixels.
        assertEquals(R.mipmap.ic_liked_gray, shadowOf(liked.getDrawable()).getCreatedFromResId());
        ImageView sport = (ImageView) finished.findViewById(R.id.img_sport);
        // The test waits only for some sport drawable to be set; it does not check which icon it
        // is.
        waitFor(() -> sport.getDrawable() != null);
    }

    @Test
    public void pullToRefreshReloadsAndBothIndicatorsGoWhenTheResultsArrive() throws Exception {
        MainActivity activity = startMainAndLoad();
        SwipeRefreshLayout refresher = (SwipeRefreshLayout) activity.findViewById(R.id.srQuotesRefresher);
        View spinner = activity.findViewById(R.id.pbLoadingQuotes);

        // onRefresh is called as a swipe would call it, and it is expected to show the swipe
        // indicator, not the central spinner.
        activity.onRefresh();
        assertTrue(refresher.isRefreshing());
        assertEquals(View.GONE, spinner.getVisibility());
        waitFor(() -> !refresher.isRefreshing());
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(3, resultsList(activity).getAdapter().getCount());
    }

    @Test
    public void withoutNetworkTheBannerShowsAndTheListIsSetUpOnARefreshOnceItIsBack() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is saved first so that it can be restored below; null makes the
        // shadow report no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity activity = startMain();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoInternet).getVisibility());
        // Offline, the list is left with no adapter at all rather than an empty one.
        assertNull(resultsList(activity).getAdapter());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.onRefresh();
        // The null check comes first because getAdapter() stays null until the reload sets it.
        waitFor(() -> resultsList(activity).getAdapter() != null && resultsList(activity).getAdapter().getCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoInternet).getVisibility());
    }

    @Test
    public void anAnswerThatIsNotTheTableEndsInTheErrorToast() throws Exception {
        MainActivity activity = startMainAndLoad();
        // The stand-in can't read a sport id that is not a number, and answers without a table.
        ResultParam.getInstance().idSport = "football";
        // ResultParam is a shared singleton, so this reload sends the altered sport id.
        activity.refreshLoader();
        waitFor(() -> activity.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theNewMessagesNotificationShows() {
        startMain().showNewMessagesNotification();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads Ring's private percent field from the row's img_ring view; if that field is renamed,
     * getDeclaredField throws NoSuchFieldException.
     */
    private static int percent(View row) throws Exception {
        Field percent = Ring.class.getDeclaredField("percent");
        percent.setAccessible(true);
        return percent.getInt(row.findViewById(R.id.img_ring));
    }
}
