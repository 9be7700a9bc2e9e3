/*
 * Builds the TlaCheckPointsAPI client. provideRetrofit returns the public retrofit field when it
 * is set and otherwise calls retrofitTlaProvider. That method sets 60-second timeouts and adds a
 * logging interceptor, then an interceptor that stamps each request with the TLA_APIKEY_7IDEAS
 * setting as its Authorization header. It takes the base URL from the mock flag or TLA_URL_7IDEAS.
 * PreferencesManager must be initialised before the first call, or the !! throws.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import android.content.Context
import com.google.gson.GsonBuilder
import com.prirevio.common.DebugTools
import com.prirevio.laanonimaplus.tla.log.TlaTestingLogger
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.PreferencesManager
import com.prirevio.laanonimaplus.utils.Utils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object TlaRetrofitHelper {

	@Volatile
	var retrofit: TlaCheckPointsAPI? = null

	// Only a value set from outside is reused; otherwise each call builds a fresh service.
	fun provideRetrofit(context: Context): TlaCheckPointsAPI = retrofit ?: synchronized(this) {
		retrofit ?: retrofitTlaProvider(context)
	}

	private fun retrofitTlaProvider(context: Context): TlaCheckPointsAPI {
		val preferencesManager = PreferencesManager.getInstance()!!

		val httpClientBuilder = OkHttpClient.Builder()
		httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
		httpClientBuilder.readTimeout(60, TimeUnit.SECONDS)

		// In debug mode log lines go to TlaTestingLogger; otherwise the interceptor's default
		// logger is used with logging turned off.
		val logging: HttpLoggingInterceptor = if (DebugTools.isDebugMode()) {
			HttpLoggingInterceptor(TlaTestingLogger.getInstance())
		} else {
			HttpLoggingInterceptor()
		}
		logging.level = if (DebugTools.isDebugMode()) {
			HttpLoggingInterceptor.Level.BODY
		} else {
			HttpLoggingInterceptor.Level.NONE
		}
		// The logging interceptor is added before the Authorization interceptor, so it prints each
		// request before that header is attached.
		logging.redactHeader("Authorization")
		httpClientBuilder.addInterceptor(logging)
		// The key is read from preferences on every request rather than once at build time, so a
		// changed setting applies to the next call; header() replaces any Authorization value the
		// caller already set.
		httpClientBuilder.addInterceptor(Interceptor { chain ->
			val request = chain.request()
			val newRequest: Request = request.newBuilder()
				.header(
					"Authorization",
					preferencesManager.getConfig(Constants.CONFIGURATION.TLA_APIKEY_7IDEAS)
						.toString()
				)
				.build()
			chain.proceed(newRequest)
		})

		val client = httpClientBuilder.build()

		val gson = GsonBuilder().setLenient().create()

		var tlaUrl = if (preferencesManager.mockEnvEnable())
			"https://mock-api.example/"
		else
			preferencesManager.getConfig(Constants.CONFIGURATION.TLA_URL_7IDEAS).toString()

		if (!tlaUrl.endsWith("/")) tlaUrl = "$tlaUrl/"

		if (tlaUrl.isNullOrEmpty() || !Utils.isAnUrl(tlaUrl)) {
			tlaUrl =
				if (tlaUrl == "https://mock-api.example/"
				) tlaUrl
				else "https://example.com/"
		}

		return Retrofit.Builder()
			.baseUrl(tlaUrl.trim())
			.client(client)
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build()
			.create(TlaCheckPointsAPI::class.java)
	}
}
