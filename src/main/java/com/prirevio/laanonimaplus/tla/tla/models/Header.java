/*
 * Empty, so Gson reads nothing from the reply's headers object.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

class Header {
}
