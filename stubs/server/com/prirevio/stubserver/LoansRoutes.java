/*
 * Part of the stub server (see StubServer): the personal-loan origination. The web flow CGI
 * ("webflow/ws_x_la_pre_originacion.cgi?op=…", body = [ {token:"0"}, {the operation's fields} ],
 * answer = a JSON array) and the loan confirmation ("loans/confirmarPrestamos", header Tokenplus).
 * The pre-approved loans are state.card.loans (user id → [{idPrestamo, idCarpeta, idTramite, cuil,
 * importeTotal, montoMaximo, plazoMaximo, tna, …}], see CardRoutes).
 * state.loans.folders: idCarpeta → {dictamen, simulaciones, seleccion, datos, firmado}: what the
 *   flow of that folder has done; state.loans.confirmed: the confirmed loans with their order number.
 */
package com.prirevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import static com.prirevio.stubserver.AccountRoutes.str;

final class LoansRoutes {

    static final int[] PLAZOS = {3, 6, 9, 12, 18, 24};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private LoansRoutes() {
    }

    static void register(StubServer s) {
        JsonObject loans = s.state.has("loans") ? s.state.getAsJsonObject("loans") : new JsonObject();
        s.state.add("loans", loans);
        if (!loans.has("folders")) loans.add("folders", new JsonObject());
        if (!loans.has("confirmed")) loans.add("confirmed", new JsonArray());
        JsonObject folders = loans.getAsJsonObject("folders");

        webflow(s, "opGETSCORE", (loan, f, r) -> {
            for (String k : new String[]{"documento", "nombre", "apellido", "genero", "fecha_nacimiento", "provincia", "cod_ocupacion"}) {
                if (str(r, k) == null || str(r, k).isEmpty()) return answer(8, "Falta el dato " + k);
            }
            JsonObject a = answer(0, "OK");
            a.add("id_carpeta", loan.get("idCarpeta"));
            a.add("id_tramite", loan.get("idTramite"));
            String dictamen = dictamen(loan, str(r, "documento"), r.has("monto_solicitado") ? r.get("monto_solicitado").getAsDouble() : 0);
            a.addProperty("dictamen", dictamen);
            a.addProperty("explicacion_dictamen", dictamen.equals("APROBADO") ? "Cumple la política crediticia"
                    : "El solicitante no cumple la política crediticia");
            a.add("monto_maximo", loan.get("montoMaximo"));
            a.add("plazo_maximo", loan.get("plazoMaximo"));
            f.addProperty("dictamen", dictamen);
            f.addProperty("cuil", str(r, "documento"));
            return a;
        });
        webflow(s, "opGETSIMULACIONES", (loan, f, r) -> {
            if (!"APROBADO".equals(str(f, "dictamen"))) return answer(3, "La carpeta no tiene un dictamen aprobado");
            double capital = r.has("Capital") ? r.get("Capital").getAsDouble() : 0;
            if (capital <= 0 || capital > loan.get("montoMaximo").getAsDouble()) return answer(4, "Capital fuera de la oferta");
            int dia = r.has("Dia_Vto") && !r.get("Dia_Vto").isJsonNull() ? r.get("Dia_Vto").getAsInt() : 10;
            JsonArray sims = new JsonArray();
            for (int n : PLAZOS) {
                if (n > loan.get("plazoMaximo").getAsInt()) break;
                if (r.has("Cant_Cuotas") && r.get("Cant_Cuotas").getAsInt() != n) continue;
                sims.add(simulacion(loan, capital, n, dia));
            }
            if (sims.size() == 0) return answer(5, "Cantidad de cuotas no ofrecida");
            if (r.has("Cant_Cuotas")) f.add("seleccion", sims.get(0));
            f.add("simulaciones", sims);
            JsonObject a = answer(0, "OK");
            a.add("Simulaciones", sims);
            return a;
        });
        webflow(s, "opSETDATOSCLIENTE", (loan, f, r) -> {
            JsonObject sel = f.getAsJsonObject("seleccion");
            if (sel == null || !str(sel, "id_Simulacion").equals(str(r, "id_Simulacion"))) {
                return answer(6, "La simulación no es la elegida");
            }
            JsonObject d = r.getAsJsonObject("Datos_Cliente");
            if (d == null || !String.valueOf(str(d, "CUIL")).equals(str(loan, "cuil"))) return answer(7, "CUIL distinto del de la oferta");
            for (String k : new String[]{"Nombre", "Apellido", "Calle", "Numero", "Localidad", "Provincia", "Ocupacion", "EstadoCivil"}) {
                if (str(d, k) == null || str(d, k).isEmpty()) return answer(8, "Falta el dato " + k);
            }
            f.add("datos", d);
            if (image(str(d, "Firma"))) f.addProperty("firmado", true);
            return answer(0, "OK");
        });
        webflow(s, "opGENERARDOCS", (loan, f, r) -> {
            JsonObject sel = f.getAsJsonObject("seleccion");
            String cod = String.valueOf(str(r, "Cod_Documento"));
            if (sel == null || (cod.equals("FIRM") && !f.has("firmado"))) return answer(9, "Documento no disponible");
            if (!cod.equals("RES") && !cod.equals("FIRM")) return answer(10, "Documento desconocido");
            List<String> lines = new ArrayList<>();
            lines.add((cod.equals("RES") ? "Resumen del préstamo" : "Contrato de préstamo firmado") + " - Carpeta " + str(loan, "idCarpeta"));
            lines.add("Producto: " + str(loan, "Descripcion") + "  CUIL " + str(loan, "cuil"));
            lines.add("Capital: $ " + str(sel, "Capital") + "  TNA " + str(sel, "TNA") + "%");
            for (JsonElement c : sel.getAsJsonArray("Cuotas")) {
                JsonObject q = c.getAsJsonObject();
                lines.add("Cuota " + str(q, "Cuota") + "  vence " + str(q, "Vencimiento") + "  $ "
                        + money(q.get("Capital").getAsDouble() + q.get("Interes").getAsDouble() + q.get("IVA").getAsDouble()));
            }
            JsonObject doc = new JsonObject();
            doc.addProperty("id_Archivo_adjunto_entidad", folders.size() * 10 + (cod.equals("RES") ? 1 : 2));
            doc.addProperty("Nombre_Documento", (cod.equals("RES") ? "Resumen_" : "Contrato_") + str(loan, "idCarpeta"));
            doc.addProperty("Archivo", Base64.getEncoder().encodeToString(CardRoutes.pdf(lines)));
            JsonArray out = new JsonArray();
            out.add(answer(0, "OK"));
            out.add(doc);
            return out;
        });

        s.on("POST loans/confirmarPrestamos", req -> {
            JsonObject u = tokenUser(s, req.headers.get("tokenplus"));
            if (u == null) return StubServer.Reply.text(401, "application/json", "{\"error\":401,\"mensaje\":\"Token inválido\"}");
            JsonObject r = req.json(), out = new JsonObject();
            JsonArray list = s.state.getAsJsonObject("card").getAsJsonObject("loans").getAsJsonArray(u.get("id").getAsString());
            JsonObject loan = null;
            for (JsonElement e : list == null ? new JsonArray() : list) {
                if (str(e.getAsJsonObject(), "idPrestamo").equals(str(r, "idPrestamo"))) loan = e.getAsJsonObject();
            }
            JsonObject f = loan == null ? null : folders.getAsJsonObject(str(loan, "idCarpeta"));
            JsonObject op = s.state.getAsJsonObject("identity").getAsJsonObject("operations")
                    .getAsJsonObject(String.valueOf(str(r, "idTramiteVU")));
            String why = f == null ? "Préstamo inexistente"
                    : !f.has("firmado") || !str(f.getAsJsonObject("seleccion"), "id_Simulacion").equals(str(r, "id_Simulacion")) ? "Préstamo sin firmar"
                    : op == null || !"CLOSED".equals(str(op, "status")) || !str(u, "dni").equals(str(op, "userName")) ? "Validación de identidad incompleta"
                    : null;
            out.addProperty("error", why == null ? 0 : 1);
            out.addProperty("mensaje", why == null ? "Préstamo confirmado" : why);
            if (why == null) {
                list.remove(loan);
                JsonObject c = loan.deepCopy();
                c.addProperty("estado", "CONFIRMADO");
                c.add("simulacion", f.get("seleccion"));
                c.addProperty("numeroPedido", 70000 + loans.getAsJsonArray("confirmed").size() + 1);
                loans.getAsJsonArray("confirmed").add(c);
                out.add("numeroPedido", c.get("numeroPedido"));
            }
            return out;
        });
    }

