/*
 * Polls game results every two minutes and, on each tick, also refreshes shared lists of sports
 * and championships. getResults starts a timer that fires at once and then every 120 seconds.
 * getGameResults posts the ResultParam JSON and turns the Columns/Data reply, through XsonTable
 * and Gson, into a ResultList sorted descending. It then calls loadSports before emitting.
 * loadSports sends a second request with the all-sports JSON from the same ResultParam singleton.
 * It merges each returned row into the SportList, ChampList and SportChampList singletons.
 */
package com.melvorix.xbetminiresults.providers.implementation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.melvorix.xbetminiresults.classes.Champ;
import com.melvorix.xbetminiresults.classes.ChampList;
import com.melvorix.xbetminiresults.classes.Result;
import com.melvorix.xbetminiresults.classes.ResultList;
import com.melvorix.xbetminiresults.classes.ResultParam;
import com.melvorix.xbetminiresults.classes.Sport;
import com.melvorix.xbetminiresults.classes.SportChamp;
import com.melvorix.xbetminiresults.classes.SportChampList;
import com.melvorix.xbetminiresults.classes.SportList;
import com.melvorix.xbetminiresults.loaders.APIService;
import com.melvorix.xbetminiresults.providers.interfaces.ResultsDataProvider;
import com.melvorix.xbetminiresults.utilites.HTTPConnector;
import com.melvorix.xbetminiresults.utilites.XsonTable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit.Call;
import retrofit.Response;

import rx.Observable;
import rx.Scheduler;

public class ResultsDataProviderImpl implements ResultsDataProvider {
    /**
     * One API service per instance, used for both the results request and the sports request.
     */
    APIService apiService = HTTPConnector.loadResults();

    @Override
    public Observable<ResultList> getResults(Scheduler jobScheduler){
        // Ticks start at 0 seconds, so the first results arrive without a two-minute wait. flatMap
        // merges each tick's one-item Observable.
        return Observable.interval(0, 120, TimeUnit.SECONDS, jobScheduler)
                .flatMap(this::getGameResults);
    }


    /**
     * Being offline, a non-success status or an empty body give an empty ResultList; an
     * IOException is emitted as the error.
     */
    final synchronized Observable<ResultList> getGameResults(long val) {
        ResultList result = new ResultList();

        if (HTTPConnector.isNetworkConnected()) {

            Call<ResponseBody> call =
                    apiService.results(RequestBody
                            .create(MediaType
                                            .parse("application/json; charset=utf-8"),
                                    ResultParam.getInstance().getJson()));

            Response<ResponseBody> responce;
            try {
                // Blocking call. Because this method is synchronized, the loadSports call after it
                // runs under the same lock, so two ticks of one provider never fill the shared
                // lists at the same time.
                responce = call.execute();

                if (responce.isSuccess()) {
                    String responceString = responce.body().string();
                    if (!responceString.isEmpty()) {
                            XsonTable xt = new XsonTable("Columns", "Data", responceString);
                            JsonObject json = xt.getAsJsonObject();
                            Gson gson = new Gson();
                            result = gson.fromJson(json, ResultList.class);
                            result.sortDescending();
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                // Returning here skips loadSports, so a failed results request leaves the shared
                // lists untouched for that tick. The error also ends the merged stream.
                return Observable.error(e);
            }
        }
        // Runs on every tick whose results request got an answer, even a failed one. It finishes
        // before the result is emitted, so the shared lists are updated first.
        loadSports();
        return Observable.just(result);
    }

    // Fills the shared sport, championship and sport-to-championship lists
    private void loadSports() {
        // When offline, no request is sent and the shared lists keep whatever earlier ticks put in
        // them.
        if (HTTPConnector.isNetworkConnected()) {

            Call<ResponseBody> call =
                    apiService.sports(RequestBody
                            .create(MediaType
                                            .parse("application/json; charset=utf-8"),
                                    ResultParam.getInstance().getJsonForAllSports()));

            // Rows are only added to these singletons and nothing here clears them, so entries
            // build up across ticks.
            SportList sportList = SportList.getInstance();
            ChampList champList = ChampList.getInstance();
            SportChampList sportChamps = SportChampList.getInstance();
            Response<ResponseBody> responce;
            try {
                responce = call.execute();

                if (responce.isSuccess()) {
                    String responceString = responce.body().string();

                    if (!responceString.isEmpty()) {

                        XsonTable xt = new XsonTable("Columns", "Data", responceString);
                        JsonObject json = xt.getAsJsonObject();
                        Gson gson = new Gson();
                        ResultList result = gson.fromJson(json, ResultList.class);
                        // Sorting by sport id makes the rows of one sport consecutive in the loop
                        // below.
                        result.sortBySportId();
                        for (Result r : result.getResults()) {

                            // The boxed ids are narrowed to int with intValue before the Sport and
                            // Champ objects are built.
                            Sport sport = new Sport(r.getSportId().intValue(), r.getSportName());
                            sportList.add(sport);

                            Champ champ = new Champ(r.getChampId().intValue(), r.getChampName());
                            champList.add(champ);

                            // A null from getBySport means no entry exists yet for this sport. A
                            // new SportChamp is then created with this championship and stored.
                            SportChamp sportChamp = sportChamps.getBySport(sport);
                            if (sportChamp == null) {
                                sportChamp = new SportChamp();
                                sportChamp.sport = sport;
                                sportChamp.add(champ);
                                sportChamps.add(sportChamp);
                            } else {
                                // The contains check stops one championship from being added twice
                                // under a sport. For example, ten rows for the same championship
                                // and sport add it once, if contains matches the new Champ.
                                if (!sportChamp.contains(champ)) {
                                    sportChamp.add(champ);
                                }
                            }
                        }
                    }
                }

            } catch (IOException e) {
                // A failure here is only logged. The results already fetched are still emitted and
                // the stream keeps running.
                e.printStackTrace();
            }
        }
    }
}
