/*
 * Checks the app's data classes directly, with no activity. It covers score formatting per sport,
 * the JSON request bodies built by ResultParam and LikedParam, and XsonTable's conversion of a
 * Columns/Data table. It also covers ResultList sorting, id-based membership in the sport and
 * championship lists, and LikedGames staying in step with DBHelper. ResultParam, LikedParam,
 * SportList, ChampList and DBHelper are reached through getInstance, so what one call stores is
 * what the next one reads.
 */
package com.melvorix.xbetminiresults;

import android.content.ContentValues;

import com.google.gson.JsonParser;
import com.melvorix.xbetminiresults.classes.Champ;
import com.melvorix.xbetminiresults.classes.ChampList;
import com.melvorix.xbetminiresults.classes.LikedGames;
import com.melvorix.xbetminiresults.classes.LikedParam;
import com.melvorix.xbetminiresults.classes.Result;
import com.melvorix.xbetminiresults.classes.ResultList;
import com.melvorix.xbetminiresults.classes.ResultParam;
import com.melvorix.xbetminiresults.classes.Sport;
import com.melvorix.xbetminiresults.classes.SportList;
import com.melvorix.xbetminiresults.utilites.DBHelper;
import com.melvorix.xbetminiresults.utilites.XsonTable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTest {

    @Test
    public void resultShowsTheScoreAsItsSportDoes() {
        // Sport 1 keeps only the score before the space and sport 86 only the part before the
        // bracket, while sport 50 keeps the whole string; an empty score stays empty and a null
        // score stays null.
        assertEquals("2:1", result(1, "2:1 (1:0,1:1)").getResult());
        assertEquals("3:2", result(86, "3:2(1:0)").getResult());
        assertEquals("2:1 (1:0)", result(50, "2:1 (1:0)").getResult());
        assertEquals("", result(1, "").getResult());
        assertNull(result(1, null).getResult());
    }

    @Test
    public void resultParamAsksForGamesThenChampionshipThenSport() {
        ResultParam param = ResultParam.getInstance();
        param.begDate = new Date(1500000000000L);
        param.endDate = new Date(1500086400000L);
        param.idSport = "3";
        param.idChamp = 301;
        param.idGames = "1001,1002";
        // Only the most specific filter is sent: games outrank the championship, which outranks
        // the sport. Both dates go as Unix seconds, so 1500000000000 ms becomes 1500000000.
        assertEquals("{\"Params\":[1500000000,1500086400,null,null,\"1001,1002\"],\"Language\":\"ru\"}", param.getJson());
        // An empty games string counts as no games, so championship 301 is sent instead.
        param.idGames = "";
        assertEquals("{\"Params\":[1500000000,1500086400,null,301,null],\"Language\":\"ru\"}", param.getJson());
        // Championship 0 counts as none, which leaves sport "3", sent as a string.
        param.idChamp = 0;
        assertEquals("{\"Params\":[1500000000,1500086400,\"3\",null,null],\"Language\":\"ru\"}", param.getJson());
        // getJsonForAllSports sends an empty sport string, not null, whatever sport is stored.
        assertEquals("{\"Params\":[1500000000,1500086400,\"\",null,null],\"Language\":\"ru\"}", param.getJsonForAllSports());
    }

    @Test
    public void likedParamSendsTheLikedIdsFromTheDatabaseWithTheResultDays() {
        // Each new LikedGames writes to the same database, so the liked request carries both ids
        // in the order they were added.
        new LikedGames().add(1003);
        new LikedGames().add(1006);
        ResultParam.getInstance().begDate = new Date(1500000000000L);
        ResultParam.getInstance().endDate = new Date(1500086400000L);
        assertEquals("{\"Params\":[1500000000,1500086400,null,null,\"1003,1006\"],\"Language\":\"ru\"}",
                LikedParam.getInstance().getJson());
    }

    @Test
    public void xsonTableTurnsTheTableIntoObjectsLeavingNullsOut() {
        // The first two arguments name the keys that hold the column names and the rows; each row
        // becomes an object keyed by column name.
        XsonTable table = new XsonTable("Columns", "Data",
                "{\"Success\":\"true\",\"Columns\":[\"idgame\",\"result\"],\"Data\":[[1,null],[2,\"1:0\"]]}");
        // The null result of the first row is dropped rather than kept as a JSON null, and the
        // Success key does not reach the output.
        assertEquals(JsonParser.parseString("{\"Data\":[{\"idgame\":1},{\"idgame\":2,\"result\":\"1:0\"}]}"),
                table.getAsJsonObject());
    }

    @Test
    public void resultListSortsByStartAndBySport() {
        ResultList list = new ResultList();
        list.add(new Result.Builder().idgame(1).sportId(3).dateStart(new Date(2000000L)).build());
        list.add(new Result.Builder().idgame(2).sportId(1).dateStart(new Date(3000000L)).build());
        list.add(new Result.Builder().idgame(3).sportId(2).dateStart(new Date(1000000L)).build());

        // Games 1, 2 and 3 start at 2000000, 3000000 and 1000000 ms, so descending order gives 2,
        // 1, 3 and ascending gives 3, 1, 2. Their sport ids 3, 1 and 2 sort to games 2, 3, 1.
        list.sortDescending();
        assertEquals(Arrays.asList(2, 1, 3), ids(list));
        list.sort();
        assertEquals(Arrays.asList(3, 1, 2), ids(list));
        list.sortBySportId();
        assertEquals(Arrays.asList(2, 3, 1), ids(list));
    }

    @Test
    public void sportAndChampListsContainById() {
        SportList sports = SportList.getInstance();
        sports.add(new Sport(1, "Футбол"));
        // Membership compares ids only: the same id with another name matches, and another id does
        // not.
        assertTrue(sports.contains(new Sport(1, "другое имя")));
        assertFalse(sports.contains(new Sport(2, "Футбол")));
        // A Champ with the same id and name is not found in SportList, so the element's type takes
        // part in the match.
        assertFalse(sports.contains(new Champ(1, "Футбол")));

        ChampList champs = ChampList.getInstance();
        assertFalse(champs.contains(new Champ(101, "Премьер-лига")));
        champs.add(new Champ(101, "Премьер-лига"));
        assertTrue(champs.contains(new Champ(101, "")));
        assertTrue(champs.contains(null));
    }

    @Test
    public void likedGamesKeepTheDatabaseInStep() {
        LikedGames liked = new LikedGames();
        assertEquals("", liked.asCommaSeparatedString());
        liked.add(3);
        liked.add(7);
        assertEquals("3,7", liked.asCommaSeparatedString());
        // add writes to DBHelper at once, and the ids come back in insertion order.
        assertEquals(Arrays.asList(3, 7), DBHelper.getInstance().getIdGameArray());

        // The cast selects remove(Object), which removes the value 3; remove(int) would remove by
        // position instead.
        liked.remove((Integer) 3);
        assertEquals(Arrays.asList(7), DBHelper.getInstance().getIdGameArray());

        // A second LikedGames adds 9 to the database only, and loadIdFromDB then brings the first
        // instance up to date as 7, 9.
        new LikedGames().add(9);
        liked.loadIdFromDB();
        assertEquals(Arrays.asList(7, 9), liked);

        ContentValues game = new ContentValues();
        game.put("id", 11);
        game.put("opp1", "Титан");
        // A game row with id 11, stored through addGame, also shows up in getIdGameArray.
        DBHelper.getInstance().addGame(game);
        assertEquals(Arrays.asList(7, 9, 11), DBHelper.getInstance().getIdGameArray());
    }

    /**
     * Builds a Result of the given sport and score, with its other builder arguments fixed.
     */
    private static Result result(int sportId, String score) {
        return new Result.Builder(1, sportId, "", "", score).build();
    }

    /**
     * Collects the game ids in the list's current order so that sort results can be compared.
     */
    private static List<Integer> ids(ResultList list) {
        List<Integer> ids = new ArrayList<>();
        for (Result result : list.getResults()) {
            ids.add(result.getIdgame());
        }
        return ids;
    }
}
