package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.RegisterFaceGenericResponse;

import retrofit2.Response;

/**
 * Receives the outcome of one onboarding service call: the response whatever its HTTP status, or
 * the error when the request could not be completed.
 */
public interface RegisterFaceCallback {
    void onResult(Response<RegisterFaceGenericResponse> response);

    void onError(Throwable e);
}
