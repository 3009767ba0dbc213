/*
 * Keeps a list of liked game ids in step with the database through DBHelper. add and remove write
 * to the database before changing the in-memory list. loadIdFromDB replaces the contents with the
 * stored ids. asCommaSeparatedString joins the ids into the text that LikedParam puts in its
 * request.
 */
package com.melvorix.xbetminiresults.classes;

import android.content.ContentValues;
import android.text.TextUtils;

import com.melvorix.xbetminiresults.utilites.DBHelper;

import java.util.ArrayList;

public class LikedGames extends ArrayList<Integer> {
    @Override
    public boolean add(Integer object) {

        // A new id is written to the database and added in memory; an id already here is left
        // as it is.
        if (!contains(object)) {
            ContentValues cv = new ContentValues();
            DBHelper dbHelper = DBHelper.getInstance();

            cv.put("id", object);

            dbHelper.addGame(cv);
            return super.add(object);
        }

        return false;
    }

    @Override
    public boolean remove(Object object) {
        // A non-Integer argument throws ClassCastException here; the database row is deleted
        // first, and super.remove(Object) then removes by value, not by index.
        int id = (Integer)object;

        DBHelper dbHelper = DBHelper.getInstance();

        dbHelper.deleteGame(id);

        return super.remove(object);
    }

    public void loadIdFromDB() {
        DBHelper dbHelper = DBHelper.getInstance();

        // Cleared first so a reload replaces what is held instead of appending to it.
        clear();

        this.addAll(dbHelper.getIdGameArray());
    }

    public String asCommaSeparatedString() {
        String result = "";

        if (this.size()==0) {
            result = "";
        } else {
            int size = this.size();
            String[] string = new String[this.size()];

            for (int i = 0; i < size; i++) {
                string[i] = this.get(i).toString();
            }

            // Ids 12, 7 and 40 give "12,7,40"; an empty list skips the join entirely.
            result = TextUtils.join(",", string);
        }

        return result;
    }
}
