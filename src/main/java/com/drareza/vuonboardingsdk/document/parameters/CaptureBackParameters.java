package com.drareza.vuonboardingsdk.document.parameters;

import com.drareza.vuonboardingsdk.document.utils.Constants.Countries;

/**
 * Back capture settings: the prompts shown when the document or its barcode is not read.
 */
public class CaptureBackParameters extends DocumentParameters {
    private String codeNotReadMessage;
    private String documentNotDetectedMessage;
    private String documentNotDetectedTitle;
    private String noLabel;
    private String yesLabel;

    public String getCodeNotReadMessage() {
        return codeNotReadMessage;
    }

    public String getDocumentNotDetectedMessage() {
        return documentNotDetectedMessage;
    }

    public String getDocumentNotDetectedTitle() {
        return documentNotDetectedTitle;
    }

    public String getNoLabel() {
        return noLabel;
    }

    public String getYesLabel() {
        return yesLabel;
    }

    /**
     * The data of these documents is only in the barcode on their back, so the back capture
     * insists on reading it. Argentine (new DNI) and Ecuadorian documents carry it on the front.
     */
    public boolean isBarcodeMandatory() {
        Countries country = Countries.values()[getScanCountryId()];
        return country != Countries.ARGENTINA && country != Countries.ECUADOR && country != Countries.DESCONOCIDO;
    }
}
