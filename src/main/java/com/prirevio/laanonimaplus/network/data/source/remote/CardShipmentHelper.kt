/*
 * Each getInstance call builds a new CardShipmentApi, so configuration changes apply from the next
 * call.
 */
package com.prirevio.laanonimaplus.network.data.source.remote

import com.prirevio.laanonimaplus.utils.Constants

/**
 * Card shipment tracking service.
 */
object CardShipmentHelper {

	fun getInstance(): CardShipmentApi = configuredService(Constants.CONFIGURATION.ENDPOINT_MODULO_ENVIOTARJETA, CardShipmentApi::class.java)
}
