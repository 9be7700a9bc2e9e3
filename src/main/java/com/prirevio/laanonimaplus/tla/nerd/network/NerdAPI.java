/*
 * Retrofit interface for two POST verification calls. id sends a code for a given id to
 * verify/{id}. phone sends a number and a country as query parameters, and its parameters named
 * key and value map to number and country.
 */
package com.prirevio.laanonimaplus.tla.nerd.network;

import com.prirevio.laanonimaplus.tla.nerd.models.IdResponse;
import com.prirevio.laanonimaplus.tla.nerd.models.PhoneResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NerdAPI {

    String PHONE_QOUNTRY_AR = "AR";

    @POST("verify/{id}")
    Call<IdResponse> id(@Path("id") String id,
                        @Query("code") String code);

    @POST("verify/phone")
    Call<PhoneResponse> phone(@Query("number") String key,
                            @Query("country") String value);
}
