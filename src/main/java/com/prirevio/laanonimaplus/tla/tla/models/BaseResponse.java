/*
 * Generic reply carrying a single status string.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

public class BaseResponse {
    private String respuesta;

    public String getRespuesta() {
        return respuesta;
    }

    /**
     * The match ignores case, and a null respuesta yields false.
     */
    public boolean isOk() {
        return "OK".equalsIgnoreCase(respuesta);
    }

}
