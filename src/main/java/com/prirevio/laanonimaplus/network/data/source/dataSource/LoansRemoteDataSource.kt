/*
 * Wraps two Retrofit calls on the loans API in suspend functions that return Result. Each method
 * enqueues its call on loader, suspends the coroutine with suspendCoroutine and resumes it from
 * the callback Retrofit invokes. A response becomes Success only if it is successful and has a
 * body; anything else, including a transport failure, becomes Result.Error(null). Debug logging is
 * switched by the debug_options_enabled boolean resource, which is read inside each callback.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import android.content.Context
import com.prirevio.customLogger.Logger
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.SaveConfirmLoanRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostConfirmLoanResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPrestamosResponse
import com.prirevio.laanonimaplus.network.data.source.remote.LoansAPI
import com.prirevio.laanonimaplus.network.data.source.remote.LoansHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Data source que obtiene datos de la API
 * Implementa LoansDataSource
 */
class LoansRemoteDataSource(val context: Context) : LoansDataSource {


    /**
     * A var, so another LoansAPI can be assigned; each request reads it at the moment its call is
     * enqueued.
     */
    var loader: LoansAPI = LoansHelper.getInstance()
    /**
     * Created on first use only, so when debug_options_enabled is false Logger.getInstance is
     * never called.
     */
    val logger by lazy {
        Logger.getInstance(context)
    }

    /**
     * Llamada para obtener todos los préstamos de un usuario
     * @param tokenPlus: String
     * @return Result<GetPrestamosResponse>
     */
    override suspend fun getPrestamos(tokenPlus: String): Result<GetPrestamosResponse> {
        // The coroutine stays suspended until onResponse or onFailure calls cont.resume, which
        // happens once per enqueued call.
        return suspendCoroutine { cont ->
            loader.getPrestamos(tokenPlus).enqueue(object : Callback<GetPrestamosResponse> {
                override fun onResponse(
                    call: Call<GetPrestamosResponse>,
                    response: Response<GetPrestamosResponse>
                ) {
                    // A successful status can still carry a null body, for example an empty 204
                    // reply; that case goes to the error branch instead of reaching the !! below.
                    if (response.isSuccessful && response.body() != null) {
                        // The flag is re-read from resources on every callback rather than cached.
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "getPrestamos",
                                "Code: ${response.code()} Message: ${response.message()}",
                            )
                            // A second entry passes the parsed body as the payload, separate from
                            // the status line.
                            logger.debug(
                                "getPrestamos",
                                "",
                                response.body()
                            )
                        }
                        // The non-null body was checked above, so !! does not throw here.
                        cont.resume(Result.Success(response.body()!!))
                    } else {
                        // Non-2xx responses and empty successful bodies are both logged here, with
                        // errorBody as the payload.
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "getPrestamos",
                                "Code: ${response.code()} Message: ${response.message()}",
                                response.errorBody()
                            )
                        }
                        // No cause is attached, so callers cannot tell an HTTP error from an empty
                        // body.
                        cont.resume(Result.Error(null))
                    }
                }

                // Retrofit calls this when no response was obtained, for example on a network or
                // IO error; the throwable is logged but not returned.
                override fun onFailure(call: Call<GetPrestamosResponse>, t: Throwable) {
                    if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.debug(
                            "getPrestamos",
                            "",
                            null,
                            t
                        )
                    }
                    // Gives the same Result.Error(null) as a failed response, so the caller sees
                    // one error shape.
                    cont.resume(Result.Error(null))
                }

            })
        }
    }

    /**
     * Llamada para guardar los datos de solicitud de un prestamo
     * @param tokenPlus: String
     * @param body: SaveConfirmLoanRequest
     * @return Result<GetPostConfirmLoanResponse>
     */
    override suspend fun saveConfirmLoan(
        tokenPlus: String,
        body: SaveConfirmLoanRequest
    ): Result<GetPostConfirmLoanResponse> {
        // Follows the same pattern as getPrestamos; the request body is passed unchanged to
        // loader.saveConfirmLoan.
        return suspendCoroutine { cont ->
            loader.saveConfirmLoan(tokenPlus, body).enqueue(object :
                Callback<GetPostConfirmLoanResponse> {
                override fun onResponse(
                    call: Call<GetPostConfirmLoanResponse>,
                    response: Response<GetPostConfirmLoanResponse>
                ) {
                    // The same two checks apply here: a successful status with a null body is
                    // treated as an error.
                    if (response.isSuccessful && response.body() != null) {
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            // Unlike getPrestamos, the status line and the body go into a single
                            // log entry.
                            logger.debug(
                                "confirmarPrestamos",
                                "Code: ${response.code()} Message: ${response.message()}",
                                response.body()
                            )
                        }
                        cont.resume(Result.Success(response.body()!!))
                    } else {
                        if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.debug(
                                "confirmarPrestamos",
                                "Code: ${response.code()} Message: ${response.message()}",
                                response.errorBody()
                            )
                        }
                        // The server's error body is logged only; the caller gets an Error with no
                        // details.
                        cont.resume(Result.Error(null))
                    }
                }

                override fun onFailure(call: Call<GetPostConfirmLoanResponse>, t: Throwable) {
                    if (context.resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.debug(
                            "confirmarPrestamos",
                            "",
                            null,
                            t
                        )
                    }
                    // Resumes the suspended caller with an error so it does not stay suspended
                    // when the request fails.
                    cont.resume(Result.Error(null))
                }

            })
        }
    }
}
