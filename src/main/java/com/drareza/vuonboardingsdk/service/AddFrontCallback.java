package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;

import retrofit2.Response;

/**
 * Receives the outcome of one onboarding service call: the response whatever its HTTP status, or
 * the error when the request could not be completed.
 */
public interface AddFrontCallback {
    void onResult(Response<AddFrontResponse> response);

    void onError(Throwable e);
}
