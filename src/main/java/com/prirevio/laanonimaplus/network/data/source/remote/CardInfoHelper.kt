/*
 * Each getInstance call builds a new CardInfoApi, reading the card base URL from configuration at
 * that moment.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.utils.Constants

/**
 * Card balances and statements service.
 */
object CardInfoHelper {

	fun getInstance(): CardInfoApi = configuredService(Constants.CONFIGURATION.ENDPOINT_MODULO_TARJETA, CardInfoApi::class.java)
}
