package com.drareza.vuonboardingsdk.document.utils;

public class Constants {

    /**
     * Countries whose documents the capture can read. A capture's scanCountryId is the value, which
     * is also the position in values().
     */
    public enum Countries {
        ARGENTINA,
        ARGENTINA_ANTIGUO,
        CHILE,
        COLOMBIA,
        ECUADOR,
        EL_SALVADOR,
        PERU,
        PERU_NUEVO,
        PANAMA,
        REPUBLICA_DOMINICANA,
        URUGUAY,
        DESCONOCIDO;

        public int getValue() {
            return ordinal();
        }
    }
}
