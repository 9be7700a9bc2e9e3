package com.prirevio.ubika.network;

import com.prirevio.ubika.network.models.BaseResponse;

import java.util.List;

/**
 * Result of a list call. onFail gets the body of a non-OK reply, or null when there was no usable
 * reply.
 */
public interface UbikaResponseList<T> {

    void onResponse(List<T> data);

    void onFail(BaseResponse error);
}
