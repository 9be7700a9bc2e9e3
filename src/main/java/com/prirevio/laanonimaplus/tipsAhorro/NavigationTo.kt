/*
 * Lists the destinations a tip card can open when tapped.
 */
package com.prirevio.laanonimaplus.tipsAhorro

enum class NavigationTo {
    CATALOGOS,
    MIS_CUPONES,
    NOTIFICACIONES,
    TARJETA_LA_ANONIMA,
    SITIO_WEB,
    NO_NAVIGATION
}
