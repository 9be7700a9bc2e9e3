/*
 * Pairs a body of type T with code and message; T is covariant.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

data class HttpGenericResponse<out T>(
    val body : T,
    val code: Int,
    val message : String
)
