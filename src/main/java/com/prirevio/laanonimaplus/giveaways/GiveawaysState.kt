/*
 * The three possible results of a giveaways status check, which the promos screen observes.
 */
package com.prirevio.laanonimaplus.giveaways

enum class GiveawaysState {
    ACTIVE,
    EXPIRED,
    ERROR
}
