/*
 * Part of the stub server (see StubServer): the offers-catalog and branch-office web pages that the
 * app's catalog WebView opens (res string url_catalogos / url_sucursales: ?ciudad=CITY&provincia=PROV,
 * upper case). The city is looked up in state.cities; an unknown one gets a 404 page. Each catalog
 * page has a button that hands a generated PDF to the app's JavaScript bridge, as the real page does
 * for its blob downloads: Android.processBase64Data("data:application/pdf;base64,...").
 */
package com.prirevio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;

final class CatalogRoutes {

    private CatalogRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET catalogos", req -> page(s.state, req, true));
        s.on("GET sucursales", req -> page(s.state, req, false));
    }

    private static StubServer.Reply page(JsonObject st, StubServer.Req req, boolean catalog) {
        String city = String.valueOf(req.q("ciudad")), prov = String.valueOf(req.q("provincia"));
        JsonObject loc = location(st, prov, city);
        String where = esc(city) + ", " + esc(prov);
        if (loc == null) {
            return html(404, "Sin datos", "<h1>No hay " + (catalog ? "catálogos" : "sucursales") + " para " + where + "</h1>");
        }
        String cp = loc.get("postal_code").getAsString();
        if (!catalog) {
            return html(200, "Sucursales", "<h1>Sucursales de " + where + "</h1><p>Sucursal " + loc.get("loc_id").getAsString()
                    + " (CP " + cp + ")</p><a href=\"tel:0800" + cp + "\">Llamar</a>");
        }
        String pdf = Base64.getEncoder().encodeToString(CardRoutes.pdf(List.of("Catalogo de ofertas", city + ", " + prov)));
        return html(200, "Catálogos", "<h1>Catálogos de " + where + "</h1><button id=\"descargar\" onclick=\""
                + "Android.processBase64Data('data:application/pdf;base64," + pdf + "')\">Descargar catálogo</button>");
    }

    private static JsonObject location(JsonObject st, String prov, String city) {
        for (JsonElement p : st.getAsJsonArray("cities")) {
            if (!p.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(prov)) continue;
            for (JsonElement l : p.getAsJsonObject().getAsJsonArray("locations")) {
                if (l.getAsJsonObject().get("city").getAsString().equalsIgnoreCase(city)) return l.getAsJsonObject();
            }
        }
        return null;
    }

    private static StubServer.Reply html(int status, String title, String body) {
        return StubServer.Reply.text(status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
