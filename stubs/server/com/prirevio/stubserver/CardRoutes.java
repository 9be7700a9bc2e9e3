/*
 * Part of the stub server (see StubServer): the store card's servers. TLA ("tla7/", header
 * Authorization = configuration TLA_APIKEY_7IDEAS), card info ("card/") and card shipment
 * ("shipment/", header Token = TICKET_EXTERNAL_KEY), the loans list ("loans/", header Tokenplus =
 * the user's access token) and the blocked-phones list.
 * state.card.holders: DNI → {genero, cards: suffix → {balances, dates, statement{period, movements} (none before the first close)},
 *   shipment: [{sucursal, fecha, estado}] (newest first)}.
 * state.card.failingChecks: DNIs whose client check fails on the issuer's side.
 * state.card.onboarding: DNI → {checkpoint, forbidden, …}; no entry means a request not yet started
 *   (OnboardingRoutes writes the checkpoints).
 * state.card.branches: the branch offices; state.card.blockedPhones: one model regex a line.
 * state.card.loans: user id → pre-approved loans.
 */
package com.prirevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import static com.prirevio.stubserver.AccountRoutes.str;

final class CardRoutes {

    static final String IS_CLIENT = "Es cliente", NOT_CLIENT = "No es cliente",
            CHECK_FAILED = "Ocurrio  un error  en la consulta";

    private CardRoutes() {
    }

    static void register(StubServer s) {
        JsonObject card = s.state.has("card") ? s.state.getAsJsonObject("card") : new JsonObject();
        s.state.add("card", card);
        for (String k : new String[]{"holders", "onboarding", "loans"}) if (!card.has(k)) card.add(k, new JsonObject());
        for (String k : new String[]{"failingChecks", "branches", "blockedPhones"}) if (!card.has(k)) card.add(k, new JsonArray());

        s.on("GET files/blocked-phones.txt", req -> {
            StringBuilder b = new StringBuilder();
            for (JsonElement e : card.getAsJsonArray("blockedPhones")) b.append(e.getAsString()).append('\n');
            return StubServer.Reply.text(200, "text/plain; charset=utf-8", b.toString());
        });

        tla(s, "POST esClienteCheckPoint", req -> {
            String dni = str(req.json(), "dni");
            JsonObject h = holder(card, dni);
            String msg = dni != null && has(card.getAsJsonArray("failingChecks"), dni) ? CHECK_FAILED
                    : h != null && java.util.Objects.equals(str(h, "genero"), str(req.json(), "genero")) ? IS_CLIENT : NOT_CLIENT;
            return tlaAnswer(msg, "200");
        });
        tla(s, "POST getStatusOnboarding", req -> {
            String dni = str(req.json(), "dni");
            if (dni == null || dni.isEmpty()) return StubServer.Reply.text(400, "application/json", "{\"mensaje\":\"dni requerido\"}");
            JsonObject ob = card.getAsJsonObject("onboarding").getAsJsonObject(dni);
            if (ob == null) return tlaAnswer("TLA_INIT", "OK");
            if (ob.has("forbidden") && ob.get("forbidden").getAsBoolean()) {
                return tlaAnswer("El DNI no puede iniciar una solicitud", "FORBIDDEN");
            }
            return tlaAnswer(str(ob, "checkpoint"), "OK");
        });
        tla(s, "GET obtenerSucursales", req -> {
            JsonObject r = new JsonObject();
            r.add("sucursales", card.getAsJsonArray("branches"));
            return r;
        });

        s.on("GET card/getCardResumeInfo", req -> {
            if (!externalKey(s, req)) return unauthorized();
            JsonObject c = card(card, req.q("dni"), req.q("cardSuffix"));
            JsonObject r = cardAnswer(c);
            if (c != null) {
                JsonObject resumen = new JsonObject();
                for (String k : new String[]{"availableCash", "availableInstallments", "balancePesos", "balanceUsd",
                        "minimumPayment", "currentClose", "currentDue", "lastClose", "lastDue", "nextClose", "nextDue"}) {
                    resumen.add(k, c.get(k));
                }
                r.add("resumen", resumen);
            }
            return r;
        });
        s.on("GET card/callCardLastResume", req -> {
            if (!externalKey(s, req)) return unauthorized();
            String dni = stripZeros(req.q("dni"));
            JsonObject c = card(card, dni, req.q("cardSuffix"));
            JsonObject r = cardAnswer(c);
            if (c != null && !c.has("statement")) {
                r.addProperty("error", 2);
                r.addProperty("error_str", "La tarjeta todavía no tiene resúmenes");
            }
            r.addProperty("resumenPDF", c == null || !c.has("statement") ? "" : Base64.getEncoder().encodeToString(
                    statementPdf(s.state, dni, req.q("cardSuffix"), c)));
            return r;
        });

        s.on("GET shipment/getCardTracking", req -> {
            if (!externalKey(s, req)) return unauthorized();
            JsonObject h = holder(card, req.q("dni"));
            JsonArray list = h != null && h.has("shipment") ? h.getAsJsonArray("shipment") : new JsonArray();
            JsonObject inner = new JsonObject();
            inner.addProperty("error", list.size() == 0);
            inner.add("respuesta", list);
            JsonObject r = new JsonObject();
            r.addProperty("exito", true);
            r.add("respuesta", inner);
            return r;
        });

        s.on("GET loans/getPrestamos", req -> {
            String token = req.headers.get("tokenplus");
            String[] parts = token == null ? new String[0] : token.split("-");
            JsonObject u = parts.length == 3 && parts[0].equals("tok") ? CouponRoutes.userById(s.state, parts[1]) : null;
            if (u == null) return StubServer.Reply.text(401, "application/json", "{\"error\":401,\"mensaje\":\"Token inválido\"}");
            JsonArray loans = card.getAsJsonObject("loans").getAsJsonArray(u.get("id").getAsString());
            JsonObject r = new JsonObject();
            boolean none = loans == null || loans.size() == 0;
            r.addProperty("error", none ? 1 : 0);
            r.addProperty("mensaje", none ? "No tenés préstamos preaprobados" : "OK");
            if (!none) r.add("prestamos", loans);
            return r;
        });
    }

