/*
 * Gson model that reads an alert's DESCRIPCION and ACCION JSON fields into description and action.
 */
package com.prirevio.laanonimaplus.alert;

import com.google.gson.annotations.SerializedName;

public class Content {
    @SerializedName("DESCRIPCION")
    private String description;

    @SerializedName("ACCION")
    private String action;

    public String getAction() {
        return action;
    }

    public String getDescription() {
        return description;
    }


}
