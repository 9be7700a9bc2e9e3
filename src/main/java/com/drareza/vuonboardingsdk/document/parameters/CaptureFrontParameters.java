package com.drareza.vuonboardingsdk.document.parameters;

import com.drareza.vuonboardingsdk.document.utils.Constants.Countries;

/**
 * Front capture settings: the document's face and, for some countries, its barcode.
 */
public class CaptureFrontParameters extends DocumentParameters {
    private String exitLabel;
    private String faceNotFoundMessage;
    private String faceNotFoundTitle;
    private String okLabel;

    public String getExitLabel() {
        return exitLabel;
    }

    public String getFaceNotFoundMessage() {
        return faceNotFoundMessage;
    }

    public String getFaceNotFoundTitle() {
        return faceNotFoundTitle;
    }

    public String getOkLabel() {
        return okLabel;
    }

    /**
     * Front sides of every known country's document carry the holder's photo.
     */
    public boolean hasFace() {
        return Countries.values()[getScanCountryId()] != Countries.DESCONOCIDO;
    }

    /**
     * The Argentine (new DNI) and Ecuadorian fronts carry a barcode, read with the formats
     * DocumentFrontActivity picks for them.
     */
    public boolean hasBarcode() {
        Countries country = Countries.values()[getScanCountryId()];
        return country == Countries.ARGENTINA || country == Countries.ECUADOR;
    }
}
