/*
 * Sets up process-wide state when the application starts. It stores itself in a static field and
 * creates the shared singletons. It then gives the results and liked-games query parameters a
 * starting date range, sets the default font through Calligraphy and initialises the preferences
 * manager. Last, it writes a default stock list if none is saved.
 */
package com.melvorix.xbetminiresults;

import android.app.Application;

import com.melvorix.xbetminiresults.classes.LikedParam;
import com.melvorix.xbetminiresults.classes.Likeds;
import com.melvorix.xbetminiresults.classes.ResultParam;
import com.melvorix.xbetminiresults.classes.Results;
import com.melvorix.xbetminiresults.utilites.DBHelper;
import com.melvorix.xbetminiresults.utilites.HTTPConnector;
import com.melvorix.xbetminiresults.utilites.PreferencesManager;

import java.util.ArrayList;
import java.util.Date;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class XbetApp  extends Application {

    private static final String ROBOTO_FONT_PATH = "fonts/Roboto-Regular.ttf";

    public static Application app;


    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first, before any of the singletons below are created.
        app = this;

        // Creates the shared singletons up front.
        HTTPConnector.getInstance();
        DBHelper.getInstance();
        Results.getInstance();
        Likeds.getInstance();
        ResultParam param = ResultParam.getInstance();

        // Both bounds start at the current instant, so the first request spans zero seconds until
        // these fields are reassigned; idSport is sent as text.
        param.begDate = new Date();
        param.endDate = new Date();
        param.idSport = "1";

        LikedParam likedParam = LikedParam.getInstance();

        // LikedParam.getJson copies both dates from ResultParam, so these values are replaced on
        // its first JSON build.
        likedParam.begDate = new Date();
        likedParam.endDate = new Date();
        likedParam.idGames = "";

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(ROBOTO_FONT_PATH)
                .setFontAttrId(R.attr.fontPath)
                .build());

        // Initialised before the contains and saveStockList calls below, which use this same
        // instance.
        PreferencesManager.getInstance().init(getApplicationContext());

        // Three default tickers are written only when no "stockList" key exists, so a list saved
        // earlier is never overwritten.
        if(!PreferencesManager.getInstance().contains("stockList")) {
            ArrayList<String> stocks = new ArrayList<>();
            stocks.add("AAPL");
            stocks.add("GOOG");
            stocks.add("YHOO");
            PreferencesManager.getInstance().saveStockList(stocks);
        }
    }
}
