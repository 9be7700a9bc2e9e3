/*
 * Checks connectivity through ConnectivityManager's active network; it keeps no state, so one
 * instance can serve any context.
 */
package com.prirevio.laanonimaplus.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionTester {

    /**
     * True when the device has an active, connected network.
     */
    public boolean testConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; that case counts as no connection.
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
