/*
 * Read-only notification definition with an id and a program id, and a validity window held as two
 * long values plus a day field kept as a string. It also carries a point given by double latitude
 * and longitude, a float radius and an int minute count. Primitive fields that are not filled read
 * as 0.
 */
package com.prirevio.ubika.network.models;

public class Notification implements GenericData {

    /**
     * A long here, whereas NotificationQueue stores idNotificacion as an int, so comparing the two
     * widens the int.
     */
    private long idNotificacion;
    private int idPrograma;
    private String descripcion;
    private long fechaInicioValidez;
    private long fechaVencimiento;
    /**
     * A String here but an int in NotificationQueue, so the value cannot be copied between the two
     * without conversion.
     */
    private String diasValidez;
    private int estado;
    private String tipo;
    private double latitud;
    private double longitud;
    private float radio;
    private int minutos;

    public long getIdNotificacion() {
        return idNotificacion;
    }

    public int getIdPrograma() {
        return idPrograma;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public long getFechaInicioValidez() {
        return fechaInicioValidez;
    }

    public long getFechaVencimiento() {
        return fechaVencimiento;
    }

    public String getDiasValidez() {
        return diasValidez;
    }

    public int getEstado() {
        return estado;
    }

    public String getTipo() {
        return tipo;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public float getRadio() {
        return radio;
    }

    public int getMinutos() {
        return minutos;
    }
}
