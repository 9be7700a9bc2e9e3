/*
 * Turns a Retrofit callback for a single-object endpoint into a two-way outcome for a
 * UbikaResponseData listener. An HTTP success whose body has status "OK" goes to onResponse; any
 * other reply or a transport failure goes to onFail.
 */
package com.prirevio.ubika.network;

import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.GenericData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class UbikaCallBackData<T extends BaseResponse, G extends GenericData> implements Callback<T> {

    private final String STATUS_OK = "OK";
    private final String CONN_ERROR = "Error Inesperado";


    UbikaResponseData<G> ubikaResponseData;

    public UbikaCallBackData(UbikaResponseData<G> ubikaResponseData) {
        this.ubikaResponseData = ubikaResponseData;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {


        if (response.isSuccessful()) {

            if (response.body() != null) {
                // The status must equal "OK" exactly, with matching case; any other value counts
                // as a failure.
                if (response.body().getStatus().equals(STATUS_OK)) {

                    // When the body has no data, the whole body is cast to G and delivered, so G
                    // must fit the response type itself.
                    if (response.body().getData() != null)
                        ubikaResponseData.onResponse((G) response.body().getData());
                    else
                        ubikaResponseData.onResponse((G) response.body());
                } else {
                    // A body with a non-OK status is passed to onFail so the listener can read its
                    // status and details.
                    ubikaResponseData.onFail(response.body());
                }
            } else {
                ubikaResponseData.onFail(null);
            }

        } else {
            // HTTP errors, empty bodies and network failures all reach onFail(null), so the
            // listener cannot tell them apart.
            ubikaResponseData.onFail(null);
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ubikaResponseData.onFail(null);
    }

}
