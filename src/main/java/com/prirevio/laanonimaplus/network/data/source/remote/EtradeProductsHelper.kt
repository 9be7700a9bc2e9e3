/*
 * Builds a Retrofit client for the EtradeProductsApi interface. The base URL is the mock address
 * when the mock environment is on, and otherwise the ENDPOINT_MODULO_CUPONESPRECIO setting from
 * PreferencesManager. getInstance checks cachedApi under a lock and otherwise calls buildService,
 * which normalises the URL, creates an OkHttp client with 60-second connect and read timeouts and
 * body-level logging, and attaches a Gson converter. PreferencesManager.getInstance must return
 * non-null, or the !! throws a NullPointerException.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.google.gson.GsonBuilder
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.PreferencesManager
import com.prirevio.laanonimaplus.utils.Utils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object EtradeProductsHelper {

	@Volatile
	private var cachedApi: EtradeProductsApi? = null

	// The cache is never filled, so each call builds a fresh service.
	fun getInstance(): EtradeProductsApi {
		return cachedApi ?: synchronized(this) {
			cachedApi ?: buildService()
		}
	}

	private fun buildService(): EtradeProductsApi {
		val prefs = PreferencesManager.getInstance()!!

		var baseUrl = when {
			prefs.mockEnvEnable() -> "https://mock-api.example/"
			else -> prefs.getConfig(Constants.CONFIGURATION.ENDPOINT_MODULO_CUPONESPRECIO).toString()
		}.let { if (!it.endsWith("/")) "$it/" else it }

		// If Utils.isAnUrl rejects the address, the mock address is still kept as it is, and any
		// other rejected value is swapped for the fixed default, so a malformed setting never
		// reaches Retrofit.Builder.baseUrl.
		val safe = if (baseUrl.isNullOrEmpty() || !Utils.isAnUrl(baseUrl)) {
			if (baseUrl == "https://mock-api.example/") {
				baseUrl
			} else {
				"https://example.com/"
			}
		} else {
			baseUrl
		}

		val client = OkHttpClient.Builder()
			.connectTimeout(60, TimeUnit.SECONDS)
			.readTimeout(60, TimeUnit.SECONDS)
			.apply {
				val logging = HttpLoggingInterceptor().apply {
					level = HttpLoggingInterceptor.Level.BODY
				}
				addInterceptor(logging)
			}
			.build()

		val gson = GsonBuilder().disableHtmlEscaping().setLenient().create()

		return Retrofit.Builder()
			.baseUrl(safe)
			.client(client)
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build()
			.create(EtradeProductsApi::class.java)
	}
}
