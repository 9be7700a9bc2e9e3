/*
 * Converts a network CVS into an inactive Cvs, keyed by id text.
 */
@file:JvmName("CvsKt")

package com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters

import com.prirevio.ubika.network.models.CVS

fun CVS.toCvs(): Cvs {
    return Cvs(this.name, this.id.toString())
}
