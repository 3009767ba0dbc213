/*
 * Polls a liked-results endpoint once a minute and turns each reply into a ResultList sorted
 * descending. getLikeds starts a timer on the given scheduler that fires at once and then every 60
 * seconds. Each tick goes to getLikedResults, which posts the JSON from the LikedParam singleton
 * as the request body. The reply passes through XsonTable into a JsonObject, which Gson maps onto
 * ResultList.
 */
package com.melvorix.xbetminiresults.providers.implementation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.melvorix.xbetminiresults.classes.LikedParam;
import com.melvorix.xbetminiresults.classes.ResultList;
import com.melvorix.xbetminiresults.loaders.APIService;
import com.melvorix.xbetminiresults.providers.interfaces.LikedsDataProvider;
import com.melvorix.xbetminiresults.utilites.HTTPConnector;
import com.melvorix.xbetminiresults.utilites.XsonTable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit.Call;
import retrofit.Response;

import rx.Observable;
import rx.Scheduler;

public class LikedsDataProviderImpl implements LikedsDataProvider {
    /**
     * Built once per provider instance by HTTPConnector and reused for every poll.
     */
    APIService apiService = HTTPConnector.loadLikeds();

    @Override
    public Observable<ResultList> getLikeds(Scheduler jobScheduler){
        // The first tick fires at 0 seconds, so a subscriber gets a request right away instead of
        // after a minute. flatMap merges the one-item Observable that each tick returns.
        return Observable.interval(0, 60, TimeUnit.SECONDS, jobScheduler)
                .flatMap(this::getLikedResults);
    }


    /**
     * Synchronized, so overlapping ticks send one request at a time. Being offline, a failed
     * status or an empty body yield an empty ResultList; an IOException is emitted as the error.
     */
    final synchronized Observable<ResultList> getLikedResults(long val) {
        ResultList result = new ResultList();

        if (HTTPConnector.isNetworkConnected()) {

            Call<ResponseBody> call =
                    apiService.likeds(RequestBody
                            .create(MediaType
                                            .parse("application/json; charset=utf-8"),
                                    LikedParam.getInstance().getJson()));

            Response<ResponseBody> responce;
            try {
                // Blocks until the server answers, on the job scheduler thread that drives the
                // interval.
                responce = call.execute();

                if (responce.isSuccess()) {
                    String responceString = responce.body().string();
                    if (!responceString.isEmpty()) {

                        // XsonTable reads the reply by its Columns and Data keys, and its
                        // JsonObject is what Gson maps onto ResultList.
                        XsonTable xt = new XsonTable("Columns", "Data", responceString);
                        JsonObject json = xt.getAsJsonObject();
                        Gson gson = new Gson();
                        result = gson.fromJson(json, ResultList.class);
                        result.sortDescending();
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                // The error reaches the merged stream through flatMap and ends it, so polling
                // stops after this tick.
                return Observable.error(e);
            }
        }

        return Observable.just(result);
    }

}
