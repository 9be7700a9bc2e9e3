/*
 * Builds the Retrofit client for the verification service on the first getInstance call and then
 * hands out its NerdAPI. Every request gets an X-API-Key header from configuration, and in debug
 * mode full request and response bodies go to TlaTestingLogger. The base URL, the mock switch and
 * the logging choice are read only in the constructor, so later changes don't affect the existing
 * instance.
 */
package com.prirevio.laanonimaplus.tla.nerd.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prirevio.common.DebugTools;
import com.prirevio.laanonimaplus.tla.log.TlaTestingLogger;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.PreferencesManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NerdLoader {

    private NerdAPI api;
    private static NerdLoader loader;

    public static Context myContext;

    public static NerdLoader getInstance(Context context) {

        // Overwritten on every call, even after the loader exists; the constructor doesn't use it.
        myContext = context;

        if (loader == null)
            loader = new NerdLoader();

        return loader;
    }

    private NerdLoader() {

        PreferencesManager prefs = PreferencesManager.getInstance();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        HttpLoggingInterceptor loggingInterceptor;
        if (DebugTools.isDebugMode()) {
            loggingInterceptor = new HttpLoggingInterceptor(TlaTestingLogger.getInstance());
        } else {
            loggingInterceptor = new HttpLoggingInterceptor();
        }
        // The key is read from preferences inside the lambda, so each request uses the current
        // value.
        httpClient.addInterceptor((chain) -> {
            Request original = chain.request();
            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .header("X-API-Key", prefs.getConfig(Constants.CONFIGURATION.NERD_SERVER_APIKey));
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        loggingInterceptor.setLevel(DebugTools.isDebugMode()
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        // Added after the header interceptor, so logged requests already show the X-API-Key
        // header.
        httpClient.interceptors().add(loggingInterceptor);
        OkHttpClient client = httpClient.build();

        // Lenient parsing accepts malformed JSON that strict Gson rejects, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        String server_url = prefs.getConfig(Constants.CONFIGURATION.NERD_SERVER_URL);

        if(prefs.getBoolPref("mockServer")) {
            // A fixed mock endpoint replaces the configured URL when the mockServer preference is
            // true.
            server_url = "https://api.verify-service.example/v1/tla/";
        }

        // Retrofit requires a base URL that ends in a slash, so one is added here. The configured
        // URL must not be null at this point.
        if (!server_url.endsWith("/"))
            server_url += '/';

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server_url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        api = retrofit.create(NerdAPI.class);
    }

    public NerdAPI getApi() {

        return api;
    }
}
