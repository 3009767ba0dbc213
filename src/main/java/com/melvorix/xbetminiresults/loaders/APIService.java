/*
 * Retrofit interface with three calls. Each posts a body the caller builds to the same game-view
 * endpoint and returns the raw, unparsed response body.
 */
package com.melvorix.xbetminiresults.loaders;

import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

public interface APIService {
    @POST("/MobileOpen/Mobile_ViewGame")
    Call<ResponseBody> sports(@Body RequestBody body);

    @POST("/MobileOpen/Mobile_ViewGame")
    Call<ResponseBody> results(@Body RequestBody body);

    @POST("/MobileOpen/Mobile_ViewGame")
    Call<ResponseBody> likeds(@Body RequestBody body);
}
