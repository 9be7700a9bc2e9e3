/*
 * Read-only entry for one queued delivery of a notification. It holds its own ids, two tokens,
 * content and status, plus the nested Notification definition that Gson binds from the JSON key
 * notificacion. The lifecycle values programada, enviada, mostrada, recibida and abierta are
 * primitive longs, so a value that is absent reads as 0 rather than null.
 */
package com.prirevio.ubika.network.models;

import com.google.gson.annotations.SerializedName;

public class NotificationQueue implements GenericData {

    private long idNotificacionCola;
    /**
     * An int here, whereas Notification.getIdNotificacion returns a long.
     */
    private int idNotificacion;
    private int idPrograma;
    private String token;
    private String tokenp;
    private String contenido;
    private long fechaVencimiento;
    private int diasValidez;
    private long programada;
    private long enviada;
    /**
     * Kept as a String here, while Notification.estado is an int.
     */
    private String estado;
    private boolean ejecutadas;
    private long mostrada;
    private long recibida;
    private long abierta;
    /**
     * Bound to the JSON key notificacion. Renaming the Java field keeps the mapping; changing the
     * annotation breaks it.
     */
    @SerializedName("notificacion")
    private Notification notification;

    public long getIdNotificacionCola() {
        return idNotificacionCola;
    }

    public int getIdNotificacion() {
        return idNotificacion;
    }

    public int getIdPrograma() {
        return idPrograma;
    }

    public String getToken() {
        return token;
    }

    public String getTokenp() {
        return tokenp;
    }

    public String getContenido() {
        return contenido;
    }

    public long getFechaVencimiento() {
        return fechaVencimiento;
    }

    public int getDiasValidez() {
        return diasValidez;
    }

    public long getProgramada() {
        return programada;
    }

    public long getEnviada() {
        return enviada;
    }

    public String getEstado() {
        return estado;
    }

    public boolean isEjecutadas() {
        return ejecutadas;
    }

    public long getMostrada() {
        return mostrada;
    }

    public long getRecibida() {
        return recibida;
    }

    public long getAbierta() {
        return abierta;
    }

    public Notification getNotification() {
        return notification;
    }
}
