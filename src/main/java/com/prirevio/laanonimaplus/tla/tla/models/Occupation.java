package com.prirevio.laanonimaplus.tla.tla.models;

/**
 * Spinner entry of the old more-data screen; toString is the text shown.
 */
public class Occupation {
    private final String id;
    private final String description;

    public Occupation(String id, String description) {
        this.id = id;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return description;
    }
}
