/*
 * Keeps one shared TinyDB-backed store for the app. getInstance creates the single instance
 * lazily. init must be called with a Context before contains or saveStockList, because both use
 * the tinyDB field that only init sets. saveStockList writes its list under the stockList key.
 */
package com.melvorix.xbetminiresults.utilites;

import android.content.Context;

import java.util.ArrayList;

public class PreferencesManager {
    private static final String STOCK_LIST = "stockList";
    // ===========================================================
    // Fields
    // ===========================================================
    private static PreferencesManager instance = null;
    private TinyDB tinyDB;

    // ===========================================================
    // Getter & Setter
    // ===========================================================
    public static PreferencesManager getInstance() {
        // The first call creates the instance, and later calls return that same object.
        if (instance == null)
            instance = new PreferencesManager();
        return instance;
    }

    // ===========================================================
    // Methods
    // ===========================================================
    public void init(Context context) {
        // Calling init again replaces the store with one for the new context.
        tinyDB = new TinyDB(context);
    }

    public boolean contains(String key) {
        return tinyDB.contains(key);
    }

    public void saveStockList(ArrayList<String> stocks) {
        tinyDB.putList(STOCK_LIST, stocks);
    }
}
