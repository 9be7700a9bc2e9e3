/*
 * Adds a nullable numeroPedido to the fields inherited from GenericResponse, and it stays null
 * until assigned.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

class GetPostConfirmLoanResponse() : GenericResponse() {
    var numeroPedido: Int? = null
}
