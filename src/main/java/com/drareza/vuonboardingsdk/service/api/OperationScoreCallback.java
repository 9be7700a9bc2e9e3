package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;

import retrofit2.Response;

/**
 * Receives the outcome of one onboarding service call: the response whatever its HTTP status, or
 * the error when the request could not be completed.
 */
public interface OperationScoreCallback {
    void onResult(Response<OperationScoreReponse> response);

    void onError(Throwable e);
}
