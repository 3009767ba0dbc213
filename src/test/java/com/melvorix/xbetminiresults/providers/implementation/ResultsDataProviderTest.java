/*
 * Tests ResultsDataProviderImpl and LikedsDataProviderImpl: loading results must fill the shared
 * SportChampList without duplicates, and each failure path must give an empty list rather than an
 * error. Failures are produced by removing the active network through Robolectric's connectivity
 * shadow and by replacing the provider's apiService with a dynamic proxy that gives a fixed
 * response.
 */
package com.melvorix.xbetminiresults.providers.implementation;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melvorix.xbetminiresults.AppTest;
import com.melvorix.xbetminiresults.classes.LikedGames;
import com.melvorix.xbetminiresults.classes.SportChamp;
import com.melvorix.xbetminiresults.classes.SportChampList;
import com.melvorix.xbetminiresults.loaders.APIService;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Call;
import retrofit.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ResultsDataProviderTest extends AppTest {

    @Test
    public void loadSportsKeepsEachSportOnceAndEachChampionshipOnceWithinItsSport() {
        ResultsDataProviderImpl provider = new ResultsDataProviderImpl();
        // Two loads, with arguments 0 and 1, fill the shared SportChampList. Sports 1, 2, 3 and 86
        // must each appear once and in that order, and the first sport must hold two
        // championships, the second of them 102.
        provider.getGameResults(0);
        provider.getGameResults(1);

        List<Integer> sports = new ArrayList<>();
        for (SportChamp sportChamp : SportChampList.getInstance()) {
            sports.add(sportChamp.sport.id);
        }
        assertEquals(Arrays.asList(1, 2, 3, 86), sports);
        assertEquals(2, SportChampList.getInstance().get(0).champs.size());
        assertEquals(102, SportChampList.getInstance().get(0).champs.get(1).id);
    }

    @Test
    public void providersGiveAnEmptyListOfflineOnAFailedStatusAndOnAnEmptyBody() {
        ResultsDataProviderImpl provider = new ResultsDataProviderImpl();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // single() requires exactly one emitted list, so going offline must still emit one list,
        // an empty one.
        assertEquals(0, provider.getGameResults(0).toBlocking().single().size());
        // The network is restored so that the next cases get past the connectivity check and reach
        // apiService.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        MediaType json = MediaType.parse("application/json");
        // A 500 answer with a JSON body and, below, a success with an empty body must each give an
        // empty list.
        provider.apiService = answering(Response.error(500, ResponseBody.create(json, "{}")));
        assertEquals(0, provider.getGameResults(0).toBlocking().single().size());
        provider.apiService = answering(Response.success(ResponseBody.create(json, "")));
        assertEquals(0, provider.getGameResults(0).toBlocking().single().size());

        // Nothing liked: the liked ids are "", which asks for no game.
        assertEquals(0, new LikedsDataProviderImpl().getLikedResults(0).toBlocking().single().size());
        new LikedGames().add(1002);
        assertEquals(1, new LikedsDataProviderImpl().getLikedResults(0).toBlocking().single().size());
    }

    /** An APIService whose calls all answer the given response. */
    private static APIService answering(Response<ResponseBody> response) {
        // Any method called on the Call proxy returns the fixed response, and any APIService
        // method returns that same Call, whatever its arguments.
        Call<?> call = (Call<?>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                (proxy, method, args) -> response);
        return (APIService) Proxy.newProxyInstance(APIService.class.getClassLoader(), new Class<?>[]{APIService.class},
                (proxy, method, args) -> call);
    }
}
