/*
 * Request body holding only a dni, sent under that key.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

public class RechazarTramiteRequest {
    private String dni;

    public RechazarTramiteRequest(String dni) {
        this.dni = dni;
    }
}
