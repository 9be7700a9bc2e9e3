package com.prirevio.laanonimaplus.account;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A province as read by Gson from the raw provinces JSON:
 * {"id": "...", "name": "...", "codISO": "...", "locations": ["...", ...]}.
 */
public class Province {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("codISO")
    private String codISO;
    @SerializedName("locations")
    private List<String> locations = new ArrayList<>();

    public Province() {
    }

    public Province(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCodISO() {
        return codISO;
    }

    /**
     * Always an ArrayList (callers cast it).
     */
    public List<String> getLocations() {
        return locations;
    }

    @Override
    public String toString() {
        return name;
    }
}
