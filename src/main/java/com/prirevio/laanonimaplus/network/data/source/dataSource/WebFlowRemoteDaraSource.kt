/*
 * Wraps five Retrofit calls from WebFlowAPI as suspend functions that each return a Result. Every
 * method takes the same path: it enqueues the call on loader, suspends inside suspendCoroutine,
 * and resumes from whichever Retrofit callback fires. A 2xx response with a body resumes with
 * Result.Success of that body, while any other response and any transport failure resume with
 * Result.Error(null). When the debug_options_enabled boolean resource is true, each outcome is
 * also handed to the lazily created Logger before resuming.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import android.content.Context
import com.prirevio.customLogger.Logger
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.GenerarDocsRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GetScoreRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GetSimulacionRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SetLegajoClienteRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SetSimulacionesRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetGenerarDocsResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetScoreResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetSimulacionesResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.SaveLegajoClienteResponse
import com.prirevio.laanonimaplus.network.data.source.remote.WebFlowAPI
import com.prirevio.laanonimaplus.network.data.source.remote.WebFlowHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context is used for two things only: building the Logger and reading the debug flag from
 * resources inside every callback.
 */
class WebFlowRemoteDaraSource(
    var context: Context
): WebFlowDaraSource {

    /**
     * Built on first access, and it is only accessed when the debug flag is true, so with logging
     * off Logger.getInstance is never called.
     */
    val logger: Logger by lazy { Logger.getInstance(context) }

    /**
     * Each method reads this property when it is called, so assigning another WebFlowAPI changes
     * only calls made after the assignment.
     */
    var loader: WebFlowAPI = WebFlowHelper.getInstance()

    /**
     * Suspends until Retrofit invokes exactly one of onResponse or onFailure for this call; each
     * callback resumes once, which keeps suspendCoroutine from throwing on a second resume. The
     * enqueued call is not cancelled if the calling coroutine is cancelled.
     */
    override suspend fun setSimulaciones(body: SetSimulacionesRequest): Result<GetSimulacionesResponse> =
        suspendCoroutine { cont ->
            loader.setSimulaciones(
                body
            ).enqueue(object : Callback<GetSimulacionesResponse> {
                // Retrofit calls this for every HTTP status, errors included, so the status has to
                // be checked here rather than relying on onFailure.
                override fun onResponse(
                    call: Call<GetSimulacionesResponse>,
                    response: Response<GetSimulacionesResponse>
                ) {

                    // isSuccessful means a code from 200 to 299. For example, 200 with a parsed
                    // body gives Success, 404 gives Error, and 200 with no body also gives Error.
                    if (response.isSuccessful && response.body() != null) {
                        // The flag is read from resources on each callback, so the build's
                        // resource value decides whether anything is logged.
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "setSimulaciones",
                                "Code: " + response.code() + " Message: " + response.message(),
                                response.body()
                            )
                        }
                        // A successful response with a null body, such as a 204, goes to the
                        // else branch as Result.Error(null), so the !! below cannot throw.
                        cont.resume(Result.Success(response.body()!!))
                    } else {
                        // On this branch the raw errorBody is passed to the logger; it can be
                        // null, for instance on a 2xx with an empty body.
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "setSimulaciones",
                                "Code: " + response.code() + " Message: " + response.message(),
                                response.errorBody()
                            )
                        }
                        // The error carries no code, message or body, so callers cannot tell an
                        // HTTP error from an empty successful response.
                        cont.resume(Result.Error(null))
                    }
                }

                // Retrofit calls this when no HTTP response was obtained or processing failed,
                // such as a network IOException or a converter error.
                override fun onFailure(call: Call<GetSimulacionesResponse>, t: Throwable) {
                    // Failures are logged with an empty message and no payload; the Throwable is
                    // the only detail passed.
                    if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.debug(
                            "setSimulaciones", "", null, t
                        )
                    }
                    // A transport failure yields the same Result.Error(null) as an HTTP error, so
                    // callers see both cases identically.
                    cont.resume(Result.Error(null))
                }

            })
        }

    /**
     * Same structure as setSimulaciones and the same response type; only the request type and the
     * WebFlowAPI method differ.
     */
    override suspend fun getSimulaciones(body: GetSimulacionRequest): Result<GetSimulacionesResponse>  =
        suspendCoroutine { cont ->
            loader.getSimulaciones(
                body
            ).enqueue(object : Callback<GetSimulacionesResponse> {
                // Every HTTP status arrives here, not only successes.
                override fun onResponse(
                    call: Call<GetSimulacionesResponse>,
                    response: Response<GetSimulacionesResponse>
                ) {

                    // For example, 500 or 200 with a null body resumes with Result.Error(null),
                    // while 201 with a body resumes with Success.
                    if (response.isSuccessful && response.body() != null) {
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "getSimulaciones",
                                "Code: " + response.code() + " Message: " + response.message(),
                                response.body()
                            )
                        }
                        // Same rule as setSimulaciones: a 2xx with a null body resumes with an
                        // error instead.
                        cont.resume(Result.Success(response.body()!!))
                    } else {
                        // Logs the error body object as it is, which may be null.
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "getSimulaciones",
                                "Code: " + response.code() + " Message: " + response.message(),
                                response.errorBody()
                            )
                        }
                        // No status detail is kept in the result.
                        cont.resume(Result.Error(null))
                    }
                }

                // Covers network and conversion failures and also ends with Result.Error(null).
                override fun onFailure(call: Call<GetSimulacionesResponse>, t: Throwable) {
                    if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.debug(
                            "getSimulaciones", "", null, t
                        )
                    }
                    cont.resume(Result.Error(null))
                }

            })
        }

    /**
     * Follows the same Success/Error(null) rules as the other methods, with GetGenerarDocsResponse
     * as the success type.
     */
    override suspend fun getGenerarDocs(body: GenerarDocsRequest): Result<GetGenerarDocsResponse> =
        suspendCoroutine { cont ->
            loader.getGenerarDocs(
                body
            ).enqueue(object : Callback<GetGenerarDocsResponse> {
                // Both success and error statuses are delivered to this callback.
                override fun onResponse(
                    call: Call<GetGenerarDocsResponse>,
                    response: Response<GetGenerarDocsResponse>
                ) {

                    // Only a 2xx code together with a non-null body counts as success.
                    if (response.isSuccessful && response.body() != null) {
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "getGenerarDocs",
                                "Code: " + response.code() + " Message: " + response.message(),
                                response.body()
                            )
                        }
                        // A 2xx without a body takes the else branch instead.
                        cont.resume(Result.Success(response.body()!!))
                    } else {
                        // Debug logging on the error path uses the same tag as the success path.
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "getGenerarDocs",
                                "Code: " + response.code() + " Message: " + response.message(),
                                response.errorBody()
                            )
                        }
                        // The result carries no detail, so a caller must treat every failure the
                        // same way.
                        cont.resume(Result.Error(null))
                    }
                }

                // Reached when no usable response exists, for example when there is no
                // connectivity.
                override fun onFailure(call: Call<GetGenerarDocsResponse>, t: Throwable) {
                    if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.debug(
                            "getGenerarDocs", "", null, t
                        )
                    }
                    // Resumes the suspended caller with an empty error, as every other failure
                    // path does.
                    cont.resume(Result.Error(null))
                }

            })
        }

    /**
     * Same call-and-resume shape, returning SaveLegajoClienteResponse on success.
     */
    override suspend fun setLegajosClientes(body: SetLegajoClienteRequest):  Result<SaveLegajoClienteResponse> =
        suspendCoroutine { cont ->
            loader.setLegajosClientes(
                body
            ).enqueue(object : Callback<SaveLegajoClienteResponse> {
                // Every HTTP status is handled here.
                override fun onResponse(
                    call: Call<SaveLegajoClienteResponse>,
                    response: Response<SaveLegajoClienteResponse>
                ) {

                    // A 2xx with a parsed body resumes with Success; every other case resumes with
                    // Error(null).
                    if (response.isSuccessful && response.body() != null) {
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "setLegajosClientes",
                                "Code: " + response.code() + " Message: " + response.message(),
                                response.body()
                            )
                        }
                        // A 2xx without a body takes the else branch instead.
                        cont.resume(Result.Success(response.body()!!))
                    } else {
                        // Logged only when the debug resource flag is true.
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "setLegajosClientes",
                                "Code: " + response.code() + " Message: " + response.message(),
                                response.errorBody()
                            )
                        }
                        // The status code and error body are dropped from the result.
                        cont.resume(Result.Error(null))
                    }
                }

                // Transport or conversion failure; the Throwable goes only to the log.
                override fun onFailure(call: Call<SaveLegajoClienteResponse>, t: Throwable) {
                    if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.debug(
                            "setLegajosClientes", "", null, t
                        )
                    }
                    // Ends the suspension with the same error value as an HTTP failure.
                    cont.resume(Result.Error(null))
                }

            })
        }

    /**
     * Same pattern, but the response paths log under the tag "Webflow_Remote getScore" while
     * onFailure logs under "getScore", so searching the log for one tag finds only part of this
     * method's entries.
     */
    override suspend fun getScore(body: GetScoreRequest): Result<GetScoreResponse> =
        suspendCoroutine { cont ->
            loader.getScore(
                body
            ).enqueue(object : Callback<GetScoreResponse> {
                // Called for all HTTP statuses, including 4xx and 5xx.
                override fun onResponse(
                    call: Call<GetScoreResponse>,
                    response: Response<GetScoreResponse>
                ) {

                    // For example, 200 with a score body gives Success, while 401 gives
                    // Error(null).
                    if (response.isSuccessful && response.body() != null) {
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "Webflow_Remote getScore",
                                "Code: " + response.code() + " Message: " + response.message(),
                                response.body()
                            )
                        }
                        // A 2xx without a body takes the else branch instead.
                        cont.resume(Result.Success(response.body()!!))
                    } else {
                        // The raw error body is logged, which may be null.
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "Webflow_Remote getScore",
                                "Code: " + response.code() + " Message: " + response.message(),
                                response.errorBody()
                            )
                        }
                        // The caller gets no status detail with the error.
                        cont.resume(Result.Error(null))
                    }
                }

                // Covers network failures and converter errors for the score call.
                override fun onFailure(call: Call<GetScoreResponse>, t: Throwable) {
                    if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.debug(
                            "getScore", "", null, t
                        )
                    }
                    // Resumes with Error(null), matching the other failure paths.
                    cont.resume(Result.Error(null))
                }

            })
        }
}
