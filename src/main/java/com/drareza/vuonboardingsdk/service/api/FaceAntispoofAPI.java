package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofBody;
import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofGenericResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Face antispoof upload, relative to the URL passed to SelfieActivity as "faceAntispoofURL".
 */
public interface FaceAntispoofAPI {

    @POST("upload")
    Call<FaceAntispoofGenericResponse> upload(@Body FaceAntispoofBody body);
}
