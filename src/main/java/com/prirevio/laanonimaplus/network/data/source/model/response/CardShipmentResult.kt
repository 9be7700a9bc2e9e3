package com.prirevio.laanonimaplus.network.data.source.model.response

/**
 * Sealed, so a when over a shipment lookup result can cover every case exhaustively.
 */
sealed class CardShipmentResult
