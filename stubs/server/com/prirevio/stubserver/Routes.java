/*
 * Part of the stub server (see StubServer): the routes of each backend, computed from the request
 * and the server's state. Paths follow the app's Retrofit interfaces.
 */
package com.prirevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Routes {

    private Routes() {
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "OK");
        if (data != null) o.add("data", StubServer.GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(String code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ERROR");
        o.addProperty("errorCode", code);
        o.addProperty("errorDescription", description);
        return o;
    }

    /** Compares dotted version numbers: negative when a < b. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static void register(StubServer s) {
        JsonObject st = s.state;
        ubika(s, "GET checkVersion", req -> {
            JsonObject v = st.getAsJsonObject("version");
            String app = req.q("appVersion") == null ? "0" : req.q("appVersion");
            JsonObject r = new JsonObject();
            r.addProperty("update", compareVersions(app, v.get("minimum").getAsString()) < 0 ? "required"
                    : compareVersions(app, v.get("latest").getAsString()) < 0 ? "optional" : "no");
            r.addProperty("version", v.get("latest").getAsString());
            r.addProperty("store", v.get("store").getAsString());
            return ok(r);
        });
        ubika(s, "GET configurations", req -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : st.getAsJsonObject("configurations").entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("key", e.getKey());
                c.addProperty("value", e.getValue().getAsString().replace("{base}", s.baseUrl));
                list.add(c);
            }
            return ok(list);
        });
        ubika(s, "GET getCvs", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : st.getAsJsonArray("cvs")) {
                if (req.q("classifier") == null
                        || c.getAsJsonObject().get("classifier").getAsString().equals(req.q("classifier"))) list.add(c);
            }
            return ok(list);
        });
        ubika(s, "POST registerPushOptIn", req -> {
            st.getAsJsonObject("optIns").add(req.json().get("deviceId").getAsString(), req.json());
            return ok(null);
        });
        ubika(s, "POST userLastTime", req -> {
            JsonObject user = user(st, req.json().get("dni").getAsString());
            if (user == null) return fail("ERR_USER", "El usuario no existe.");
            user.addProperty("lastTime", System.currentTimeMillis());
            return ok(null);
        });
        ubika(s, "GET user", req -> {
            JsonObject user = user(st, req.q("identifier"));
            return user == null ? fail("ERR_UPDATE", "El usuario no existe.") : ok(publicUser(user));
        });
        // Static files: the city catalog that Splash downloads.
        s.on("GET files/sucursales.json", req -> new StubServer.Reply(200, "application/json; charset=utf-8",
                StubServer.GSON.toJson(st.get("cities")).getBytes(StandardCharsets.UTF_8)));
        // The pictures the seed names (banners, products): plain placeholders, a colour for each name.
        Matcher picture = Pattern.compile("\\{base}(files/img/[\\w-]+\\.png)").matcher(st.toString());
        while (picture.find()) {
            String path = picture.group(1);
            s.on("GET " + path, req -> new StubServer.Reply(200, "image/png", placeholder(path)));
        }
        AccountRoutes.register(s);
        CouponRoutes.register(s);
        NotificationRoutes.register(s);
        SavingsRoutes.register(s);
        EtradeRoutes.register(s);
        PromoRoutes.register(s);
        CardRoutes.register(s);
        OnboardingRoutes.register(s);
        LoansRoutes.register(s);
        CatalogRoutes.register(s);
    }

    /** A 96x48 PNG of one colour, chosen by the name. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 96, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A Ubika route: refuses requests without one of the seed's API keys. */
    static void ubika(StubServer s, String key, StubServer.Route route) {
        String[] mp = key.split(" ", 2);
        s.on(mp[0] + " ubika/" + mp[1], req -> {
            String apiKey = req.headers.get("x-api-key");
            for (JsonElement k : s.state.getAsJsonArray("apiKeys")) {
                if (k.getAsString().equals(apiKey)) return route.handle(req);
            }
            return StubServer.Reply.text(401, "application/json", StubServer.GSON.toJson(fail("ERR_API_KEY", "API key inválida")));
        });
    }

    static JsonObject user(JsonObject st, String dni) {
        if (dni == null) return null;
        for (JsonElement u : st.getAsJsonArray("users")) {
            if (dni.equals(u.getAsJsonObject().get("dni").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }

    /** The user as the app reads it: id, access token, activation and the attribute list. */
    static JsonObject publicUser(JsonObject u) {
        JsonObject r = new JsonObject();
        r.addProperty("id", u.get("id").getAsString());
        r.addProperty("access_token", "tok-" + u.get("id").getAsString() + "-" + System.nanoTime());
        r.addProperty("active", u.get("active").getAsBoolean());
        r.addProperty("vinculado", u.has("vinculado") && u.get("vinculado").getAsBoolean());
        JsonArray attrs = new JsonArray();
        for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("atributos").entrySet()) {
            JsonObject a = new JsonObject();
            a.addProperty("id", e.getKey());
            a.add("value", e.getValue());
            attrs.add(a);
        }
        r.add("atributos", attrs);
        return r;
    }
}
