/*
 * Builds the list of savings tips for the tips screen. Each tip carries a title, a text, an icon,
 * a color and a navigation target. Every call assembles a new list, so each caller gets its own
 * list to keep.
 */
package com.prirevio.laanonimaplus.tipsAhorro

import com.prirevio.laanonimaplus.R

class TipsAhorroStatic {
    fun getTipsAhorroArray(showAhorro: Boolean) : ArrayList<TipsAhorro> {
        val tipsAhorroArray: ArrayList<TipsAhorro> = arrayListOf()
        // The Monday discount tip is added first, and only when showAhorro is true. It passes 0
        // where the other tips pass a drawable, and it navigates nowhere. With true the list holds
        // six tips; with false it holds five.
        if (showAhorro) {
            tipsAhorroArray.add(TipsAhorro(
                "15% de Ahorro los Lunes",
                "Ahora los Lunes son PLUS ¡15% con todos los medios de pago!",
                0,
                TipsAhorroColor.BACKGROUND,
                NavigationTo.NO_NAVIGATION
            ))
        }
        // The remaining five tips are added whatever the flag is, in this fixed order, after the
        // optional Monday tip.
        tipsAhorroArray.add(TipsAhorro(
            "Cupones Plus",
            "Chequeá los cupones personalizados para vos.",
            R.drawable.coupons_tips_ahorros_icon,
            TipsAhorroColor.PINK,
            NavigationTo.MIS_CUPONES
        ))

        tipsAhorroArray.add(TipsAhorro(
            "Activá las notificaciones",
            "Te avisaremos los descuentos exclusivos para vos.",
            R.drawable.alarm_icon,
            TipsAhorroColor.PINK,
            NavigationTo.NOTIFICACIONES
        ))

        tipsAhorroArray.add(TipsAhorro(
            "Catálogos de ofertas",
            "Podes organizar tus compras viendo nuestros catálogos y encontrando los mejores descuentos.",
            R.drawable.tips_ahorro_catalog_icon,
            TipsAhorroColor.BLUE,
            NavigationTo.CATALOGOS
        ))

        tipsAhorroArray.add(TipsAhorro(
            "Tarjeta La Anónima",
            "Accedé a financiación exclusiva. Es simple, podes sacar tu tarjeta y gestionarla desde la App",
            R.drawable.tla_tip_ahorro_icon,
            TipsAhorroColor.BLUE,
            NavigationTo.TARJETA_LA_ANONIMA
        ))
        tipsAhorroArray.add(TipsAhorro(
            "Educación Financiera LA",
            "Aprender \uFB01nanzas personales nunca fue tan simple.",
            R.drawable.graduation_icon,
            TipsAhorroColor.BLUE,
            NavigationTo.SITIO_WEB
        ))

        // The list is built fresh on each call, so changes a caller makes to it never carry over
        // to a later call.
        return tipsAhorroArray
    }
}
