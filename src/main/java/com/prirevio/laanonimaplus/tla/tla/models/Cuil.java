package com.prirevio.laanonimaplus.tla.tla.models;

/**
 * A CUIL in three parts; toString gives "pp-nnnnnnnn-s".
 */
public class Cuil {
    public String prefix;
    public String number;
    public int suffix;

    public void setSuffix(int suffix) {
        this.suffix = suffix;
    }

    @Override
    public String toString() {
        return prefix + "-" + number + "-" + suffix;
    }
}
