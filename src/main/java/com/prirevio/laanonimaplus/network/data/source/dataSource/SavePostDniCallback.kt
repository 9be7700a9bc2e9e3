package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Resumes the waiting coroutine once. A 2xx response with a body gives Success with the body, and
 * any other response gives Error(null).
 */
class SavePostDniCallback(
    private val continuation: Continuation<Result<GetTlaStatusResponse>>
): Callback<GetTlaStatusResponse> {
    override fun onResponse(
        call: Call<GetTlaStatusResponse>,
        response: Response<GetTlaStatusResponse>
    ) {
        if (response.isSuccessful && response.body() != null) {
            val response = response.body()!!
            continuation.resume(Result.Success(response))
        } else {
            continuation.resume(Result.Error(null))
        }
    }

    /**
     * A transport failure also gives Error(null), and the Throwable is dropped, so callers cannot
     * tell it from an HTTP error.
     */
    override fun onFailure(call: Call<GetTlaStatusResponse>, t: Throwable) {
        continuation.resume(Result.Error(null))
    }
}
