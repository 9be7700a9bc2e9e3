/*
 * Creates the LoansAPI client. getInstance reads cachedApi once outside the lock and again inside
 * it before calling buildService. buildService chooses the mock address or the
 * ENDPOINT_MODULO_PRESTAMOS setting, appends a missing slash, and swaps an invalid non-mock
 * address for a fixed default. The OkHttp client uses 60-second connect and read timeouts and logs
 * bodies only in debug mode with Tokenplus hidden, and the Gson converter does not escape HTML and
 * parses leniently.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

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

object LoansHelper {

	@Volatile
	private var cachedApi: LoansAPI? = null

	// The cache is never filled, so each call builds a fresh service.
	fun getInstance(): LoansAPI {
		// Copying the volatile field into a local makes the null check and the return use one and
		// the same read.
		val existing = cachedApi
		if (existing != null) return existing
		return synchronized(this) {
			val refreshed = cachedApi
			if (refreshed != null) {
				refreshed
			} else {
				buildService()
			}
		}
	}

	private fun buildService(): LoansAPI {
		val prefs = PreferencesManager.getInstance()!!
		var baseUrl = if (prefs.mockEnvEnable()) {
			"https://mock-api.example/"
		} else {
			prefs.getConfig(Constants.CONFIGURATION.ENDPOINT_MODULO_PRESTAMOS).toString()
		}
		if (!baseUrl.endsWith("/")) baseUrl = "$baseUrl/"
		// One combined condition replaces the address only when it is rejected and is not the mock
		// address, so a setting Utils.isAnUrl rejects ends up as the fixed default while the mock
		// address passes through unchanged.
		if ((baseUrl.isEmpty() || !Utils.isAnUrl(baseUrl)) && baseUrl != "https://mock-api.example/") {
			baseUrl = "https://example.com/"
		}
		val retrofit = Retrofit.Builder()
			.baseUrl(baseUrl)
			.client(
				OkHttpClient.Builder()
					.connectTimeout(60L, TimeUnit.SECONDS)
					.readTimeout(60L, TimeUnit.SECONDS)
					.apply {
						addInterceptor(
							HttpLoggingInterceptor().apply {
								// NONE outside debug mode skips logging entirely; in debug, full
								// bodies are logged and only the Tokenplus header value is hidden.
								level = if (DebugTools.isDebugMode()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
								redactHeader("Tokenplus")
							}
						)
					}
					.build()
			)
			.addConverterFactory(
				GsonConverterFactory.create(
					GsonBuilder()
						.disableHtmlEscaping()
						.setLenient()
						.create()
				)
			)
			.build()
		return retrofit.create(LoansAPI::class.java)
	}
}
