/*
 * Part of the stub server (see StubServer): the giveaways platform (Easy Promos), the price
 * scanner's product lookup, and the plain web pages the app's WebViews open.
 * state.easyPromos: promotionId → {title, description, start_date, end_date (ISO local date-time),
 *   participants: external_id → {first_name, last_name, email, lt}}; the status is computed from the
 *   dates: "pending" before start_date, "expired" after end_date, else "active".
 * state.webPages: name → title, served as a small HTML page at web/<name>; easypromos/sorteos?lt= is the
 *   giveaways page, served only for a login token autoLoginEasyPromos handed out.
 */
package com.prirevio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.UUID;

import static com.prirevio.stubserver.AccountRoutes.str;

final class PromoRoutes {

    private PromoRoutes() {
    }

    static void register(StubServer s) {
        JsonObject st = s.state;
        if (!st.has("easyPromos")) st.add("easyPromos", new JsonObject());

        s.on("GET easypromos/getPromotionStatus", req -> {
            JsonObject p = st.getAsJsonObject("easyPromos").getAsJsonObject(String.valueOf(req.q("promotionId")));
            if (p == null) return error(404, 404, "Promotion not found");
            JsonObject r = new JsonObject();
            r.addProperty("id", req.q("promotionId"));
            for (String k : new String[]{"title", "description", "start_date", "end_date"}) r.add(k, p.get(k));
            r.addProperty("status", status(p));
            r.addProperty("timezone", "America/Argentina/Buenos_Aires");
            return r;
        });

        // Signs the user in to the promotion (registering them on first use) and hands out a login token.
        s.on("POST easypromos/autoLoginEasyPromos", req -> {
            JsonObject p = st.getAsJsonObject("easyPromos").getAsJsonObject(String.valueOf(req.q("promotionId")));
            if (p == null) return error(404, 404, "Promotion not found");
            if (!"active".equals(status(p))) return error(400, 20, "The promotion is not active");
            JsonObject b = req.json();
            String id = str(b, "external_id"), email = str(b, "email");
            if (id == null || !id.matches("\\d{7,8}") || email == null || !email.contains("@")) {
                return error(400, 10, "external_id and email are required");
            }
            if (!p.has("participants")) p.add("participants", new JsonObject());
            JsonObject user = p.getAsJsonObject("participants").getAsJsonObject(id);
            boolean registered = user != null;
            if (user == null) p.getAsJsonObject("participants").add(id, user = new JsonObject());
            for (String k : new String[]{"first_name", "last_name", "email"}) user.add(k, b.get(k));
            user.addProperty("lt", UUID.randomUUID().toString().replace("-", ""));
            JsonObject r = new JsonObject();
            r.add("lt", user.get("lt"));
            r.addProperty("registered", registered);
            return r;
        });

        // The giveaways page the app opens with a login token: only a token handed out above signs anyone in.
        s.on("GET easypromos/sorteos", req -> {
            for (Map.Entry<String, JsonElement> p : st.getAsJsonObject("easyPromos").entrySet()) {
                JsonObject people = p.getValue().getAsJsonObject().getAsJsonObject("participants");
                if (people == null) continue;
                for (Map.Entry<String, JsonElement> u : people.entrySet()) {
                    if (String.valueOf(str(u.getValue().getAsJsonObject(), "lt")).equals(req.q("lt"))) {
                        return page(200, str(p.getValue().getAsJsonObject(), "title") + ": "
                                + str(u.getValue().getAsJsonObject(), "first_name") + " participa");
                    }
                }
            }
            return page(401, "Sesión inválida");
        });

        // Same lookup and token check as the coupon-price route; a code the branch doesn't sell is a failure.
        StubServer.Route prices = s.route("GET etrade/getCouponFoodInfoProducts");
        s.on("GET etrade/getScannedProductPrice", req -> {
            Object out = prices.handle(req);
            if (out instanceof JsonObject && ((JsonObject) out).getAsJsonArray("respuesta").isEmpty()) {
                ((JsonObject) out).addProperty("exito", false);
                ((JsonObject) out).addProperty("respuesta", "Producto no encontrado");
            }
            return out;
        });

        if (st.has("webPages")) {
            for (Map.Entry<String, JsonElement> e : st.getAsJsonObject("webPages").entrySet()) {
                s.on("GET web/" + e.getKey(), req -> page(200, e.getValue().getAsString()));
            }
        }
    }

    /** A small HTML page with this title as its heading. */
    private static StubServer.Reply page(int http, String title) {
        return StubServer.Reply.text(http, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    private static String status(JsonObject p) {
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(LocalDateTime.parse(p.get("start_date").getAsString()))) return "pending";
        return now.isAfter(LocalDateTime.parse(p.get("end_date").getAsString())) ? "expired" : "active";
    }

    private static StubServer.Reply error(int http, int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return StubServer.Reply.text(http, "application/json; charset=utf-8", StubServer.GSON.toJson(r));
    }
}
