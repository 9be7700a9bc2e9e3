/*
 * Reply data with one primitive flag, which reads false when never set.
 */
package com.prirevio.ubika.network.models;

public class HaveCoupons implements GenericData {

    private boolean haveCoupons;

    public boolean getHaveCoupons() {
        return haveCoupons;
    }
}
