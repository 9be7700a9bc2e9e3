/*
 * Holds shipment state codes as string constants, mapping readable names to the exact values that
 * status strings are compared against.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

object ShipmentStatus {

    const val IN_PREPARATION = "EN_PREPARACION"
    const val DEPARTED_WAREHOUSE = "SALIO_DEPOSITO"
    const val IN_TRANSIT = "EN_CAMINO"
    const val NEARBY = "MAS_CERCA"
    const val AT_BRANCH = "EN_SUCURSAL"
    const val DELIVERED = "ENTREGADO"
    const val CANCELED = "ANULADO"

}
