/*
 * Filter option with a display title, a string key and a mutable checked flag.
 */
package com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters

data class Cvs (
    val title:String,
    val cvs:String,
    var active:Boolean = false
)
