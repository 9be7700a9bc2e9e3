/*
 * Wraps a Retrofit client for a single anti-spoofing upload endpoint. The constructor builds Gson
 * and an OkHttp client with 60-second read and connect timeouts and no added headers, and upload
 * forwards to the generated FaceAntispoofAPI.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofBody;
import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofGenericResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FaceAntispoofLoader {

  FaceAntispoofAPI faceAntispoofAPI;

  public FaceAntispoofLoader(final String serverURL) {

    Gson gson = new GsonBuilder().create();

    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS).build();

    Retrofit retrofit = new Retrofit.Builder().baseUrl(serverURL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient).build();

    this.faceAntispoofAPI = retrofit.create(FaceAntispoofAPI.class);

  }

  /**
   * Returns an unexecuted Call. The caller runs it with execute() or enqueue() and handles the
   * FaceAntispoofGenericResponse.
   */
  public Call<FaceAntispoofGenericResponse> upload(FaceAntispoofBody faceAntispoofBody) {
    return this.faceAntispoofAPI.upload(faceAntispoofBody);

  }


}
