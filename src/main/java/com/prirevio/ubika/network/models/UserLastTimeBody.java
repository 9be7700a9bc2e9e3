/*
 * Request body with program, DNI and type as text, set only by the constructor.
 */
package com.prirevio.ubika.network.models;

public class UserLastTimeBody {

    private String program;
    private String dni;
    private String type;

    public UserLastTimeBody(String program, String dni, String type) {
        this.program = program;
        this.dni = dni;
        this.type = type;
    }
}
