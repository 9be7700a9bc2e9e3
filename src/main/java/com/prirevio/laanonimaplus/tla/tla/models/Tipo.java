/*
 * Groups the front, back and signature values; with no accessors, only Gson serialization reads
 * them.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

public class Tipo {
    private String frente;
    private String dorso;
    private String firma;

    public Tipo(String frente, String dorso, String firma) {
        this.frente = frente;
        this.dorso = dorso;
        this.firma = firma;
    }
}
