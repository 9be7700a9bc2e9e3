/*
 * Holds one tip card's content; an image of 0 means the card has no icon.
 */
package com.prirevio.laanonimaplus.tipsAhorro

data class TipsAhorro(
    val title: String,
    val description: String,
    val image: Int,
    val color: TipsAhorroColor,
    val navigationTo: NavigationTo
)
