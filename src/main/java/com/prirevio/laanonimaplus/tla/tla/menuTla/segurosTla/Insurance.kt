package com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla

/**
 * One entry of R.raw.insurance; image is a code from 1 to 5 picking the drawable.
 */
data class Insurance(
    val title: String,
    val description: String,
    val image: Int,
    val url: String
)
