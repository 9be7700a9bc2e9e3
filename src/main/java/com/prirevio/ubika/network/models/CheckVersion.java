/*
 * Read-only result with three string fields; any field not filled from outside stays null.
 */
package com.prirevio.ubika.network.models;

public class CheckVersion implements GenericData {

    private String update;
    private String version;
    private String store;

    public String getUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    public String getStore() {
        return store;
    }
}
