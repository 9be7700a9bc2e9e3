/*
 * Declares the onboarding service calls for Retrofit: one GET with no parameters and fourteen
 * POSTs, each sending a body object. Each method only builds a Call; nothing is sent until the
 * caller runs it with execute or enqueue. The Call's type argument sets the type the response is
 * read into, such as AddFrontResponse, which matches the response types carried by the callback
 * interfaces in the service package.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OperationAttachmentsBody;
import com.drareza.vuonboardingsdk.service.api.models.RegisterFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.UserBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DataBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DocumentBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.LocationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationStatusReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Onboarding service endpoints, relative to the URL given to VUOnboardingSDK.initialize. The query
 * text built from the initialize URL arguments ("&k=v...") travels whole in "urlArgs"; a null one
 * is left out.
 */
public interface OnboardingAPI {

    /**
     * The only call with neither a body nor urlArgs.
     */
    @GET("getServerInformation")
    Call<ServerInformationResponse> getServerInformation();

    @POST("loginUser")
    Call<LoginFaceGenericResponse> loginUser(@Body UserBody user, @Query("urlArgs") String query);

    /**
     * Attachment, back, barcode and document-image uploads all answer with GenericResponse. Only
     * the front upload uses its own AddFrontResponse type.
     */
    @POST("onboardingAddAttachment")
    Call<GenericResponse> onboardingAddAttachment(@Body OperationAttachmentsBody body, @Query("urlArgs") String query);

    @POST("onboardingAddBack")
    Call<GenericResponse> onboardingAddBack(@Body DocumentBody body, @Query("urlArgs") String query);

    @POST("onboardingAddBarcode")
    Call<GenericResponse> onboardingAddBarcode(@Body DataBody body, @Query("urlArgs") String query);

    @POST("onboardingAddDocumentImage")
    Call<GenericResponse> onboardingAddDocumentImage(@Body DocumentBody body, @Query("urlArgs") String query);

    @POST("onboardingAddFront")
    Call<AddFrontResponse> onboardingAddFront(@Body DocumentBody body, @Query("urlArgs") String query);

    @POST("onboardingAddLocation")
    Call<GenericResponse> onboardingAddLocation(@Body LocationBody body, @Query("urlArgs") String query);

    /**
     * Cancel, end, score and status all send an OperationBody, but each reads a different response
     * type except cancel, which shares GenericResponse.
     */
    @POST("onboardingCancelOperation")
    Call<GenericResponse> onboardingCancelOperation(@Body OperationBody body, @Query("urlArgs") String query);

    @POST("onboardingEndOperation")
    Call<OperationEndResponse> onboardingEndOperation(@Body OperationBody body, @Query("urlArgs") String query);

    @POST("onboardingGetScore")
    Call<OperationScoreReponse> onboardingGetScore(@Body OperationBody body, @Query("urlArgs") String query);

    @POST("onboardingNewOperation")
    Call<OperationNewReponse> onboardingNewOperation(@Body OperationNewBody body, @Query("urlArgs") String query);

    @POST("onboardingStatusOperation")
    Call<OperationStatusReponse> onboardingStatusOperation(@Body OperationBody body, @Query("urlArgs") String query);

    /**
     * Two register calls differ in path and result. onboardingRegisterUser reads a
     * GenericResponse, while registerUser reads a RegisterFaceGenericResponse. Both send the same
     * UserBody type.
     */
    @POST("onboardingRegisterUser")
    Call<GenericResponse> onboardingRegisterUser(@Body UserBody user, @Query("urlArgs") String query);

    @POST("registerUser")
    Call<RegisterFaceGenericResponse> registerUser(@Body UserBody user, @Query("urlArgs") String query);
}
