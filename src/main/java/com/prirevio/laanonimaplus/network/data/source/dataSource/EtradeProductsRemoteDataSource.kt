/*
 * Implements the product lookups over two Retrofit clients from different helpers that share the
 * EtradeProductsApi interface: one client serves coupon lookups and the other serves scanner price
 * lookups. Each method suspends on an enqueued call and accepts only a 2xx reply whose body has
 * success set and a list as its payload. It converts each untyped map in that list to a
 * ProductModel through a Gson round trip and returns each model's product. Every other outcome
 * resumes with Result.Error, which carries the exception for parse or transport failures and null
 * otherwise.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.google.gson.Gson
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProduct
import com.prirevio.laanonimaplus.network.data.source.model.response.ProductModel
import com.prirevio.laanonimaplus.network.data.source.model.response.ProductResponse
import com.prirevio.laanonimaplus.network.data.source.remote.EtradeProductsApi
import com.prirevio.laanonimaplus.network.data.source.remote.EtradeProductsHelper
import com.prirevio.laanonimaplus.network.data.source.remote.EtradeScannerProductHelper

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EtradeProductsRemoteDataSource : EtradeProductsDataSource {

    /**
     * Used only by getCouponLaolInfoProducts.
     */
    private val loaderCoupons: EtradeProductsApi = EtradeProductsHelper.getInstance()
    /**
     * Used only by getScannedProductPrice, even though it has the same API type as loaderCoupons.
     */
    private val loaderScanner: EtradeProductsApi = EtradeScannerProductHelper.getInstance()

    override suspend fun getCouponLaolInfoProducts(
        office: String,
        products: String,
        token: String,
    ): Result<List<CouponProduct>> {
        return suspendCoroutine { cont ->
            loaderCoupons.getCouponFoodInfoProducts(office, products, token)
                .enqueue(object : Callback<ProductResponse> {
                    override fun onResponse(
                        call: Call<ProductResponse>,
                        response: Response<ProductResponse>,
                    ) {
                        try {
                            val res = response.body()
                            // The body must be non-null and its success flag must be true; a 2xx
                            // reply with success false resumes with Error(null).
                            if (response.isSuccessful && res != null && res.success) {
                                if (res.response is List<*>) {
                                    // Because of type erasure, this cast checks only that the
                                    // payload is a List. A list element that is not a Map fails at
                                    // the typed lambda parameter in the map call below, and the
                                    // catch turns that into Result.Error.
                                    @Suppress("UNCHECKED_CAST")
                                    (res.response as? List<Map<*, *>>)?.let { list ->
                                        val gson = Gson()
                                        // Each map is written back to JSON and read as a
                                        // ProductModel, so its values are converted to
                                        // ProductModel's declared field types, and a type mismatch
                                        // throws and is caught below.
                                        val models : List<ProductModel>
                                                = list.map { model: Map<*, *> ->
                                                    gson.fromJson(gson.toJson(model), ProductModel::class.java)
                                        }

                                        // The result keeps the order and size of the payload, so
                                        // an empty payload list gives Success with an empty list.
                                        cont.resume(Result.Success(models.map { it.product }))
                                    } ?: cont.resume(Result.Error(null))
                                } else {
                                    cont.resume(Result.Error(null))
                                }
                            } else {
                                cont.resume(Result.Error(null))
                            }
                        } catch (e: Exception) {
                            cont.resume(Result.Error(e))
                        }
                    }

                    override fun onFailure(call: Call<ProductResponse>, t: Throwable) {
                        // Unlike the other error paths, a transport failure keeps its Throwable as
                        // the cause of a new Exception.
                        cont.resume(Result.Error(java.lang.Exception(t)))
                    }

                })
        }
    }

    /**
     * Follows the same flow as getCouponLaolInfoProducts, but sends the request through
     * loaderScanner.
     */
    override suspend fun getScannedProductPrice(
        office: String,
        products: String,
        token: String,
    ): Result<List<CouponProduct>> {
        return suspendCoroutine { cont ->
            loaderScanner.getScannedProductPrice(office, products, token)
                .enqueue(object : Callback<ProductResponse> {
                    override fun onResponse(
                        call: Call<ProductResponse>,
                        response: Response<ProductResponse>,
                    ) {
                        try {
                            val res = response.body()
                            // Uses the same acceptance check as the coupon lookup: a 2xx status, a
                            // body and a success flag that is true.
                            if (response.isSuccessful && res != null && res.success) {
                                if (res.response is List<*>) {
                                    @Suppress("UNCHECKED_CAST")
                                    (res.response as? List<Map<*, *>>)?.let { list ->
                                        val gson = Gson()
                                        // Uses the same map-to-JSON-to-ProductModel round trip as
                                        // the coupon lookup, so a malformed element ends in the
                                        // catch.
                                        val models : List<ProductModel>
                                                = list.map { model: Map<*, *> ->
                                            gson.fromJson(gson.toJson(model), ProductModel::class.java)
                                        }

                                        cont.resume(Result.Success(models.map { it.product }))
                                    } ?: cont.resume(Result.Error(null))
                                } else {
                                    cont.resume(Result.Error(null))
                                }
                            } else {
                                cont.resume(Result.Error(null))
                            }
                        } catch (e: Exception) {
                            cont.resume(Result.Error(e))
                        }
                    }

                    override fun onFailure(call: Call<ProductResponse>, t: Throwable) {
                        // The transport failure is wrapped so that t is kept as the cause.
                        cont.resume(Result.Error(java.lang.Exception(t)))
                    }

                })
        }
    }

}
