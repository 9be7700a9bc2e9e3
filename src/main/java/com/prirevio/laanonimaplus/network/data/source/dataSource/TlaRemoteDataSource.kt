/*
 * Exposes each onboarding endpoint as a suspend function. Each method builds a Retrofit call on
 * the shared loader, enqueues it, and suspends until the matching callback class resumes the
 * coroutine with a Result. The lookup methods return their own response types, while every save
 * method and resetStatus return GetTlaStatusResponse. No method throws on HTTP or network errors,
 * so callers get Result.Error(null) and must branch on the Result.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import android.content.Context

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostDniRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostFaceRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostPhoneRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostScringRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SaveTlaStatusRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostDniResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostFaceResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostPhoneResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostScoringResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse
import com.prirevio.laanonimaplus.network.data.source.remote.TlaCheckPointsAPI
import com.prirevio.laanonimaplus.network.data.source.remote.TlaRetrofitHelper

import kotlin.coroutines.suspendCoroutine

class TlaRemoteDataSource (
    var context: Context
) : TlaDataSource {
    /**
     * Built once, from context, when the object is constructed, so every method below uses the
     * same API instance.
     */
    var loader: TlaCheckPointsAPI = TlaRetrofitHelper.provideRetrofit(context)

    override suspend fun getStatusOnboarding(body:DniGenericRequest): Result<GetTlaStatusResponse> {
        // suspendCoroutine hands the continuation to the callback and returns whatever the
        // callback resumes with. The call runs asynchronously, so no thread is blocked while
        // waiting. Cancelling the calling coroutine does not cancel the enqueued call.
        return suspendCoroutine { continuation ->
            loader.getStatusOnboarding(body).enqueue(GetStatusOnboardingCallback(continuation))
        }
    }

    /**
     * Same pattern as above: the save request goes out and the reply is read as the status
     * response.
     */
    override suspend fun saveStatusOnboarding(body: SaveTlaStatusRequest): Result<GetTlaStatusResponse> {
        return suspendCoroutine { continuation ->
            loader.saveStatusOnboarding(body).enqueue(SaveStatusOnboardingCallback(continuation))
        }
    }

    override suspend fun getPostPhone(body: DniGenericRequest): Result<GetPostPhoneResponse> {
        return suspendCoroutine { continuation ->
            loader.getPostPhone(body).enqueue(GetPostPhoneCallback(continuation))
        }
    }

    /**
     * Each save method pairs with the lookup just above it and returns the status response, not
     * the saved section.
     */
    override suspend fun savePostPhone(body: SavePostPhoneRequest): Result<GetTlaStatusResponse> {
        return suspendCoroutine { continuation ->
            loader.savePostPhone(body).enqueue(SavePostPhoneCallback(continuation))
        }
    }

    override suspend fun getPostDni(body: DniGenericRequest): Result<GetPostDniResponse> {
        return suspendCoroutine { continuation ->
            loader.getPostDni(body).enqueue(GetPostDniCallback(continuation))
        }
    }

    override suspend fun savePostDni(body: SavePostDniRequest): Result<GetTlaStatusResponse> {
        return suspendCoroutine { continuation ->
            loader.savePostDni(body).enqueue(SavePostDniCallback(continuation))
        }
    }

    override suspend fun getPostFace(body: DniGenericRequest): Result<GetPostFaceResponse> {
        return suspendCoroutine { continuation ->
            loader.getPostFace(body).enqueue(GetPostFaceCallback(continuation))
        }
    }

    override suspend fun savePostFace(body: SavePostFaceRequest): Result<GetTlaStatusResponse> {
        return suspendCoroutine { continuation ->
            loader.savePostFace(body).enqueue(SavePostFaceCallback(continuation))
        }
    }

    /**
     * Takes the generic DNI request like the lookups, but resolves to the status response like the
     * saves.
     */
    override suspend fun resetStatus(body: DniGenericRequest): Result<GetTlaStatusResponse> {
        return suspendCoroutine { continuation ->
            loader.resetStatus(body).enqueue(ResetStatusCallback(continuation))
        }
    }

    /**
     * The loader method name differs from this method's name, and the result still passes through
     * GetPostScoringCallback.
     */
    override suspend fun getPostScoring(body: DniGenericRequest): Result<GetPostScoringResponse> {
        return suspendCoroutine { continuation ->
            loader.getTLAPostScoring(body).enqueue(GetPostScoringCallback(continuation))
        }
    }

    /**
     * Last save step: the scoring request goes out and the result is the status response, or
     * Error(null) on any failure.
     */
    override suspend fun savePostScoring(body: SavePostScringRequest): Result<GetTlaStatusResponse> {
        return suspendCoroutine { continuation ->
            loader.saveTLAPostScoring(body).enqueue(SavePostScoringCallback(continuation))
        }
    }

}
