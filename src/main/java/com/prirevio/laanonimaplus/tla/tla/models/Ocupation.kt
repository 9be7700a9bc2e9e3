/*
 * Holds an id string and a description, both non-null.
 */
package com.prirevio.laanonimaplus.tla.tla.models

data class Ocupation(
    val id:String,
    val description: String
)
