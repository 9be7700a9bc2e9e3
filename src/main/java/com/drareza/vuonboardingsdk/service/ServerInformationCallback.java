package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import retrofit2.Response;

/**
 * Receives the outcome of one onboarding service call: the response whatever its HTTP status, or
 * the error when the request could not be completed.
 */
public interface ServerInformationCallback {
    void onResult(Response<ServerInformationResponse> response);

    void onError(Throwable e);
}