    interface Op {
        Object run(JsonObject loan, JsonObject folder, JsonObject request);
    }

    /** A CGI operation: checks the token item and the folder, answers a one-item array unless the op gives one. */
    private static void webflow(StubServer s, String op, Op body) {
        String key = "POST webflow/ws_x_la_pre_originacion.cgi";
        StubServer.Route previous = s.route(key);
        s.on(key, req -> {
            if (!op.equals(req.q("op"))) {
                return previous != null ? previous.handle(req) : StubServer.Reply.text(404, "text/plain", "no op " + req.q("op"));
            }
            JsonArray a = req.body != null && req.body.isJsonArray() ? req.body.getAsJsonArray() : new JsonArray();
            JsonArray out = new JsonArray();
            if (a.size() < 2 || !"0".equals(str(a.get(0).getAsJsonObject(), "token"))) {
                out.add(answer(1, "Token inválido"));
                return out;
            }
            JsonObject r = a.get(1).getAsJsonObject();
            JsonObject loan = loanOf(s.state, str(r, "id_carpeta"), str(r, "id_tramite"));
            if (loan == null) {
                out.add(answer(2, "Carpeta inexistente"));
                return out;
            }
            JsonObject folders = s.state.getAsJsonObject("loans").getAsJsonObject("folders");
            if (!folders.has(str(loan, "idCarpeta"))) folders.add(str(loan, "idCarpeta"), new JsonObject());
            Object res = body.run(loan, folders.getAsJsonObject(str(loan, "idCarpeta")), r);
            if (res instanceof JsonArray) return res;
            out.add((JsonElement) res);
            return out;
        });
    }

