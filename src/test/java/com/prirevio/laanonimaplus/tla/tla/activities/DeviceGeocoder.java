package com.prirevio.laanonimaplus.tla.tla.activities;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoding service: "street number, locality, province" is placed at its locality's
 * centre, for the localities it knows; others are not found.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    private static final String[][] PLACES = {
            {"SAN CARLOS DE BARILOCHE", "-41.1335", "-71.3103"},
            {"GENERAL ROCA", "-39.0333", "-67.5833"},
            {"TRELEW", "-43.2489", "-65.3051"},
    };

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        String[] parts = name.split(",");
        String locality = parts.length > 1 ? parts[1].trim().toUpperCase(Locale.ROOT) : "";
        for (String[] p : PLACES) {
            if (p[0].equals(locality) && found.size() < maxResults) {
                Address a = new Address(Locale.getDefault());
                a.setLocality(p[0]);
                a.setLatitude(Double.parseDouble(p[1]));
                a.setLongitude(Double.parseDouble(p[2]));
                found.add(a);
            }
        }
        return found;
    }
}
