/*
 * Names the tint choices for a tip card; BACKGROUND and NONE currently render pink.
 */
package com.prirevio.laanonimaplus.tipsAhorro

enum class TipsAhorroColor {
    PINK,
    BLUE,
    BACKGROUND,
    NONE,
}
