/*
 * Read-only user profile from Gson, in which email, document, first name and last name each arrive
 * as an Atributes object under a Spanish JSON key. The string getters unwrap the value and return
 * null on any exception, whether the object was missing or its value was not a String. The access
 * token and linked flag are plain fields with setters.
 */
package com.prirevio.ubika.network.models;

import com.google.gson.annotations.SerializedName;

public class UserGet implements GenericData {

    private String access_token;

    @SerializedName("vinculado")
    private boolean vinculated;

    /**
     * The four Atributes fields are package-private, so code in this package can read them without
     * the unwrapping getters.
     */
    @SerializedName("email")
    Atributes email;

    @SerializedName("documento")
    Atributes document;

    @SerializedName("nombre")
    Atributes firstName;

    @SerializedName("apellido")
    Atributes lastName;

    @SerializedName("activationStatus")
    int activationStatus;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public boolean isVinculated() {
        return vinculated;
    }

    public void setVinculated(boolean vinculado) {
        this.vinculated = vinculado;
    }

    /**
     * Returns null both when lastName was absent, because a NullPointerException is thrown on the
     * null field, and when its value is not a String, because a ClassCastException is thrown. Both
     * are caught, so callers cannot tell the two cases apart.
     */
    public String getLastName() {
        try {
            return (String) lastName.getValue();
        } catch (Exception ignored) {}

        return null;
    }

    /**
     * Returns the stored int directly, which is 0 when activationStatus was absent from the JSON.
     */
    public int getActivationStatus() {
        try {
            return activationStatus;
        } catch (Exception ignored) {}

        return 0;
    }

    /**
     * Unwraps the value the same way as getLastName, returning null when the value is missing or
     * is not a String.
     */
    public String getDocument() {
        try {
            return (String) document.getValue();
        } catch (Exception ignored) {}

        return null;
    }

    public String getFirstName() {
        try {
            return (String) firstName.getValue();
        } catch (Exception ignored) {}

        return null;
    }

    public String getEmail() {
        try {
            return (String) email.getValue();
        } catch (Exception ignored) {}

        return null;
    }

}
