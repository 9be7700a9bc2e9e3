/*
 * Request body holding a program, a user id and locality codes, all set once by the constructor
 * and never changed in this class.
 */
package com.prirevio.ubika.network.models;

public class ActivateCouponsWithLocalityBody {

    private Long program;
    private Long userId;
    /**
     * Comma-separated locality codes, for example "123,-19".
     */
    private String cvs;

    public ActivateCouponsWithLocalityBody(Long program, Long userId, String cvs) {
        this.program = program;
        this.userId = userId;
        this.cvs = cvs;
    }
}
