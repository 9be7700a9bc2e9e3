/*
 * Part of the stub server (see StubServer): the loyalty platform's push notifications.
 * state.notifications: {idNotificacion, descripcion, accion, diasValidez, sentDaysAgo}; each one
 *   was sent to every device registered in state.optIns (its "enviada" is set from sentDaysAgo
 *   when the routes are registered).
 * state.notificationStates: deviceId → idNotificacion → {estado, recibida, mostrada, abierta};
 *   estado moves E (sent) → R (received) → M (shown) → A (opened) and never back.
 */
package com.prirevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.prirevio.stubserver.AccountRoutes.str;
import static com.prirevio.stubserver.Routes.fail;
import static com.prirevio.stubserver.Routes.ok;
import static com.prirevio.stubserver.Routes.ubika;

final class NotificationRoutes {

    private static final String STATES = "ERMA";

    private NotificationRoutes() {
    }

    static void register(StubServer s) {
        JsonObject st = s.state;
        if (!st.has("notifications")) st.add("notifications", new JsonArray());
        if (!st.has("notificationStates")) st.add("notificationStates", new JsonObject());
        long now = System.currentTimeMillis();
        for (JsonElement e : st.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.has("enviada")) n.addProperty("enviada", now - n.get("sentDaysAgo").getAsLong() * CouponRoutes.DAY);
        }

        // The device's queue. estado "E" asks for everything sent (whatever it became since);
        // any other estado, and a non-empty accion, filter exactly.
        ubika(s, "GET getNotifications", req -> {
            String device = req.q("token"), estado = req.q("estado"), accion = req.q("accion");
            JsonArray list = new JsonArray();
            if (device == null || !st.getAsJsonObject("optIns").has(device)) return ok(list);
            for (JsonElement e : st.getAsJsonArray("notifications")) {
                JsonObject n = e.getAsJsonObject();
                JsonObject ds = state(st, device, n.get("idNotificacion").getAsString());
                String current = str(ds, "estado");
                if (estado != null && !estado.isEmpty() && !"E".equals(estado) && !estado.equals(current)) continue;
                if (accion != null && !accion.isEmpty() && !str(n, "accion").split(" ")[0].equals(accion)) continue;
                list.add(queued(st, device, n, ds));
            }
            return ok(list);
        });

        ubika(s, "PUT updateNotification", req -> {
            JsonObject b = req.json();
            String device = str(b, "deviceId"), id = str(b, "idNotificacion"), estado = str(b, "estado");
            JsonObject n = null;
            for (JsonElement e : st.getAsJsonArray("notifications")) {
                if (e.getAsJsonObject().get("idNotificacion").getAsString().equals(id)) n = e.getAsJsonObject();
            }
            if (device == null || n == null || estado == null || estado.length() != 1 || STATES.indexOf(estado) < 1) {
                return fail("ERR_NOTIFICATION", "ERROR");
            }
            JsonObject ds = state(st, device, id);
            String stamp = estado.equals("R") ? "recibida" : estado.equals("M") ? "mostrada" : "abierta";
            if (!ds.has(stamp)) ds.addProperty(stamp, System.currentTimeMillis());
            if (STATES.indexOf(estado) > STATES.indexOf(str(ds, "estado"))) ds.addProperty("estado", estado);
            return ok(null);
        });
    }

    private static JsonObject state(JsonObject st, String device, String id) {
        JsonObject all = st.getAsJsonObject("notificationStates");
        if (!all.has(device)) all.add(device, new JsonObject());
        JsonObject byId = all.getAsJsonObject(device);
        if (!byId.has(id)) {
            JsonObject ds = new JsonObject();
            ds.addProperty("estado", "E");
            byId.add(id, ds);
        }
        return byId.getAsJsonObject(id);
    }

    /** A NotificationQueue: contenido is the JSON text {DESCRIPCION, ACCION}. */
    private static JsonObject queued(JsonObject st, String device, JsonObject n, JsonObject ds) {
        long sent = n.get("enviada").getAsLong();
        int days = n.get("diasValidez").getAsInt();
        JsonObject content = new JsonObject();
        content.addProperty("DESCRIPCION", str(n, "descripcion"));
        content.addProperty("ACCION", str(n, "accion"));
        JsonObject def = new JsonObject();
        def.add("idNotificacion", n.get("idNotificacion"));
        def.addProperty("idPrograma", 37);
        def.add("descripcion", n.get("descripcion"));
        def.addProperty("fechaInicioValidez", sent);
        def.addProperty("fechaVencimiento", sent + days * CouponRoutes.DAY);
        def.addProperty("diasValidez", String.valueOf(days));
        def.addProperty("estado", 1);
        def.addProperty("tipo", "PUSH");
        JsonObject q = new JsonObject();
        q.addProperty("idNotificacionCola", n.get("idNotificacion").getAsLong() * 100_000 + (device.hashCode() & 0xffff));
        q.add("idNotificacion", n.get("idNotificacion"));
        q.addProperty("idPrograma", 37);
        q.addProperty("token", device);
        JsonObject optIn = st.getAsJsonObject("optIns").getAsJsonObject(device);
        if (optIn.has("token")) q.add("tokenp", optIn.get("token"));
        q.addProperty("contenido", content.toString());
        q.addProperty("fechaVencimiento", sent + days * CouponRoutes.DAY);
        q.addProperty("diasValidez", days);
        q.addProperty("programada", sent);
        q.addProperty("enviada", sent);
        q.addProperty("ejecutadas", true);
        for (String k : ds.keySet()) q.add(k, ds.get(k));
        q.add("notificacion", def);
        return q;
    }
}
