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

/**
 * A service on the base URL stored under [key] in the remote configuration, built like the other
 * helpers: mock host in the mock environment, trailing slash added, placeholder host when the
 * value is not a URL.
 */
internal fun <T> configuredService(key: Constants.CONFIGURATION, service: Class<T>): T {
	val prefs = PreferencesManager.getInstance()!!
	var baseUrl = if (prefs.mockEnvEnable()) {
		"https://mock-api.example/"
	} else {
		prefs.getConfig(key).toString()
	}
	if (!baseUrl.endsWith("/")) baseUrl = "$baseUrl/"
	if (!Utils.isAnUrl(baseUrl) && baseUrl != "https://mock-api.example/") {
		baseUrl = "https://example.com/"
	}
	val client = OkHttpClient.Builder()
		.connectTimeout(60, TimeUnit.SECONDS)
		.readTimeout(60, TimeUnit.SECONDS)
		.addInterceptor(HttpLoggingInterceptor().apply {
			level = if (DebugTools.isDebugMode()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
			redactHeader("Token")
		})
		.build()
	return Retrofit.Builder()
		.baseUrl(baseUrl)
		.client(client)
		.addConverterFactory(GsonConverterFactory.create(GsonBuilder().disableHtmlEscaping().setLenient().create()))
		.build()
		.create(service)
}
