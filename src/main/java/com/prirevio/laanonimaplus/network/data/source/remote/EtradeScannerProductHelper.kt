/*
 * Builds a second client for the same EtradeProductsApi interface as EtradeProductsHelper, but
 * against the ENDPOINT_MODULO_ESCANERPRECIOS setting, or the mock address when the mock
 * environment is on. The build steps match that helper. The URL is normalised and checked, OkHttp
 * gets 60-second connect and read timeouts and body logging, and a Gson converter that does not
 * escape HTML and parses leniently is attached. PreferencesManager.getInstance must return
 * non-null, or the !! throws.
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

object EtradeScannerProductHelper {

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
			else -> prefs.getConfig(Constants.CONFIGURATION.ENDPOINT_MODULO_ESCANERPRECIOS).toString()
		}.let { if (!it.endsWith("/")) "$it/" else it }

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

		// Each call yields a new proxy with its own OkHttp client, so connection pools are not
		// shared between the instances it returns.
		return Retrofit.Builder()
			.baseUrl(safe)
			.client(client)
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build()
			.create(EtradeProductsApi::class.java)
	}
}