    /** A TLA route: refuses requests whose Authorization is not the configured TLA key. */
    static void tla(StubServer s, String key, StubServer.Route route) {
        String[] mp = key.split(" ", 2);
        s.on(mp[0] + " tla7/" + mp[1], req -> {
            String expected = s.state.getAsJsonObject("configurations").get("TLA_APIKEY_7IDEAS").getAsString();
            if (!expected.equals(req.headers.get("authorization"))) {
                return StubServer.Reply.text(401, "application/json", "{\"message\":\"Unauthorized\"}");
            }
            return route.handle(req);
        });
    }

    private static JsonObject tlaAnswer(String mensaje, String codigo) {
        JsonObject body = new JsonObject();
        body.addProperty("mensaje", mensaje);
        body.addProperty("codigo", codigo);
        JsonObject r = new JsonObject();
        r.addProperty("statusCode", "200");
        r.add("headers", new JsonObject());
        r.add("body", body);
        return r;
    }

    private static boolean externalKey(StubServer s, StubServer.Req req) {
        String expected = s.state.getAsJsonObject("configurations").get("TICKET_EXTERNAL_KEY").getAsString();
        return expected.equals(req.headers.get("token"));
    }

    private static StubServer.Reply unauthorized() {
        return StubServer.Reply.text(401, "application/json", "{\"error\":401,\"error_str\":\"Token inválido\"}");
    }

    private static JsonObject cardAnswer(JsonObject c) {
        JsonObject r = new JsonObject();
        r.addProperty("error", c == null ? 1 : 0);
        r.addProperty("error_str", c == null ? "No se encontró la tarjeta" : "");
        r.addProperty("mensaje", c == null ? "" : "OK");
        return r;
    }

    /** The card holder; the card services send the DNI left-padded with zeros. */
    private static JsonObject holder(JsonObject card, String dni) {
        return dni == null ? null : card.getAsJsonObject("holders").getAsJsonObject(stripZeros(dni));
    }

    private static JsonObject card(JsonObject card, String dni, String suffix) {
        JsonObject h = holder(card, dni);
        return h == null || suffix == null ? null : h.getAsJsonObject("cards").getAsJsonObject(suffix);
    }

    private static String stripZeros(String dni) {
        return dni == null ? null : dni.replaceFirst("^0+", "");
    }

    private static boolean has(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** The last statement as a one-page PDF: holder, card, period, dates, movements and totals. */
    static byte[] statementPdf(JsonObject st, String dni, String suffix, JsonObject c) {
        JsonObject u = Routes.user(st, dni);
        String name = u == null ? dni : AccountRoutes.attr(u, "1") + " " + AccountRoutes.attr(u, "2");
        JsonObject statement = c.getAsJsonObject("statement");
        List<String> lines = new ArrayList<>();
        lines.add("Resumen de cuenta - " + str(statement, "period"));
        lines.add("Titular: " + name + "  Tarjeta terminada en " + suffix);
        lines.add("Cierre: " + str(c, "lastClose") + "  Vencimiento: " + str(c, "lastDue"));
        for (JsonElement m : statement.getAsJsonArray("movements")) {
            JsonObject mo = m.getAsJsonObject();
            lines.add(str(mo, "fecha") + "  " + str(mo, "detalle") + "  $ " + money(mo.get("importe").getAsDouble()));
        }
        lines.add("Saldo en pesos: $ " + money(c.get("balancePesos").getAsDouble())
                + "  Pago minimo: $ " + money(c.get("minimumPayment").getAsDouble()));
        return pdf(lines);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** A minimal valid PDF 1.4 (Helvetica, one A4 page) with the given text lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 14 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        text.append("ET");
        byte[] content = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                null};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] offsets = new int[objects.length];
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            if (objects[i] != null) {
                write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
            } else {
                write(out, (i + 1) + " 0 obj\n<< /Length " + content.length + " >>\nstream\n");
                out.write(content, 0, content.length);
                write(out, "\nendstream\nendobj\n");
            }
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) x.append(String.format(Locale.ROOT, "%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
