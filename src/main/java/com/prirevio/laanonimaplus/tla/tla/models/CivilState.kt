/*
 * Immutable id and description pair; as a data class, equality compares both fields.
 */
package com.prirevio.laanonimaplus.tla.tla.models

data class CivilState(
    val id: String,
    val description: String
)
