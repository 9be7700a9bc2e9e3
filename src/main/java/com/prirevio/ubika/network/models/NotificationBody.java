/*
 * Request body reporting a notification's state for one device within a program; its four text
 * fields are fixed by the constructor and have no getters.
 */
package com.prirevio.ubika.network.models;

public class NotificationBody {

    private String program;
    private String deviceId;
    private String idNotificacion;
    /**
     * R received, M shown, A opened.
     */
    private String estado;

    public NotificationBody(String program, String deviceId, String idNotificacion, String estado) {
        this.program = program;
        this.deviceId = deviceId;
        this.idNotificacion = idNotificacion;
        this.estado = estado;
    }
}
