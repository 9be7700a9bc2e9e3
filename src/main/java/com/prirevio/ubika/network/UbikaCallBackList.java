/*
 * Turns a Retrofit callback for a list endpoint into a two-way outcome for a UbikaResponseList
 * listener. An HTTP success whose body has status "OK" goes to onResponse with the body's list
 * data; anything else goes to onFail.
 */
package com.prirevio.ubika.network;

import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.GenericData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class UbikaCallBackList<T extends BaseResponse, H extends GenericData> implements Callback<T> {

    private final String STATUS_OK = "OK";
    private final String CONN_ERROR = "Error Inesperado";


    UbikaResponseList<H> ubikaResponseList;



    public UbikaCallBackList(UbikaResponseList<H> ubikaResponseList) {
        this.ubikaResponseList = ubikaResponseList;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {


        if (response.isSuccessful()) {

            if (response.body() != null) {
                // The comparison is exact and case-sensitive against "OK".
                if (response.body().getStatus().equals(STATUS_OK)) {

                    // The list is handed over as getListData returns it, with no null or empty
                    // check.
                    ubikaResponseList.onResponse(response.body().getListData());

                } else {
                    // A non-OK body is passed on so the listener can inspect it.
                    ubikaResponseList.onFail(response.body());
                }
            } else {
                ubikaResponseList.onFail(null);
            }

        } else {
            // Non-2xx replies and, below, transport failures give onFail(null), just like a
            // missing body.
            ubikaResponseList.onFail(null);
        }


    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ubikaResponseList.onFail(null);
    }

}
