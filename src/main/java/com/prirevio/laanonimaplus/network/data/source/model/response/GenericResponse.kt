package com.prirevio.laanonimaplus.network.data.source.model.response

/**
 * Loans API envelope; error 0 means the call succeeded.
 */
open class GenericResponse {
    var error: Int? = null
}
