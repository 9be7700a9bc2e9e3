package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.network.data.source.model.response.ProductResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Shared by the coupon-price and the price-scanner hosts. office is the branch (locality) code,
 * products the product codes as given by the caller; the token is the external key.
 */
interface EtradeProductsApi {

	@GET("getCouponFoodInfoProducts")
	fun getCouponFoodInfoProducts(
		@Query("office") office: String,
		@Query("products") products: String,
		@Header("Token") token: String
	): Call<ProductResponse>

	@GET("getScannedProductPrice")
	fun getScannedProductPrice(
		@Query("office") office: String,
		@Query("products") products: String,
		@Header("Token") token: String
	): Call<ProductResponse>
}
