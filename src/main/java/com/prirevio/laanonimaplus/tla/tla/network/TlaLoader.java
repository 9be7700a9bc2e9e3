/*
 * Builds one shared Retrofit client for the application API and exposes its TlaAPI proxy through
 * getApi(). Construction reads the base URL and the key lookup from PreferencesManager and the
 * logging level from DebugTools, so those must be ready before the first getInstance call.
 */
package com.prirevio.laanonimaplus.tla.tla.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prirevio.common.DebugTools;
import com.prirevio.laanonimaplus.tla.log.TlaTestingLogger;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.laanonimaplus.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TlaLoader {

    private TlaAPI api;
    /**
     * Created on the first getInstance call and kept afterwards, so the base URL read at that
     * moment stays in use even if the configuration changes later.
     */
    private static TlaLoader loader = null;
    public static Context myContext;

    public static TlaLoader getInstance(Context context) {
        // Overwritten on every call, even when the existing instance is returned; the constructor
        // does not use it.
        myContext = context;
        if (loader == null) {
            loader = new TlaLoader();
        }
        return loader;
    }

    private TlaLoader() {
        final PreferencesManager prefs =PreferencesManager.getInstance();
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        // Reads the key from preferences on each request rather than once, so an updated key
        // applies to later calls. header() replaces any Authorization value already present.
        httpClient.addInterceptor( chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .header("Authorization", prefs.getConfig(Constants.CONFIGURATION.TLA_APIKEY_7IDEAS));
            Request request = requestBuilder.build();
            return chain.proceed(request);

        });
        HttpLoggingInterceptor interceptor;
        if (DebugTools.isDebugMode()) {
            interceptor = new HttpLoggingInterceptor(TlaTestingLogger.getInstance());
        } else {
            interceptor = new HttpLoggingInterceptor();
        }

        // Debug builds log the full request and response bodies; other builds log nothing.
        interceptor.setLevel(DebugTools.isDebugMode() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Keep the API key out of the request logs
        interceptor.redactHeader("Authorization");
        // Added after the key interceptor, so it logs the request with the header already set;
        // this is why the header is redacted.
        httpClient.interceptors().add(interceptor);

        OkHttpClient client = httpClient.build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        String sBaseUrl = prefs.getConfig(Constants.CONFIGURATION.TLA_URL_7IDEAS).toString();

        if(!Utils.isAnUrl(sBaseUrl))sBaseUrl = "https://example.com/";
        // Retrofit rejects a base URL whose path lacks a trailing slash. A configured value ending
        // in /api becomes /api/, and the relative endpoint paths are appended after it.
        if (!sBaseUrl.endsWith("/")) sBaseUrl = sBaseUrl + "/";

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(sBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
            this.api = retrofit.create(TlaAPI.class);
    }

    public TlaAPI getApi() {
        return this.api;
    }
}
