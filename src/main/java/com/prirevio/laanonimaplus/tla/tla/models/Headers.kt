/*
 * Declares no properties, so parsed headers carry no values at all.
 */
package com.prirevio.laanonimaplus.tla.tla.models

class Headers(
)
