/*
 * Declares the trace log service's Retrofit calls: server information, opening a trace
 * transaction, and saving document and selfie log entries. Each call returns an unstarted Call.
 * The three posts send their body together with an optional signature header.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveDocumentLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveSelfieLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Trace log endpoints. The signature goes in the X-Signature header; a null one is left out.
 */
public interface OnboardingLogTraceAPI {

    @GET("getServerInformation")
    Call<ServerInformationResponse> getServerInformation();

    /**
     * Sends the client id and platform, and gets back the traceId of the new trace.
     */
    @POST("initTraceTransaction")
    Call<InitTraceTransactionResponse> initTraceTransaction(@Body InitTraceTransactionBody body, @Header("X-Signature") String signature);

    @POST("saveDocumentLog")
    Call<GenericResponse> saveDocumentLog(@Body SaveDocumentLogBody body, @Header("X-Signature") String signature);

    @POST("saveSelfieLog")
    Call<GenericResponse> saveSelfieLog(@Body SaveSelfieLogBody body, @Header("X-Signature") String signature);
}
