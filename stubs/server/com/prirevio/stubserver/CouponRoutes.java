/*
 * Part of the stub server (see StubServer): the loyalty platform's banners and coupons, and the
 * e-commerce price lookup of the products a coupon covers.
 * state.promotions: banners, each with a cvs tag list such as "2001,1" (banner kind, locality code).
 * state.coupons: {idCupon, externalId, externalIdWeb, users?: [userId], promotion{..., cvs}}; a
 *   coupon with a users list is only given to those users. Locality code -19 means every locality.
 * state.couponStates: userId → idCupon → {state, fechaActivacion, fechaUso}; a coupon without an
 *   entry is the user's and still inactive (state 2). 3 = activated, 4 = used.
 * state.couponsMaintenance: true makes the coupon list and the activation answer MAINTENANCE.
 * state.products: ean → {codigo, descripcion, precioActual, precioAnterior, infoAdicional, fotos,
 *   fotosSecundarias, offices: [office]}.
 * Promotions given "validDays" get desde/hasta/expDate from today when the routes are registered.
 */
package com.prirevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.prirevio.stubserver.AccountRoutes.str;
import static com.prirevio.stubserver.Routes.fail;
import static com.prirevio.stubserver.Routes.ok;
import static com.prirevio.stubserver.Routes.ubika;

final class CouponRoutes {

    static final long DAY = 86_400_000L;
    static final int INACTIVE = 2, ACTIVATED = 3, USED = 4;

    private CouponRoutes() {
    }

    static void register(StubServer s) {
        JsonObject st = s.state;
        for (String k : new String[]{"promotions", "coupons"}) if (!st.has(k)) st.add(k, new JsonArray());
        if (!st.has("couponStates")) st.add("couponStates", new JsonObject());
        long now = System.currentTimeMillis();
        for (JsonElement p : st.getAsJsonArray("promotions")) dates(p.getAsJsonObject(), now);
        for (JsonElement c : st.getAsJsonArray("coupons")) dates(c.getAsJsonObject().getAsJsonObject("promotion"), now);

        // Banners whose cvs tags hold every tag of one of the ";"-separated groups of the cvs query.
        StubServer.Route promotions = req -> ok(banners(s, req.q("cvs"), req.q("activeonly")));
        ubika(s, "GET promotions", promotions);
        ubika(s, "GET promotionsLinkedGroups", promotions);
        ubika(s, "GET promotionsGroups", req -> {
            JsonArray groups = new JsonArray();
            for (String g : groupsOf(req.q("cvs"))) {
                JsonObject item = new JsonObject();
                item.addProperty("cvs", g);
                item.add("promotions", banners(s, g, req.q("activeonly")));
                groups.add(item);
            }
            return ok(groups);
        });

        // One group per locality of "<loc>;-19", each with the user's coupons for it.
        ubika(s, "GET couponsGroups", req -> {
            if (st.has("couponsMaintenance") && st.get("couponsMaintenance").getAsBoolean()) {
                return fail("MAINTENANCE", "Los cupones están en mantenimiento");
            }
            JsonObject u = userById(st, req.q("userId"));
            if (u == null) return fail("ERR_USER", AccountRoutes.NO_USER);
            JsonArray groups = new JsonArray();
            for (String loc : groupsOf(req.q("cvs"))) {
                JsonArray list = new JsonArray();
                for (JsonObject c : coupons(st, u, loc)) {
                    if (!"false".equals(req.q("activeonly")) && !current(c.getAsJsonObject("promotion"))) continue;
                    list.add(coupon(s, u, c));
                }
                JsonObject g = new JsonObject();
                g.addProperty("cvs", loc);
                g.add("coupons", list);
                groups.add(g);
            }
            return ok(groups);
        });

        ubika(s, "GET haveCouponsWithLocality", req -> {
            JsonObject u = userById(st, req.q("userId"));
            if (u == null) return fail("ERR_USER", AccountRoutes.NO_USER);
            JsonObject r = new JsonObject();
            r.addProperty("haveCoupons", !inactive(st, u, req.q("cvs")).isEmpty());
            return ok(r);
        });

        ubika(s, "POST activateCouponsWithLocality", req -> {
            if (st.has("couponsMaintenance") && st.get("couponsMaintenance").getAsBoolean()) {
                return fail("MAINTENANCE", "Los cupones están en mantenimiento");
            }
            JsonObject u = userById(st, str(req.json(), "userId"));
            if (u == null) return fail("ERR_USER", AccountRoutes.NO_USER);
            List<JsonObject> todo = inactive(st, u, str(req.json(), "cvs"));
            for (JsonObject c : todo) {
                JsonObject cs = new JsonObject();
                cs.addProperty("state", ACTIVATED);
                cs.addProperty("fechaActivacion", String.valueOf(System.currentTimeMillis()));
                states(st, u).add(c.get("idCupon").getAsString(), cs);
            }
            JsonObject r = new JsonObject();
            r.addProperty("status", 0);
            r.addProperty("message", todo.size() + " cupones activados");
            return ok(r);
        });

        // Prices of the listed EANs ("ean1, ean2") at one branch, for the header Token = TICKET_EXTERNAL_KEY.
        s.on("GET etrade/getCouponFoodInfoProducts", req -> {
            JsonObject r = new JsonObject();
            if (!st.getAsJsonObject("configurations").get("TICKET_EXTERNAL_KEY").getAsString().equals(req.headers.get("token"))) {
                r.addProperty("exito", false);
                r.addProperty("respuesta", "Token inválido");
                return StubServer.Reply.text(401, "application/json; charset=utf-8", StubServer.GSON.toJson(r));
            }
            JsonArray list = new JsonArray();
            JsonObject catalog = st.has("products") ? st.getAsJsonObject("products") : new JsonObject();
            for (String ean : req.q("products") == null ? new String[0] : req.q("products").split(",")) {
                JsonObject p = catalog.getAsJsonObject(ean.trim());
                if (p == null || !has(p.getAsJsonArray("offices"), req.q("office"))) continue;
                JsonObject prod = p.deepCopy();
                prod.remove("offices");
                prod.addProperty("ean", ean.trim());
                JsonObject item = new JsonObject();
                item.add("producto", JsonParser.parseString(StubServer.GSON.toJson(prod).replace("{base}", s.baseUrl)));
                list.add(item);
            }
            r.addProperty("exito", true);
            r.add("respuesta", list);
            return r;
        });
    }

