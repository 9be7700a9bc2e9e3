package com.prirevio.laanonimaplus.network.data.source.model.response

/**
 * Stateless singleton case of CardShipmentResult that carries no shipment details.
 */
object CardShipmentResultError : CardShipmentResult()
