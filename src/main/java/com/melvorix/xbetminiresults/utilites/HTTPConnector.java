/*
 * Builds one shared OkHttp client with restricted TLS settings, fixed timeouts and two network
 * interceptors, then wraps it in Retrofit to produce APIService proxies. The client is static but
 * is assigned only in the private constructor, so getInstance must run once before getClient,
 * loadResults or loadLikeds use it. loadResults and loadLikeds take the same path: each builds a
 * fresh Retrofit against the base URL from the results.server system property and creates a new
 * proxy.
 */
package com.melvorix.xbetminiresults.utilites;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

import com.facebook.stetho.okhttp.StethoInterceptor;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.CipherSuite;
import com.squareup.okhttp.ConnectionSpec;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.TlsVersion;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;
import com.melvorix.xbetminiresults.XbetApp;
import com.melvorix.xbetminiresults.loaders.APIService;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import retrofit.Converter;
import retrofit.Retrofit;

public class HTTPConnector {
    /**
     * All three timeouts are in seconds, and TIMEOUT is applied as the read timeout.
     */
    private static final int TIMEOUT = 60;
    private static final int CONNECT_TIMEOUT = 15;
    private static final int WRITE_TIMEOUT = 60;
    /**
     * Both callbacks of this strategy return false, so it excludes no field or class beyond what
     * Gson already leaves out on its own.
     */
    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return false;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }

            })
            .create();

    private static HTTPConnector instance = null;
    private HttpLoggingInterceptor logging;
    /**
     * This field stays null until the constructor assigns it.
     */
    private static OkHttpClient client;

    /**
     * Returns null if getInstance has not been called yet.
     */
    public static OkHttpClient getClient() {
        return client;
    }

    private HTTPConnector() {
        // Starts from MODERN_TLS and narrows it to TLS 1.0–1.2 and the eight listed suites. A
        // server that offers none of these fails the handshake.
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA)
                .build();

        logging = new HttpLoggingInterceptor();
        // BODY logs the headers and full bodies of every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        client = new OkHttpClient();
        client.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        client.setWriteTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        client.setReadTimeout(TIMEOUT, TimeUnit.SECONDS);
        client.setConnectionSpecs(Collections.singletonList(spec));
        // This call has to come after client is assigned, because it adds entries to the client's
        // interceptor list.
        addInterceptors();
    }

    private void addInterceptors() {
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Network interceptors run for each request that goes over the network, so the logger and
        // Stetho both see every call, including redirects and retries.
        client.networkInterceptors().add(logging);
        client.networkInterceptors().add(new StethoInterceptor());
    }

    public static HTTPConnector getInstance() {
        if (instance == null)
            instance = new HTTPConnector();
        return instance;
    }

    @NonNull
    public static APIService loadResults() {

        // Each call builds a new Retrofit and a new proxy, and shares only the static client.
        return getRetrofit()
                .create(APIService.class);

    }

    public static APIService loadLikeds() {

        return getRetrofit()
                .create(APIService.class);

    }

    private static Retrofit getRetrofit() {
        // The system property can override the base URL, and the given fallback is used when the
        // property is not set.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("results.server", "https://results.example"))
                .addConverterFactory(new Converter.Factory() {

                    @Override
                    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
                        return super.fromResponseBody(type, annotations);
                    }

                })
                .client(client)
                .build();
    }
    //=============================================================================
    // Helper methods
    //=============================================================================
    public static boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) XbetApp.app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, and in that case the
        // method returns false.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

}
