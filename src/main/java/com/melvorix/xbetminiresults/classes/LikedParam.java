/*
 * Singleton that builds the JSON request body for liked games. getJson reloads the liked ids from
 * the database and takes its date range from ResultParam. It then formats both, with the language,
 * into a Params array.
 */
package com.melvorix.xbetminiresults.classes;

import java.util.Date;

public class LikedParam {
    private static LikedParam instance = null;

    public String language = "ru";
    public Date begDate;
    public Date endDate;
    public int idChamp;
    public String idSport;
    public String idGames;
    private String res;

    private LikedParam() {

    }

    public static LikedParam getInstance() {
        if(instance==null) {
            instance = new LikedParam();
        }

        return instance;
    }

    public String getJson() {
        LikedGames ids= new LikedGames();
        ids.loadIdFromDB();

        idGames = ids.asCommaSeparatedString();

        // The date range is shared with ResultParam, so changing ResultParam's dates also changes
        // this request.
        begDate = ResultParam.getInstance().begDate;
        endDate = ResultParam.getInstance().endDate;

        // Dates go out in epoch seconds; ids "12,7" give Params [beg, end, null, null, "12,7"],
        // the same shape as ResultParam's games query.
        res = String.format("{\"Params\":[%d,%d,null,null,\"%s\"],\"Language\":\"%s\"}", begDate.getTime() / 1000, endDate.getTime() / 1000, idGames, language);

        return res;
    }
}
