/*
 * Creates the EtradeTicketsAPI client used for order and ticket calls. getInstance re-reads
 * cachedApi inside a lock and otherwise calls buildService. buildService picks the mock address or
 * the ENDPOINT_MODULO_TICKETS setting, appends a missing slash, and replaces an invalid non-mock
 * address with a fixed default. It then builds OkHttp with 60-second timeouts and logging that is
 * at body level only in debug mode, with both token headers redacted, plus a lenient Gson
 * converter.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.prirevio.common.DebugTools
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.PreferencesManager
import com.prirevio.laanonimaplus.utils.Utils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object EtradeTicketsHelper {
	@Volatile
	private var cachedApi: EtradeTicketsAPI? = null

	// The cache is never filled, so each call builds a fresh service.
	fun getInstance(): EtradeTicketsAPI = cachedApi ?: synchronized(this) {
		cachedApi ?: buildService()
	}

	private fun buildService(): EtradeTicketsAPI {
		val preferencesManager: PreferencesManager = PreferencesManager.getInstance()!!
		var TLA_URL = when {
			preferencesManager.mockEnvEnable() -> "https://mock-api.example/"
			else -> preferencesManager.getConfig(Constants.CONFIGURATION.ENDPOINT_MODULO_TICKETS)
				.toString()
		}
		TLA_URL = if (!TLA_URL.endsWith("/")) "$TLA_URL/" else TLA_URL
		// The mock address is exempt from the Utils.isAnUrl result and is used even if that check
		// rejects it; any other rejected address becomes the fixed default.
		if (TLA_URL.isEmpty() || !Utils.isAnUrl(TLA_URL)) {
			TLA_URL =
				if (TLA_URL == "https://mock-api.example/") {
					TLA_URL
				} else {
					"https://example.com/"
				}
		}


		val client = OkHttpClient.Builder()
			.connectTimeout(
				60,
				TimeUnit.SECONDS
			)
			.readTimeout(
				60,
				TimeUnit.SECONDS
			)
			.apply {
				val logging = HttpLoggingInterceptor()
				// Outside debug mode the level is NONE, so nothing is logged, neither headers nor
				// bodies.
				logging.setLevel(if (DebugTools.isDebugMode()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
				// Header names match case-insensitively; in debug builds bodies are still logged in full.
				logging.redactHeader("TokenPlus")
				logging.redactHeader("Token")
				addInterceptor(logging)
			}
			.build()
		// HTML escaping is off, so request bodies keep characters such as < and & literal;
		// leniency lets malformed JSON replies still be parsed.
		val gson: Gson = GsonBuilder()
			.disableHtmlEscaping()
			.setLenient()
			.create()

		return Retrofit.Builder()

			.baseUrl(TLA_URL)
			.client(client)
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build().create(EtradeTicketsAPI::class.java)

	}
}
