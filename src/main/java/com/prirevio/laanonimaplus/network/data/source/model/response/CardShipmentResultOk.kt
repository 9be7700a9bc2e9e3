package com.prirevio.laanonimaplus.network.data.source.model.response

/**
 * Success case of CardShipmentResult, wrapping the shipment Detail entries.
 */
data class CardShipmentResultOk(val details: List<Detail>) : CardShipmentResult()
