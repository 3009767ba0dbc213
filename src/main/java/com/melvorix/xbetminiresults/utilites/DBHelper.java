/*
 * Keeps sport, championship and game rows in a local SQLite database behind one lazily created
 * helper. The helper is built with the application's base context, so XbetApp.app must already be
 * set when getInstance first runs. onCreate defines the three tables the first time the database
 * file is opened. addGame, deleteGame, deleteAllGame and getIdGameArray then read and write only
 * the games table.
 */
package com.melvorix.xbetminiresults.utilites;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvorix.xbetminiresults.XbetApp;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "xBetMiniDB";
    /**
     * onUpgrade has an empty body, so raising this number alone leaves the layout of existing
     * tables as it is.
     */
    private static final int DB_VERSION = 1;
    // ===========================================================
    // Fields
    // ===========================================================
    public static DBHelper instance = null;

    // ===========================================================
    // Getter & Setter
    // ===========================================================
    public static DBHelper getInstance() {
        // The first call constructs the helper, and every later call returns that same object.
        if (instance == null)
            instance = new DBHelper();
        return instance;
    }

    // ===========================================================
    // Constructors
    // ===========================================================
    private DBHelper() {
        super(XbetApp.app.getBaseContext(), DB_NAME, null, DB_VERSION);
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate only when the database file does not exist yet, so edits
        // to these statements reach only a fresh database.
        db.execSQL("create table sport (id integer primary key, name text);");
        db.execSQL("create table champ (id integer primary key, sportId integer, name text);");
        db.execSQL("create table games (id integer primary key, sportId integer, champId integer, name text, result text, dateStart integer, finish integer, opp1 text, opp2 text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // ===========================================================
    // Methods
    // ===========================================================
    public void addGame(ContentValues cv) {
        SQLiteDatabase db = getWritableDatabase();
        // The keys in cv must be column names of games. Insert reports a failure, such as a
        // duplicate primary key id, by returning -1 rather than throwing.
        db.insert("games", null, cv);
        db.close();
    }

    public void deleteGame(int idGame) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from games where id = "+idGame+";");
        db.close();
    }

    public void deleteAllGame() {
        instance.getWritableDatabase().execSQL("delete from games;");
    }

    public ArrayList<Integer> getIdGameArray() {
        ArrayList<Integer> res = new ArrayList<>();
        // The rows come back in whatever order SQLite returns them.
        Cursor c = getWritableDatabase().rawQuery("select distinct id from games;", null);
        // On an empty games table, moveToFirst returns false and the method returns an empty list.
        if (c.moveToFirst()) {
            do {
                res.add(c.getInt(0));
            } while (c.moveToNext());
        }
        c.close();
        return res;
    }
}
