/*
 * Declares the log service's Retrofit calls. Each method returns a Call that does nothing until it
 * is executed or enqueued. Each path has no leading slash, so Retrofit appends it to the path of
 * the log URL.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoResponse;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Log service endpoints, relative to the log URL given to VUOnboardingSDK.initializeLogger.
 */
public interface OnboardingLogAPI {

    /**
     * Its answer carries the version that shows whether the log service can be used.
     */
    @GET("getInfo")
    Call<OnboardingLogInfoResponse> getInfo();

    @POST("saveGestureLog")
    Call<GenericResponse> saveGestureLog(@Body SaveGestureLogBody body);

    @POST("saveLog")
    Call<GenericResponse> saveLog(@Body OnboardingLogInfoBody body);
}
