/*
 * Part of the stub server (see StubServer): the e-commerce module's in-store tickets and online
 * orders (the app's EtradeTicketsAPI, base URL = configuration ENDPOINT_MODULO_TICKETS = {base}etrade/).
 * state.etradeTickets: DNI → [{nroTicket, fecha dd/MM/yyyy, hora, sucursal, items[{descripcion,
 *   cantidad, precio}]}]; importeTotal is the sum of the items.
 * state.etradeOrders: DNI → [order as the app reads it, without pedido_importe_total and
 *   pedido_cancelado, which are computed]; an order is pending while one of its articles is
 *   neither ENTREGADO nor ANULADO.
 * Tickets want header Token = configuration TICKET_EXTERNAL_KEY; orders want header TokenPlus =
 * the access token the user API hands out ("tok-<user id>-<n>"), of a user whose shop account is
 * linked ("vinculado"). Invoices are one-page PDFs
 * (base64) written from the ticket's or order's data.
 */
package com.prirevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EtradeRoutes {

    private static final Pattern ACCESS_TOKEN = Pattern.compile("tok-(\\d+)-\\d+");

    private EtradeRoutes() {
    }

    static void register(StubServer s) {
        JsonObject st = s.state;
        if (!st.has("etradeTickets")) st.add("etradeTickets", new JsonObject());
        if (!st.has("etradeOrders")) st.add("etradeOrders", new JsonObject());
        for (Map.Entry<String, JsonElement> e : st.getAsJsonObject("etradeOrders").entrySet()) {
            for (JsonElement o : e.getValue().getAsJsonArray()) {
                for (JsonElement a : o.getAsJsonObject().getAsJsonArray("articulos")) {
                    JsonObject art = a.getAsJsonObject();
                    art.addProperty("url_imagen", str(art, "url_imagen").replace("{base}", s.baseUrl));
                }
            }
        }

        ticketRoute(s, "GET etrade/tickets/listar/", req -> {
            String dni = req.q("dni");
            if (dni == null || !dni.matches("\\d{7,8}")) return answer("1", "DNI inválido");
            JsonArray list = new JsonArray();
            if (st.getAsJsonObject("etradeTickets").has(dni)) {
                for (JsonElement t : st.getAsJsonObject("etradeTickets").getAsJsonArray(dni)) {
                    JsonObject in = t.getAsJsonObject(), out = new JsonObject();
                    for (String k : new String[]{"nroTicket", "fecha", "hora", "sucursal"}) out.add(k, in.get(k));
                    out.addProperty("importeTotal", total(in));
                    list.add(out);
                }
            }
            JsonObject r = answer("0", "");
            r.add("listado", list);
            return r;
        });
        ticketRoute(s, "GET etrade/tickets/detallar/", req -> {
            for (Map.Entry<String, JsonElement> e : st.getAsJsonObject("etradeTickets").entrySet()) {
                for (JsonElement t : e.getValue().getAsJsonArray()) {
                    JsonObject ticket = t.getAsJsonObject();
                    if (!ticket.get("nroTicket").getAsString().equals(req.q("ticket"))) continue;
                    List<String> lines = new ArrayList<>();
                    lines.add("Ticket " + str(ticket, "nroTicket") + " - Sucursal " + str(ticket, "sucursal"));
                    lines.add("Fecha " + str(ticket, "fecha") + " " + str(ticket, "hora") + " - DNI " + e.getKey());
                    for (JsonElement i : ticket.getAsJsonArray("items")) {
                        JsonObject item = i.getAsJsonObject();
                        lines.add(item.get("cantidad").getAsInt() + " x " + str(item, "descripcion") + "  $ " + money(item.get("precio").getAsDouble()));
                    }
                    lines.add("TOTAL $ " + money(total(ticket)));
                    JsonObject r = answer("0", "");
                    r.addProperty("factura", pdf(lines));
                    return r;
                }
            }
            return answer("2", "Ticket inexistente");
        });

        orderRoute(s, st, "GET etrade/pedidos/listar/pendientes", (req, orders) -> page(req, orders, true));
        orderRoute(s, st, "GET etrade/pedidos/listar/historico", (req, orders) -> page(req, orders, false));
        orderRoute(s, st, "GET etrade/pedidos/detallar", (req, orders) -> {
            for (JsonElement o : orders) {
                JsonObject order = computed(o.getAsJsonObject());
                if (!str(order, "pedido_id").equals(req.q("pedido"))) continue;
                List<String> lines = new ArrayList<>();
                lines.add("Factura del pedido " + str(order, "pedido_id"));
                lines.add("Fecha " + str(order, "pedido_fecha") + " " + str(order, "pedido_hora") + " - Sucursal " + str(order, "pedido_sucursal"));
                JsonArray notes = new JsonArray();
                for (JsonElement a : order.getAsJsonArray("articulos")) {
                    JsonObject art = a.getAsJsonObject();
                    lines.add(art.get("cantidad").getAsInt() + " x " + str(art, "descripcion") + "  $ " + money(art.get("importe").getAsDouble()));
                    if ("ANULADO".equals(str(art, "estado"))) {
                        notes.add(pdf(List.of("Nota de credito del pedido " + str(order, "pedido_id"),
                                str(art, "descripcion") + "  $ " + money(art.get("importe").getAsDouble()))));
                    }
                }
                for (JsonElement p : order.getAsJsonArray("pedido_formas_pagos")) {
                    JsonObject pay = p.getAsJsonObject();
                    lines.add("Pago: " + str(pay, "nombre") + " en " + str(pay, "cuotas") + " cuotas  $ " + str(pay, "importe"));
                }
                lines.add("TOTAL $ " + str(order, "pedido_importe_total"));
                JsonObject detail = new JsonObject();
                detail.addProperty("factura", pdf(lines));
                detail.add("notas_de_credito", notes);
                JsonObject r = answer("0", "");
                r.add("detalles", detail);
                return r;
            }
            return answer("2", "Pedido inexistente");
        });
    }

    interface OrderRoute {
        Object handle(StubServer.Req req, JsonArray orders);
    }

    /** A tickets route: refuses requests whose Token header is not the configured external key. */
    private static void ticketRoute(StubServer s, String key, StubServer.Route route) {
        s.on(key, req -> {
            JsonElement expected = s.state.getAsJsonObject("configurations").get("TICKET_EXTERNAL_KEY");
            if (expected == null || !expected.getAsString().equals(req.headers.get("token"))) return refused();
            return route.handle(req);
        });
    }

    /** An orders route: the TokenPlus header names a user; the route gets that user's orders. */
    private static void orderRoute(StubServer s, JsonObject st, String key, OrderRoute route) {
        s.on(key, req -> {
            String token = req.headers.get("tokenplus");
            Matcher m = ACCESS_TOKEN.matcher(token == null ? "" : token);
            JsonObject user = null;
            for (JsonElement u : st.getAsJsonArray("users")) {
                if (m.matches() && u.getAsJsonObject().get("id").getAsString().equals(m.group(1))) user = u.getAsJsonObject();
            }
            if (user == null) return refused();
            if (!user.has("vinculado") || !user.get("vinculado").getAsBoolean()) return answer("3", "Cuenta no vinculada");
            JsonObject all = st.getAsJsonObject("etradeOrders");
            String dni = user.get("dni").getAsString();
            return route.handle(req, all.has(dni) ? all.getAsJsonArray(dni) : new JsonArray());
        });
    }

    /** One page (paginado orders from page pagina, counted from 0) of the pending or finished orders. */
    private static Object page(StubServer.Req req, JsonArray orders, boolean pending) {
        int size, number;
        try {
            size = Integer.parseInt(req.q("paginado"));
            number = Integer.parseInt(req.q("pagina"));
        } catch (RuntimeException e) {
            return answer("1", "Paginado inválido");
        }
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement o : orders) {
            JsonObject order = computed(o.getAsJsonObject());
            if (isPending(order) != pending) continue;
            if (size > 0 && index >= number * size && index < (number + 1) * size) list.add(order);
            index++;
        }
        JsonObject r = answer("0", "");
        r.add("listado", list);
        return r;
    }

    private static boolean isPending(JsonObject order) {
        for (JsonElement a : order.getAsJsonArray("articulos")) {
            String state = str(a.getAsJsonObject(), "estado");
            if (!state.equals("ENTREGADO") && !state.equals("ANULADO")) return true;
        }
        return false;
    }

    /** The order with its total (articles not cancelled) and its cancelled flag (all cancelled). */
    private static JsonObject computed(JsonObject order) {
        JsonObject out = order.deepCopy();
        double total = 0;
        boolean cancelled = true;
        for (JsonElement a : order.getAsJsonArray("articulos")) {
            JsonObject art = a.getAsJsonObject();
            if (!"ANULADO".equals(str(art, "estado"))) {
                total += art.get("importe").getAsDouble();
                cancelled = false;
            }
        }
        out.addProperty("pedido_importe_total", money(total));
        out.addProperty("pedido_cancelado", cancelled);
        return out;
    }

    private static double total(JsonObject ticket) {
        double sum = 0;
        for (JsonElement i : ticket.getAsJsonArray("items")) {
            sum += i.getAsJsonObject().get("cantidad").getAsInt() * i.getAsJsonObject().get("precio").getAsDouble();
        }
        return Math.round(sum * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject answer(String error, String text) {
        JsonObject r = new JsonObject();
        r.addProperty("error", error);
        r.addProperty("error_str", text);
        return r;
    }

    private static StubServer.Reply refused() {
        return StubServer.Reply.text(401, "application/json", StubServer.GSON.toJson(answer("401", "Token inválido")));
    }

    /** A one-page A4 PDF showing the lines in Helvetica, as base64. */
    static String pdf(List<String> lines) {
        return Base64.getEncoder().encodeToString(CardRoutes.pdf(lines));
    }
}
