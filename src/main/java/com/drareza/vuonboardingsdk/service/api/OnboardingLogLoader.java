/*
 * Builds a Retrofit client for the logging service with 60-second read and connect timeouts and
 * exposes three pass-through calls. An anonymous interceptor appends only the API key to every
 * request. Unlike OnboardingLoader, it has no certificate pinning, no request signing and no
 * caller-supplied headers.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoResponse;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnboardingLogLoader {

  final private OnboardingLogAPI onboardingLogAPI;

  public OnboardingLogLoader(final String serverURL, final String serverAPIKEY) {

    Gson gson = new GsonBuilder().create();

    // Only the read and connect timeouts are set; the write timeout stays at OkHttp's default.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(
            new Interceptor() {
          @Override
          public Response intercept(Interceptor.Chain chain) throws IOException {

            Request originalRequest = chain.request();

            okhttp3.Request.Builder requestBuilder = originalRequest.newBuilder();

            //Add Rest Consume Headers.
            requestBuilder.addHeader("x-access-apikey", serverAPIKEY);

            // newBuilder copied the original method, URL, headers and body, so the rebuilt request
            // differs only by the added key.
            okhttp3.Request requestAux = requestBuilder.build();

            return chain.proceed(requestAux);

          }
        }).build();

    Retrofit retrofit = new Retrofit.Builder().baseUrl(serverURL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient).build();
    this.onboardingLogAPI = retrofit.create(OnboardingLogAPI.class);
  }

  /**
   * Each method returns an unexecuted Call from OnboardingLogAPI. The request is sent when the
   * caller executes or enqueues it.
   */
  public Call<OnboardingLogInfoResponse> getInfo() {
    return this.onboardingLogAPI.getInfo();
  }

  public Call<GenericResponse> saveGestureLog(SaveGestureLogBody saveGestureLogBody) {
    return this.onboardingLogAPI.saveGestureLog(saveGestureLogBody);
  }

  public Call<GenericResponse> saveLog(OnboardingLogInfoBody onboardingLogInfoBody) {
    return this.onboardingLogAPI.saveLog(onboardingLogInfoBody);

  }

}
