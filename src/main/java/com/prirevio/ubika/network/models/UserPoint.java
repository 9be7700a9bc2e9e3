/*
 * Read-only points entry. valor is a boxed Double, so it is null when absent, while the int and
 * long fields default to 0.
 */
package com.prirevio.ubika.network.models;

public class UserPoint implements GenericData {

    private int idPrograma;
    private long fecha;
    private Double valor;
    private int idUsuario;

    public int getIdPrograma() {
        return idPrograma;
    }

    public long getFecha() {
        return fecha;
    }

    public Double getValor() {
        return valor;
    }

    public int getIdUsuario() {
        return idUsuario;
    }
}
