package com.prirevio.ubika.network.models;

public class BannerAction implements GenericData {

    /**
     * "APP" or "URL"; value is then a screen name or an address.
     */
    private String action;
    private String value;

    public String getAction() {
        return action;
    }

    public String getValue() {
        return value;
    }
}
