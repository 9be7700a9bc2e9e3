/*
 * Declares the suspend lookup of card shipment tracking by DNI, returning the raw tracking
 * response on success.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.GetCardTrackingResponse

interface CardShipmentDataSource {
    suspend fun getCardTracking(dni: String): Result<GetCardTrackingResponse>
}
