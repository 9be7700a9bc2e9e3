package com.prirevio.ubika.network;

import com.prirevio.ubika.network.models.BaseResponse;

/**
 * Result of a single-object call. onFail gets the body of a non-OK reply, or null when there was
 * no usable reply.
 */
public interface UbikaResponseData<T> {

    void onResponse(T data);

    void onFail(BaseResponse error);
}
