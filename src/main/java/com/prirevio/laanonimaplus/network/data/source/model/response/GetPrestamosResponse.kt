/*
 * Reply holding an integer error code, a message and a nullable list of Prestamo items.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.prirevio.laanonimaplus.network.data.source.model.bo.Prestamo

data class GetPrestamosResponse(
    val error: Int?,
    val mensaje: String?,
    val prestamos: ArrayList<Prestamo>?
)
