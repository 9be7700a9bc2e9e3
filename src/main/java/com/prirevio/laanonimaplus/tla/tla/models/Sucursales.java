/*
 * Wraps a list of branch offices, each with its data kept as strings. The coordinate getters parse
 * latitude and longitude on every call instead of storing doubles.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

import java.util.ArrayList;

/**
 * Reply of obtenerSucursales: the list of branch offices.
 */
public class Sucursales {
    /**
     * Null until filled; getSucursales returns this list itself, so changes made by a caller show
     * here too.
     */
    private ArrayList<Sucursal> sucursales;

    public ArrayList<Sucursal> getSucursales() {
        return sucursales;
    }

    public static class Sucursal {
        private String number;
        private String title;
        private String address;
        private String province;
        private String locality;
        private String telephone;
        private String latitude;
        private String longitude;

        public String getNumber() {
            return number;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getLocality() {
            return locality;
        }

        public String getTelephone() {
            return telephone;
        }

        /**
         * Parses on each call: a null latitude throws NullPointerException and non-numeric text
         * NumberFormatException, while "-38.7" gives -38.7.
         */
        public double getLatitudeDouble() {
            return Double.parseDouble(latitude);
        }

        public double getLongitudeDouble() {
            return Double.parseDouble(longitude);
        }
    }
}
