/*
 * Stand-in for the phone's geocoding service (Robolectric has no backend for the synchronous
 * Geocoder.getFromLocationName): "street number, locality, province" is placed at its locality's
 * centre, for the localities the app offers (res/raw/tla_provinces_localities.json); an unknown
 * address is not found. Registered for every run in src/test/resources/robolectric.properties.
 */
package com.prirevio.stubserver;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class DeviceGeocoder {

    /** Locality, province, latitude and longitude of its centre. */
    private static final String[][] PLACES = {
            {"BAHÍA BLANCA", "BUENOS AIRES", "-38.7183", "-62.2663"},
            {"CARMEN DE PATAGONES", "BUENOS AIRES", "-40.7983", "-62.9836"},
            {"LA PLATA", "BUENOS AIRES", "-34.9214", "-57.9545"},
            {"MAR DEL PLATA", "BUENOS AIRES", "-38.0055", "-57.5426"},
            {"CIUDAD AUTÓNOMA BUENOS AIRES", "CIUDAD AUTÓNOMA DE BUENOS AIRES", "-34.6037", "-58.3816"},
            {"TRELEW", "CHUBUT", "-43.2489", "-65.3051"},
            {"PUERTO MADRYN", "CHUBUT", "-42.7692", "-65.0385"},
            {"RAWSON", "CHUBUT", "-43.3002", "-65.1023"},
            {"COMODORO RIVADAVIA", "CHUBUT", "-45.8641", "-67.4966"},
            {"SANTA ROSA", "LA PAMPA", "-36.6203", "-64.2906"},
            {"GENERAL PICO", "LA PAMPA", "-35.6566", "-63.7568"},
            {"NEUQUÉN", "NEUQUÉN", "-38.9516", "-68.0591"},
            {"PLOTTIER", "NEUQUÉN", "-38.9667", "-68.2333"},
            {"CUTRAL CÓ", "NEUQUÉN", "-38.9342", "-69.2300"},
            {"VIEDMA", "RÍO NEGRO", "-40.8135", "-62.9967"},
            {"GENERAL ROCA", "RÍO NEGRO", "-39.0333", "-67.5833"},
            {"SAN CARLOS DE BARILOCHE", "RÍO NEGRO", "-41.1335", "-71.3103"},
            {"CIPOLLETTI", "RÍO NEGRO", "-38.9339", "-67.9903"},
            {"RÍO GALLEGOS", "SANTA CRUZ", "-51.6230", "-69.2168"},
            {"CALETA OLIVIA", "SANTA CRUZ", "-46.4393", "-67.5281"},
            {"EL CALAFATE", "SANTA CRUZ", "-50.3379", "-72.2648"},
            {"USHUAIA", "TIERRA DEL FUEGO", "-54.8019", "-68.3030"},
            {"RÍO GRANDE", "TIERRA DEL FUEGO", "-53.7877", "-67.7095"},
    };

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        // Only the text between the first and second comma is used: it is upper-cased and must
        // match a table entry exactly, accents included, or the list comes back empty, whereas
        // Android's Geocoder resolves free-form text through a backend service. A null name throws
        // NullPointerException here, unlike Android's documented IllegalArgumentException.
        String[] parts = name.split(",");
        String locality = parts.length > 1 ? parts[1].trim().toUpperCase(Locale.ROOT) : "";
        for (String[] p : PLACES) {
            if (p[0].equals(locality) && found.size() < maxResults) {
                Address a = new Address(Locale.getDefault());
                a.setLocality(p[0]);
                a.setAdminArea(p[1]);
                a.setLatitude(Double.parseDouble(p[2]));
                a.setLongitude(Double.parseDouble(p[3]));
                found.add(a);
            }
        }
        return found;
    }
}