    private static JsonArray banners(StubServer s, String cvs, String activeonly) {
        List<String> groups = groupsOf(cvs);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.state.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if ("true".equals(activeonly) && !current(p)) continue;
            Set<String> tags = tags(str(p, "cvs"));
            boolean match = groups.isEmpty();
            for (String g : groups) match |= tags.containsAll(tags(g));
            if (match) found.add(p);
        }
        found.sort(Comparator.comparingInt((JsonObject p) -> p.has("priority") ? p.get("priority").getAsInt() : 0)
                .thenComparingInt(p -> p.get("id").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject p : found) out.add(withBase(s, p));
        return out;
    }

    private static List<String> groupsOf(String cvs) {
        List<String> out = new ArrayList<>();
        if (cvs != null) for (String g : cvs.split(";")) if (!g.isBlank()) out.add(g.trim());
        return out;
    }

    private static Set<String> tags(String cvs) {
        Set<String> out = new HashSet<>();
        if (cvs != null) for (String t : cvs.split("[,\\s]+")) if (!t.isEmpty()) out.add(t);
        return out;
    }

    private static void dates(JsonObject p, long now) {
        if (p == null || !p.has("validDays") || p.has("hasta")) return;
        long from = now - now % DAY - DAY;
        p.addProperty("desde", from);
        p.addProperty("hasta", from + (p.get("validDays").getAsLong() + 1) * DAY);
        p.addProperty("expDate", p.get("hasta").getAsLong());
    }

    private static boolean current(JsonObject p) {
        long now = System.currentTimeMillis();
        return (!p.has("desde") || p.get("desde").getAsLong() <= now) && (!p.has("hasta") || p.get("hasta").getAsLong() >= now);
    }

    static JsonObject userById(JsonObject st, String id) {
        for (JsonElement u : st.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsString().equals(id)) return u.getAsJsonObject();
        }
        return null;
    }

    private static boolean has(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** The user's coupons tagged with locality loc. */
    private static List<JsonObject> coupons(JsonObject st, JsonObject u, String loc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("users") && !has(c.getAsJsonArray("users"), u.get("id").getAsString())) continue;
            if (tags(str(c.getAsJsonObject("promotion"), "cvs")).contains(loc)) out.add(c);
        }
        return out;
    }

    /** The user's current, not yet activated coupons for the localities "<loc>,-19". */
    private static List<JsonObject> inactive(JsonObject st, JsonObject u, String localities) {
        List<JsonObject> out = new ArrayList<>();
        for (String loc : localities == null ? new String[0] : localities.split(",")) {
            for (JsonObject c : coupons(st, u, loc.trim())) {
                if (!out.contains(c) && current(c.getAsJsonObject("promotion")) && state(st, u, c) == INACTIVE) out.add(c);
            }
        }
        return out;
    }

    private static JsonObject states(JsonObject st, JsonObject u) {
        JsonObject all = st.getAsJsonObject("couponStates");
        if (!all.has(u.get("id").getAsString())) all.add(u.get("id").getAsString(), new JsonObject());
        return all.getAsJsonObject(u.get("id").getAsString());
    }

    private static int state(JsonObject st, JsonObject u, JsonObject c) {
        JsonObject cs = states(st, u).getAsJsonObject(c.get("idCupon").getAsString());
        return cs == null ? INACTIVE : cs.get("state").getAsInt();
    }

    /** The coupon as the app reads it (Coupon), with this user's state. */
    private static JsonObject coupon(StubServer s, JsonObject u, JsonObject c) {
        JsonObject out = new JsonObject();
        int id = c.get("idCupon").getAsInt();
        out.addProperty("idCupon", id);
        out.addProperty("idPrograma", 37);
        out.addProperty("idCuponConfiguracion", "CFG-" + id);
        out.addProperty("idUsuario", u.get("id").getAsInt());
        out.addProperty("visibleUid", u.get("id").getAsString() + "-" + id);
        for (String k : Arrays.asList("externalId", "externalIdWeb")) if (c.has(k)) out.add(k, c.get(k));
        out.addProperty("state", INACTIVE);
        JsonObject cs = states(s.state, u).getAsJsonObject(String.valueOf(id));
        if (cs != null) for (String k : cs.keySet()) out.add(k, cs.get(k));
        out.add("promotion", withBase(s, c.getAsJsonObject("promotion")));
        return out;
    }

    private static JsonElement withBase(StubServer s, JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("validDays");
        return JsonParser.parseString(StubServer.GSON.toJson(copy).replace("{base}", s.baseUrl));
    }
}
