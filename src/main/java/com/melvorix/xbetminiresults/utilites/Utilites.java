/*
 * Static helpers shared across the app. They read a response body into text, convert dp to pixels,
 * compare dates by their formatted text, run an animation only when a view is present, check
 * connectivity and do a case-insensitive substring search. The private constructor keeps the class
 * from being instantiated.
 */
package com.melvorix.xbetminiresults.utilites;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.okhttp.ResponseBody;
import com.melvorix.xbetminiresults.R;
import com.melvorix.xbetminiresults.XbetApp;
import com.melvorix.xbetminiresults.presentation.main.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utilites {
    //=============================================================================
    // Constructors
    //=============================================================================
    private Utilites() {
    }

    //=============================================================================
    // Helper methods
    //=============================================================================
    public static String ResponceBoryToString(ResponseBody entity) {
        // The platform line separator is added after every line, so any text read ends with one.
        // On an IOException the stack trace is printed and whatever was read so far is returned.
        String res = "";
        BufferedReader bufferedReader;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(entity.byteStream()));
            String line;
            String lineSeparator = System.getProperty("line.separator");

            while ((line = bufferedReader.readLine()) != null) {
                res += line + lineSeparator;
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return res;
    }

    public static int dpToPx(int dp) {
        DisplayMetrics dm = XbetApp.app.getApplicationContext().getResources().getDisplayMetrics();
        // For example, with density 1.5, 280 dp gives 420 px.
        return Math.round(dp * dm.density);
    }

    public static boolean isDateEquals(Date d1, Date d2) {
        if (d1 == null || d2 == null)
            return false;
        // Two dates are equal when they format to the same text with the pattern from
        // R.string.date_format_yyyymmdd, so differences finer than that pattern are ignored. A
        // null on either side returns false.
        SimpleDateFormat sdf = new SimpleDateFormat(XbetApp.app.getString(R.string.date_format_yyyymmdd), Locale.getDefault());
        return sdf.format(d1).equals(sdf.format(d2));
    }

    public static void safeAnimate(View view, int duration, Techniques type) {
        // A null view is skipped without any animation.
        if (view != null) {
            YoYo.with(type)
                    .duration(duration)
                    .playOn(view);
        }

    }

    public static boolean isNetworkConnected(MainActivity mContext) {
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        // No active network means ni is null, and the result is false.
        return ni != null && ni.isConnected();
    }

    /**
     * Contains string ignore case boolean.
     *
     * @param src  the src
     * @param what the what
     * @return the boolean
     */
// Straightforward String.contains() replacement, but case-insensitive.
    public static boolean containsIgnoreCase(String src, String what) {
        // A what longer than src makes the loop start below zero, so it never runs and the result
        // is false.
        final int length = what.length();
        if (length == 0)
            return true; // Empty string is contained

        final char firstLo = Character.toLowerCase(what.charAt(0));
        final char firstUp = Character.toUpperCase(what.charAt(0));

        // Scans start positions backward from the last one that can fit. For src "Hello" and what
        // "LL", i=3 fails on "lo" and i=2 matches "ll", so the result is true.
        for (int i = src.length() - length; i >= 0; i--) {
            // Quick check before calling the more expensive regionMatches() method:
            final char ch = src.charAt(i);
            if (ch != firstLo && ch != firstUp)
                continue;

            if (src.regionMatches(true, i, what, 0, length))
                return true;
        }

        return false;
    }


}
