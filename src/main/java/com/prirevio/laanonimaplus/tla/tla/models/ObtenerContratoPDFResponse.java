/*
 * Contract PDF reply; getUrl() returns null if the key is absent.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

public class ObtenerContratoPDFResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
