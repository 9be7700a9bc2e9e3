/*
 * Each getInstance call builds a fresh EasyPromosAPI from the configured base URL through
 * configuredService.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.utils.Constants

/**
 * Giveaways (Easy Promos) service.
 */
object EasyPromosHelper {

	fun getInstance(): EasyPromosAPI = configuredService(Constants.CONFIGURATION.ENDPOINT_MODULO_EASYPROMOS, EasyPromosAPI::class.java)
}
