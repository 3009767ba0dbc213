package com.melvorix.xbetminiresults;

import android.os.Looper;

import com.melvorix.xbetminiresults.classes.ChampList;
import com.melvorix.xbetminiresults.classes.ResultParam;
import com.melvorix.xbetminiresults.classes.SportChampList;
import com.melvorix.xbetminiresults.classes.SportList;
import com.melvorix.xbetminiresults.presentation.main.MainActivity;
import com.melvorix.xbetminiresults.utilites.DBHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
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

    protected static ActivityController<MainActivity> startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup();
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
