/*
 * Each getInstance call builds a new WebFlowAPI on the ENDPOINT_MODULO_WEBFLOW base URL through
 * configuredService.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.utils.Constants

/**
 * Loan pre-origination (web flow) service.
 */
object WebFlowHelper {

	fun getInstance(): WebFlowAPI = configuredService(Constants.CONFIGURATION.ENDPOINT_MODULO_WEBFLOW, WebFlowAPI::class.java)
}
