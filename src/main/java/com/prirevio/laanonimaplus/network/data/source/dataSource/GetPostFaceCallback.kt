/*
 * Bridges the asynchronous Retrofit face lookup back into a suspended caller. Retrofit invokes one
 * of the two methods below, and each one resumes the continuation once with a Result.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostFaceResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPostFaceCallback(
    private val continuation: Continuation<Result<GetPostFaceResponse>>
): Callback<GetPostFaceResponse> {
    override fun onResponse(
        call: Call<GetPostFaceResponse>,
        response: Response<GetPostFaceResponse>
    ) {
        // A 404, or a 204 that has no body, takes the else branch and gives Error(null).
        if (response.isSuccessful && response.body() != null) {
            val response = response.body()!!
            continuation.resume(Result.Success(response))
        } else {
            continuation.resume(Result.Error(null))
        }
    }

    override fun onFailure(call: Call<GetPostFaceResponse>, t: Throwable) {
        // Network and conversion failures also give Error(null), and t is not kept.
        continuation.resume(Result.Error(null))
    }
}
