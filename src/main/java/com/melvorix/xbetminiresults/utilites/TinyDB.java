/*
 * Wraps the default SharedPreferences to store booleans and string lists, and each write is
 * committed with apply. A list is saved as one string with its elements joined by ",=,".
 */
package com.melvorix.xbetminiresults.utilites;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class TinyDB {

    private Context mContext;

    private String DEFAULT_APP_IMAGE_DIRECTORY;

    private SharedPreferences preferences;

    private File mFolder = null;

    private static String lastImagePath = "";

    public TinyDB(Context appContext) {
        mContext = appContext;
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public ArrayList<String> getList(String key) {
        // A missing key yields an empty string, which TextUtils.split turns into an empty array
        // and so an empty list. An element that itself contains ",=," comes back split into
        // several elements.
        String[] myList = TextUtils.split(preferences.getString(key, ""), ",=,");
        return new ArrayList<>(Arrays.asList(myList));
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public void putList(String key, ArrayList<String> mArray) {
        SharedPreferences.Editor editor = preferences.edit();
        String[] stringList = mArray.toArray(new String[0]);
        // ["a","b"] is stored as "a,=,b".
        editor.putString(key, TextUtils.join(",=,", stringList));
        editor.apply();
    }
}
