/*
 * Singleton holding the filters for results requests. It formats them into a JSON body whose
 * Params array is [begin seconds, end seconds, sport id, champ id, game ids], with a Language
 * field. getJson picks a single filter by priority; getJsonForAllSports sends an empty sport id
 * and no other filter.
 */
package com.melvorix.xbetminiresults.classes;

import java.util.Date;

public class ResultParam {
    private static ResultParam instance = null;

    public String language = "ru";
    public Date begDate;
    public Date endDate;
    public int idChamp;
    public String idSport;
    public String idGames;
    private String res;

    private ResultParam() {

    }

    public static ResultParam getInstance() {
        if(instance == null) {
            instance = new ResultParam();
        }

        return instance;
    }

    public String getJsonForAllSports() {
        return res = String.format("{\"Params\":[%d,%d,\"\",null,null],\"Language\":\"%s\"}", begDate.getTime() / 1000, endDate.getTime() / 1000, language);
    }

    private String getJsonForSports() {
        // With idSport "1", as set in the application class, this yields [beg, end, "1", null,
        // null].
        return String.format("{\"Params\":[%d,%d,\"%s\",null,null],\"Language\":\"%s\"}", begDate.getTime() / 1000, endDate.getTime() / 1000, idSport, language);
    }

    private String getJsonForChamp() {
        return String.format("{\"Params\":[%d,%d,null,%d,null],\"Language\":\"%s\"}", begDate.getTime() / 1000, endDate.getTime() / 1000, idChamp, language);
    }

    private String getJsonForGames() {
        return String.format("{\"Params\":[%d,%d,null,null,\"%s\"],\"Language\":\"%s\"}", begDate.getTime() / 1000, endDate.getTime() / 1000, idGames, language);
    }

    /**
     * A non-empty idGames wins, then a nonzero idChamp, else idSport; for example idGames "" and
     * idChamp 42 give [beg, end, null, 42, null], so a single filter is sent.
     */
    public String getJson() {
        res = null;
        if((idGames!=null) && !idGames.isEmpty()) {
            res = getJsonForGames();
        } else {
            if(idChamp != 0) {
                res = getJsonForChamp();
            } else {
                res = getJsonForSports();
            }
        }

        return res;
    }
}
