/*
 * Builds a Retrofit client for the trace-logging service and forwards each call to
 * OnboardingLogTraceAPI. Its interceptor adds the API key and then any caller-supplied headers to
 * every request, and the client uses 120-second read, connect and write timeouts. Unlike
 * OnboardingLoader, it installs no certificate pinner and computes no signature itself. The init
 * and save calls take a signature string from the caller and pass it straight to the API method.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveDocumentLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveSelfieLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnboardingLogTraceLoader {

    final private OnboardingLogTraceAPI onboardingLogTraceAPI;

    /**
     * headers may be null. The interceptor captures the map and iterates it on each request, and
     * HashMap gives no fixed order for the appended headers.
     */
    public OnboardingLogTraceLoader(String serverURL, String serverAPIKEY, final HashMap<String, String> headers) {

        Gson gson = new GsonBuilder().create();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor( chain -> {

                    Request originalRequest = chain.request();

                    okhttp3.Request.Builder requestBuilder = originalRequest.newBuilder();

                    // addHeader appends rather than replaces, so a duplicate name in headers,
                    // including x-access-apikey, produces two values.
                    requestBuilder.addHeader("x-access-apikey", serverAPIKEY);

                    if(headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            requestBuilder.addHeader(entry.getKey().toString(), entry.getValue().toString());
                        }
                    }

                    okhttp3.Request requestAux = requestBuilder.build();

                    return chain.proceed(requestAux);

                }).build();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(serverURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient).build();


        this.onboardingLogTraceAPI = retrofit.create(OnboardingLogTraceAPI.class);

    }

    public Call<ServerInformationResponse> getServerInformation(){
        return this.onboardingLogTraceAPI.getServerInformation();
    }

    /**
     * The caller supplies signature, and it is handed to the API method unchanged;
     * OnboardingLogTraceAPI defines how it reaches the server.
     */
    public Call<InitTraceTransactionResponse> initTraceTransaction(InitTraceTransactionBody body, String signature) {
        return this.onboardingLogTraceAPI.initTraceTransaction(body, signature);
    }

    public Call<GenericResponse> saveDocumentLog(SaveDocumentLogBody body, String signature) {
        return this.onboardingLogTraceAPI.saveDocumentLog(body, signature);
    }

    public Call<GenericResponse> saveSelfieLog(SaveSelfieLogBody body, String signature) {
        return this.onboardingLogTraceAPI.saveSelfieLog(body, signature);
    }
}
