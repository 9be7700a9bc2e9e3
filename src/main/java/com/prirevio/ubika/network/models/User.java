/*
 * Mutable user model with an attribute list that Gson binds from the JSON key atributos. getAttr
 * and setAttr treat that list as a small key-value store keyed on each attribute's id, using a
 * linear scan. setAttr creates the list on demand, while getAttr tolerates its absence, so either
 * method can be called on a user whose JSON had no atributos.
 */
package com.prirevio.ubika.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class User implements GenericData {

    private String access_token;
    private String id;

    /**
     * Null when the JSON key atributos is absent; both getAttr and setAttr handle that case.
     */
    @SerializedName("atributos")
    private List<Atributes> atributes;
    private boolean active;

    @SerializedName("vinculado")
    private boolean vinculated;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getId() {
        return id;
    }

    public List<Atributes> getAtributes() {
        return atributes;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVinculated() {
        return vinculated;
    }

    public void setVinculated(boolean vinculated) {
        this.vinculated = vinculated;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns the value of the first attribute whose id equals key, or null when the list is null
     * or no id matches. A null value stored under key therefore looks the same as a missing one.
     * An attribute whose getId() returns null throws NullPointerException, because equals is
     * called on that id.
     */
    public Object getAttr(String key) {
        if (atributes != null) {
            for (Atributes atr : atributes) {
                if (atr.getId().equals(key)) {
                    return atr.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Replaces the first attribute whose id equals key, or appends when no such attribute exists.
     */
    public void setAttr(String key, Object value) {
        // Creating the list here lets the first setAttr succeed on a user deserialized without
        // atributos.
        if (atributes == null) {
            atributes = new ArrayList<>();
        }
        // Built before the scan, so the same object is used whether it replaces an entry or is
        // appended.
        Atributes atr = new Atributes(key, value);
        for (int i = 0; i < atributes.size(); i++) {
            if (atributes.get(i).getId().equals(key)) {
                // Replaces the entry in place and keeps its position. Returning at the first match
                // leaves any later entry with the same id untouched.
                atributes.set(i, atr);
                return;
            }
        }
        atributes.add(atr);
    }

}