    /** APROBADO when the CUIL is the offer's and the amount within its maximum; RECHAZADO otherwise. */
    static String dictamen(JsonObject loan, String cuil, double monto) {
        return cuil != null && cuil.equals(str(loan, "cuil")) && monto > 0
                && monto <= loan.get("montoMaximo").getAsDouble() ? "APROBADO" : "RECHAZADO";
    }

    /** French-system plan: equal instalments at TNA/12 a month plus 21% VAT on the interest; first due date on day {@code dia} of the next month. */
    static JsonObject simulacion(JsonObject loan, double capital, int n, int dia) {
        double tna = loan.get("tna").getAsDouble(), i = tna / 100 / 12;
        double cuota = capital * i / (1 - Math.pow(1 + i, -n));
        LocalDate first = LocalDate.now().plusMonths(1).withDayOfMonth(dia);
        JsonArray cuotas = new JsonArray();
        double saldo = capital;
        for (int k = 1; k <= n; k++) {
            double interes = saldo * i, amort = cuota - interes;
            saldo -= amort;
            JsonObject c = new JsonObject();
            c.addProperty("Cuota", k);
            c.addProperty("Capital", round(amort));
            c.addProperty("Interes", round(interes));
            c.addProperty("IVA", round(interes * 0.21));
            c.addProperty("Sellos", "0.00");
            c.addProperty("Vencimiento", first.plusMonths(k - 1).format(DATE));
            cuotas.add(c);
        }
        JsonObject sim = new JsonObject();
        sim.addProperty("id_Simulacion", str(loan, "idCarpeta") + "-" + n);
        sim.addProperty("Cant_Cuotas", n);
        sim.addProperty("Capital", capital);
        sim.addProperty("TNA", tna);
        sim.addProperty("Monto_1ra_Cuota", round(cuota + cuotas.get(0).getAsJsonObject().get("Interes").getAsDouble() * 0.21));
        sim.addProperty("Fecha_1er_Vto", first.format(DATE));
        sim.addProperty("Fecha_Desembolso", LocalDate.now().format(DATE));
        sim.addProperty("id_sub_producto", 10 + n);
        sim.addProperty("id_xo_oferta", loan.get("idPrestamo").getAsInt());
        sim.addProperty("id_xp_tipo_prestamo", 1);
        sim.add("Cuotas", cuotas);
        return sim;
    }

    /** The pre-approved (or already confirmed) loan of this folder and procedure. */
    private static JsonObject loanOf(JsonObject st, String carpeta, String tramite) {
        List<JsonElement> all = new ArrayList<>();
        for (java.util.Map.Entry<String, JsonElement> e : st.getAsJsonObject("card").getAsJsonObject("loans").entrySet()) {
            e.getValue().getAsJsonArray().forEach(all::add);
        }
        st.getAsJsonObject("loans").getAsJsonArray("confirmed").forEach(all::add);
        for (JsonElement l : all) {
            JsonObject o = l.getAsJsonObject();
            if (str(o, "idCarpeta").equals(carpeta) && str(o, "idTramite").equals(tramite)) return o;
        }
        return null;
    }

    private static JsonObject tokenUser(StubServer s, String token) {
        String[] parts = token == null ? new String[0] : token.split("-");
        return parts.length == 3 && parts[0].equals("tok") ? CouponRoutes.userById(s.state, parts[1]) : null;
    }

    private static JsonObject answer(int code, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errstr", text);
        return o;
    }

    private static boolean image(String b64) {
        if (b64 == null || b64.isEmpty()) return false;
        try {
            byte[] b = Base64.getMimeDecoder().decode(b64);
            return b.length > 4 && b[0] == (byte) 0x89 && b[1] == 'P';
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
