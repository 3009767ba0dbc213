package com.melvorix.xbetminiresults;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.melvorix.xbetminiresults.classes.ChampList;
import com.melvorix.xbetminiresults.classes.ResultParam;
import com.melvorix.xbetminiresults.classes.SportChampList;
import com.melvorix.xbetminiresults.classes.SportList;
import com.melvorix.xbetminiresults.presentation.main.MainActivity;
import com.melvorix.xbetminiresults.utilites.DBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import resultsserver.ResultsServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the results server stand-in. Robolectric keeps the
 * app's static singletons from one test to the next: each test starts from a fresh state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshState() throws Exception {
        ResultsServer.start();
        DBHelper.instance = null;
        ResultParam.getInstance().idChamp = 0;
        ResultParam.getInstance().idGames = null;
        SportList.getInstance().clear();
        ChampList.getInstance().clear();
        SportChampList.getInstance().clear();
    }

    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @After
    public void stopActivities() {
        // Stopping ends the presenters' polls, which would otherwise go on into the next test.
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    protected MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the main screen and waits for its first load, as the list shows it. */
    protected MainActivity startMainAndLoad() throws InterruptedException {
        MainActivity activity = startMain();
        View spinner = activity.findViewById(R.id.pbLoadingQuotes);
        waitFor(() -> spinner.getVisibility() == View.GONE);
        return activity;
    }

    /** The screen shown over the list in content_frame, or null when the list shows. */
    protected static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    protected static ListView resultsList(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.lv_resultsItemList);
    }

    /** The game ids that the list shows, top to bottom. */
    protected static List<Integer> shownGames(ListView list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add((int) list.getAdapter().getItemId(i));
        }
        return ids;
    }

    /**
     * Runs the main looper and moves the clock on until the condition holds, as the app's background
     * loads finish.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
