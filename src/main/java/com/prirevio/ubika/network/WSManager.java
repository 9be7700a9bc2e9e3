package com.prirevio.ubika.network;

import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.GenericData;

import retrofit2.Call;

/**
 * Enqueues a call at construction; the reply reaches the listener on Retrofit's callback thread.
 */
public class WSManager<T extends GenericData> {

    public WSManager(Call<BaseResponse<T>> call, UbikaResponseData<T> ubikaResponseData) {
        call.enqueue(new UbikaCallBackData<BaseResponse<T>, T>(ubikaResponseData) {
        });
    }

    public WSManager(Call<BaseResponse<T>> call, UbikaResponseList<T> ubikaResponseList) {
        call.enqueue(new UbikaCallBackList<BaseResponse<T>, T>(ubikaResponseList) {
        });
    }
}
