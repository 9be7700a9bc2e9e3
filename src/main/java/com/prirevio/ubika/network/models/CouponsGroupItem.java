/*
 * Groups a list of Coupon objects with one cvs string; either one stays null when it is not
 * filled.
 */
package com.prirevio.ubika.network.models;

import java.util.List;

public class CouponsGroupItem implements GenericData {

    private String cvs;
    private List<Coupon> coupons;

    public String getCvs() {
        return cvs;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }
}
