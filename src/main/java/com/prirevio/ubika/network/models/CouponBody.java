/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.prirevio.ubika.network.models;

public class CouponBody {
}
