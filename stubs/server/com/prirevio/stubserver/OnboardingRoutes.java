/*
 * Part of the stub server (see StubServer): the card request. The TLA request routes ("tla7/":
 * checkpoints, scoring, attachments, account and card, PDFs), the SMS phone check ("nerd/", header
 * X-API-Key = NERD_SERVER_APIKey) and the identity-capture onboarding server ("onboarding/", header
 * x-access-apikey = SDK_VU_API_KEY_TLA or _LOANS).
 * state.card.onboarding: DNI → {checkpoint, forbidden, data: the fields every checkpoint save sent}.
 * state.card.scoring: DNI → {limiteUnPago, limiteCuotas} the issuer offers; no entry: rejected.
 * state.card.tramites: numeroTramite → {dni, limits, adjuntos, sucursal, estado}.
 * state.nerd: {sent: id → {number, code, verified}} (the code is the 4-digit SMS it "sent").
 * state.identity: {people: DNI → {names, lastNames, birthdate, gender, nationality (ISO-3)}, the
 *   national registry the onboarding server compares with; operations: id → the uploads; faces:
 *   user → the mean colour (r, g, b) of the selfies registered, which a face log-in must match within
 *   12 on each channel; sharedKey: the key an X-Signature is checked with (HMAC-SHA512 of the body,
 *   keyed by sharedKey + userName); logs, gestureLogs: the capture log entries saved; traces:
 *   traceId → {clientId, platform, saveDocumentLog: [...], saveSelfieLog: [...]}}.
 * The capture SDK's services all live under "onboarding/": its log service under
 * "onboarding/vu-onboarding-log-rest/" (information at "onboarding/getInfo"), its trace service and
 * the face antispoof check ("onboarding/antispoof/", a live face has texture: luminance spread 8+)
 * and the web flow's page ("onboarding/webFlow?operationId=").
 */
package com.prirevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static com.prirevio.stubserver.AccountRoutes.str;

final class OnboardingRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] CHECKPOINTS = {"Phone", "Dni", "Validate", "Face"};

    private OnboardingRoutes() {
    }

    static void register(StubServer s) {
        JsonObject card = s.state.getAsJsonObject("card");
        for (String k : new String[]{"scoring", "tramites"}) if (!card.has(k)) card.add(k, new JsonObject());
        JsonObject nerd = child(s.state, "nerd");
        child(nerd, "sent");
        JsonObject identity = child(s.state, "identity");
        child(identity, "people");
        JsonObject ops = child(identity, "operations");
        tla(s, card);
        nerd(s, nerd);
        onboarding(s, identity, ops);
    }

    private static JsonObject child(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    // ---------------------------------------------------------------- TLA: request and checkpoints

    private static void tla(StubServer s, JsonObject card) {
        JsonObject onb = card.getAsJsonObject("onboarding");
        for (int i = 0; i < CHECKPOINTS.length; i++) {
            String name = CHECKPOINTS[i], checkpoint = "TLA_POST_" + name.toUpperCase(Locale.ROOT);
            int stage = i;
            CardRoutes.tla(s, "PUT saveTLAPost" + name, req -> {
                String dni = str(req.json(), "dni");
                if (dni == null || dni.isEmpty()) return error(400, "dni requerido");
                JsonObject ob = child(onb, dni);
                JsonObject data = child(ob, "data");
                for (Map.Entry<String, JsonElement> e : req.json().entrySet()) data.add(e.getKey(), e.getValue());
                ob.addProperty("checkpoint", checkpoint);
                ob.addProperty("stage", stage);
                return status("Guardado exitoso", "OK");
            });
            CardRoutes.tla(s, "POST getTLAPost" + name, req -> {
                JsonObject ob = onb.getAsJsonObject(String.valueOf(str(req.json(), "dni")));
                if (ob == null || !ob.has("stage") || ob.get("stage").getAsInt() < stage) {
                    return error(404, "No hay datos guardados para esa etapa");
                }
                JsonObject body = ob.getAsJsonObject("data").deepCopy();
                if (stage == 0) body.add("telefono", body.get("celular"));
                return envelope(body);
            });
        }
        CardRoutes.tla(s, "PUT resetStatus", req -> {
            String dni = str(req.json(), "dni");
            if (dni == null || onb.remove(dni) == null) return status("Sin solicitud en curso", "OK");
            return status("TLA_INIT", "OK");
        });

        JsonObject tramites = card.getAsJsonObject("tramites");
        CardRoutes.tla(s, "POST altaTramite", req -> {
            JsonObject r = req.json();
            String dni = str(r, "numeroDocumento"), cuil = str(r, "numCuil");
            JsonObject a = new JsonObject();
            if (!cuilMatches(cuil, dni, str(r, "sexo"))) {
                return rejection(a, "Error inconsistencia validacion Cuil.");
            }
            JsonObject op = s.state.getAsJsonObject("identity").getAsJsonObject("operations")
                    .getAsJsonObject(String.valueOf(str(r, "operationId")));
            if (op == null || !dni.equals(str(op, "userName")) || str(r, "celularNumero") == null
                    || str(r, "actividadLaboral") == null || str(r, "provincia") == null) {
                return rejection(a, "ERROR: Algo salio mal, revisa los datos enviados");
            }
            JsonObject offer = card.getAsJsonObject("scoring").getAsJsonObject(dni);
            if (offer == null) return rejection(a, "Sin oferta crediticia disponible");
            String nro = String.valueOf(100000 + tramites.size() + 1);
            JsonObject t = new JsonObject();
            t.addProperty("dni", dni);
            t.addProperty("estado", "APROBADO");
            t.addProperty("nombre", r.get("nombre").getAsString().replace("%20", " "));
            t.addProperty("apellido", r.get("apellido").getAsString().replace("%20", " "));
            t.add("limiteUnPago", offer.get("limiteUnPago"));
            t.add("limiteCuotas", offer.get("limiteCuotas"));
            tramites.add(nro, t);
            a.addProperty("resultadoEvaluacion", "APROBADO");
            a.addProperty("numeroTramite", nro);
            a.add("limiteUnPago", offer.get("limiteUnPago"));
            a.add("limiteCuotas", offer.get("limiteCuotas"));
            a.addProperty("documentacionAPresentar", "DNI original");
            a.addProperty("motivoRechazo", "");
            return a;
        });
        CardRoutes.tla(s, "GET obtenerResumenPDF", req -> {
            JsonObject t = tramites.getAsJsonObject(String.valueOf(req.q("idTramite")));
            JsonObject body = new JsonObject();
            if (t != null) body.addProperty("path", s.baseUrl + "files/tla/resumen.pdf?idTramite=" + req.q("idTramite"));
            body.addProperty("mensaje", t == null ? "Trámite inexistente" : "OK");
            return envelope(body);
        });
        s.on("GET files/tla/resumen.pdf", req -> pdf(tramites.getAsJsonObject(String.valueOf(req.q("idTramite"))),
                "Resumen del contrato", req.q("idTramite")));
        CardRoutes.tla(s, "POST guardarAdjuntos", req -> {
            JsonObject t = tramites.getAsJsonObject(String.valueOf(str(req.json(), "nroTramite")));
            JsonObject r = new JsonObject();
            boolean ok = t != null && image(str(req.json(), "imagenFrente")) && image(str(req.json(), "imagenDorso"))
                    && image(str(req.json(), "imagenFirma"));
            if (ok) t.addProperty("adjuntos", true);
            r.addProperty("respuesta", ok ? "OK" : "ERROR");
            return r;
        });
        CardRoutes.tla(s, "POST altaCuentaYTarjeta", req -> {
            JsonObject r = req.json();
            JsonObject t = tramites.getAsJsonObject(String.valueOf(str(r, "nroTramite")));
            JsonObject a = new JsonObject();
            if (t == null || !t.has("adjuntos") || !str(t, "dni").equals(str(r, "numeroDocumento"))) {
                return rejection(a, "Trámite sin adjuntos o de otro documento");
            }
            if (!branch(card, str(r, "nroSucursal"))) return rejection(a, "Sucursal inexistente");
            t.addProperty("estado", "TARJETA GENERADA");
            t.addProperty("sucursal", str(r, "nroSucursal"));
            JsonObject holder = new JsonObject();
            holder.addProperty("genero", str(r, "sexo"));
            holder.add("cards", new JsonObject());
            holder.getAsJsonObject("cards").add(String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000)), newCard(t));
            card.getAsJsonObject("holders").add(str(t, "dni"), holder);
            onb.remove(str(t, "dni"));
            a.addProperty("resultadoEvaluacion", "TARJETA GENERADA");
            a.addProperty("numeroTramite", str(r, "nroTramite"));
            return a;
        });
        CardRoutes.tla(s, "POST obtenerContratoPDF", req -> {
            String nro = str(req.json(), "nroTramite");
            JsonObject t = tramites.getAsJsonObject(String.valueOf(nro));
            if (t == null || !"TARJETA GENERADA".equals(str(t, "estado"))) return error(404, "Contrato inexistente");
            JsonObject r = new JsonObject();
            r.addProperty("url", s.baseUrl + "files/tla/contrato.pdf?nroTramite=" + nro);
            return r;
        });
        s.on("GET files/tla/contrato.pdf", req -> pdf(tramites.getAsJsonObject(String.valueOf(req.q("nroTramite"))),
                "Contrato de tarjeta de crédito", req.q("nroTramite")));
    }

    /** CUIL "pp-nnnnnnnn-s": the DNI, a prefix of the sex (20/27, or 23/24) and the mod-11 digit. */
    static boolean cuilMatches(String cuil, String dni, String sex) {
        if (cuil == null || dni == null || !cuil.matches("\\d{2}-\\d{8}-\\d")) return false;
        String pre = cuil.substring(0, 2), num = cuil.substring(3, 11);
        if (!num.equals(String.format(Locale.ROOT, "%08d", Long.parseLong(dni)))) return false;
        if (!pre.equals("23") && !pre.equals("24") && !pre.equals("F".equals(sex) ? "27" : "20")) return false;
        String digits = pre + num;
        int[] w = {5, 4, 3, 2, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        for (int i = 0; i < 10; i++) sum += (digits.charAt(i) - '0') * w[i];
        int check = 11 - sum % 11;
        return (check == 11 ? 0 : check) == cuil.charAt(12) - '0';
    }

    /**
     * A card just issued: the request's limits available, nothing spent, no close yet (its first
     * close a month after issue, each due twelve days after its close).
     */
    private static JsonObject newCard(JsonObject t) {
        JsonObject c = new JsonObject();
        c.addProperty("availableCash", t.get("limiteUnPago").getAsDouble());
        c.addProperty("availableInstallments", t.get("limiteCuotas").getAsDouble());
        for (String k : new String[]{"balancePesos", "balanceUsd", "minimumPayment"}) c.addProperty(k, 0.0);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        LocalDate close = LocalDate.now().plusMonths(1);
        c.addProperty("lastClose", "-");
        c.addProperty("lastDue", "-");
        c.addProperty("currentClose", close.format(f));
        c.addProperty("currentDue", close.plusDays(12).format(f));
        c.addProperty("nextClose", close.plusMonths(1).format(f));
        c.addProperty("nextDue", close.plusMonths(1).plusDays(12).format(f));
        return c;
    }

    private static boolean branch(JsonObject card, String number) {
        for (JsonElement b : card.getAsJsonArray("branches")) if (b.getAsJsonObject().get("number").getAsString().equals(number)) return true;
        return false;
    }

    private static Object pdf(JsonObject t, String title, String nro) {
        if (t == null) return StubServer.Reply.text(404, "text/plain", "no existe");
        return new StubServer.Reply(200, "application/pdf", CardRoutes.pdf(List.of(title + " - Trámite " + nro,
                "Titular: " + str(t, "nombre") + " " + str(t, "apellido") + "  DNI " + str(t, "dni"),
                "Límite en un pago: $ " + str(t, "limiteUnPago") + "  Límite en cuotas: $ " + str(t, "limiteCuotas"),
                "Estado: " + str(t, "estado"))));
    }

    private static JsonObject rejection(JsonObject a, String reason) {
        a.addProperty("resultadoEvaluacion", "RECHAZADO");
        a.addProperty("motivoRechazo", reason);
        return a;
    }

    private static JsonObject envelope(JsonObject body) {
        JsonObject r = new JsonObject();
        r.addProperty("statusCode", "200");
        r.add("headers", new JsonObject());
        r.add("body", body);
        return r;
    }

    private static JsonObject status(String mensaje, String codigo) {
        JsonObject b = new JsonObject();
        b.addProperty("mensaje", mensaje);
        b.addProperty("codigo", codigo);
        return envelope(b);
    }

    private static StubServer.Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return StubServer.Reply.text(code, "application/json", o.toString());
    }

    /** A base64 PNG or JPEG. */
    private static boolean image(String b64) {
        if (b64 == null || b64.isEmpty()) return false;
        try {
            byte[] b = Base64.getMimeDecoder().decode(b64);
            return b.length > 4 && ((b[0] == (byte) 0x89 && b[1] == 'P') || (b[0] == (byte) 0xFF && b[1] == (byte) 0xD8));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- Nerd: SMS phone check

    private static void nerd(StubServer s, JsonObject nerd) {
        JsonObject sent = nerd.getAsJsonObject("sent");
        s.on("POST nerd/verify/phone", req -> {
            if (!nerdKey(s, req)) return error(401, "Unauthorized");
            String number = req.q("number");
            JsonObject r = new JsonObject(), data = new JsonObject();
            if (number == null || !number.matches("[1-9]\\d{9}") || !"AR".equals(req.q("country"))) {
                r.addProperty("result", "error");
                data.addProperty("message", "Número inválido");
                r.add("data", data);
                return r;
            }
            String id = UUID.randomUUID().toString();
            JsonObject v = new JsonObject();
            v.addProperty("number", number);
            v.addProperty("code", String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000)));
            v.addProperty("verified", false);
            sent.add(id, v);
            s.on("POST nerd/verify/" + id, q -> {
                if (!nerdKey(s, q)) return error(401, "Unauthorized");
                boolean ok = str(v, "code").equals(q.q("code"));
                if (ok) v.addProperty("verified", true);
                JsonObject a = new JsonObject(), d = new JsonObject();
                a.addProperty("result", ok ? "ok" : "error");
                d.addProperty("id", id);
                d.addProperty("status", ok ? "verified" : "pending");
                d.addProperty("message", ok ? "Código verificado" : "Código incorrecto");
                a.add("data", d);
                return a;
            });
            r.addProperty("result", "ok");
            data.addProperty("id", id);
            data.addProperty("number", number);
            data.addProperty("message_id", "sms-" + sent.size());
            data.addProperty("message", "Código enviado");
            data.addProperty("status", "sent");
            r.add("data", data);
            return r;
        });
    }

    private static boolean nerdKey(StubServer s, StubServer.Req req) {
        return s.state.getAsJsonObject("configurations").get("NERD_SERVER_APIKey").getAsString()
                .equals(req.headers.get("x-api-key"));
    }

    // ---------------------------------------------------------------- identity-capture server

    private static void onboarding(StubServer s, JsonObject identity, JsonObject ops) {
        vu(s, "onboardingNewOperation", req -> {
            String user = str(req.json(), "userName");
            if (user == null || user.isEmpty()) return vuError(400, 902, "userName requerido");
            String id = String.valueOf(5000 + ops.size() + 1);
            JsonObject op = new JsonObject();
            op.addProperty("userName", user);
            op.addProperty("operationGuid", UUID.randomUUID().toString());
            op.addProperty("status", "OPEN");
            ops.add(id, op);
            JsonObject r = vuCode(901, "Operación creada");
            r.addProperty("operationId", id);
            r.add("operationGuid", op.get("operationGuid"));
            return r;
        });
        vu(s, "onboardingAddFront", req -> upload(ops, req, "front", 909, 910));
        vu(s, "onboardingAddBack", req -> upload(ops, req, "back", 912, 913));
        vu(s, "onboardingAddDocumentImage", req -> upload(ops, req, "documentImage", 914, 915));
        vu(s, "onboardingAddBarcode", req -> {
            JsonObject op = operation(ops, req);
            if (op == null) return vuError(404, 904, "Operación inexistente");
            JsonElement doc = req.json().get("document");
            if (doc == null || !doc.isJsonObject()) return vuError(400, 916, "Código de barras vacío");
            op.add("barcode", doc);
            return vuCode(911, "Código de barras agregado");
        });
        vu(s, "onboardingRegisterUser", req -> {
            JsonObject op = operation(ops, req);
            if (op == null) return vuError(404, 904, "Operación inexistente");
            JsonArray selfies = req.json().has("selfieList") ? req.json().getAsJsonArray("selfieList") : new JsonArray();
            int valid = 0;
            for (JsonElement e : selfies) if (image(str(e.getAsJsonObject(), "file"))) valid++;
            if (valid == 0) return vuError(400, 917, "Sin selfies");
            op.addProperty("selfies", valid);
            return vuCode(905, "Selfies registradas");
        });
        vu(s, "onboardingEndOperation", req -> {
            JsonObject op = operation(ops, req);
            if (op == null) return vuError(404, 904, "Operación inexistente");
            JsonObject person = identity.getAsJsonObject("people").getAsJsonObject(str(op, "userName"));
            boolean complete = op.has("front") && op.has("back") && op.has("selfies");
            double confidence = confidence(identity, op);
            op.addProperty("status", "CLOSED");
            JsonObject r = vuCode(903, "Operación finalizada");
            r.addProperty("operationStatusId", complete ? 3 : 4);
            r.addProperty("identical", confidence == 1.0);
            r.addProperty("confidence", String.format(Locale.ROOT, "%.2f", confidence));
            JsonObject mrz = new JsonObject(), extra = new JsonObject(), ocr = new JsonObject();
            if (person != null) mrz.add("Nationality", person.get("nationality"));
            extra.addProperty("mrz", mrz.toString());
            ocr.add("extra", extra);
            r.add("ocr", ocr);
            return r;
        });
        vu(s, "onboardingStatusOperation", req -> {
            JsonObject op = operation(ops, req, false);
            return op == null ? vuError(404, 904, "Operación inexistente") : vuCode(908, str(op, "status"));
        });
        vu(s, "onboardingCancelOperation", req -> {
            JsonObject op = operation(ops, req);
            if (op == null) return vuError(404, 904, "Operación inexistente");
            op.addProperty("status", "CANCELLED");
            return vuCode(906, "Operación cancelada");
        });
        vu(s, "onboardingGetScore", req -> {
            JsonObject op = operation(ops, req, false);
            if (op == null) return vuError(404, 904, "Operación inexistente");
            JsonObject r = vuCode(922, "Puntaje calculado");
            r.addProperty("confidence", String.format(Locale.ROOT, "%.2f", confidence(identity, op)));
            return r;
        });
        vu(s, "onboardingAddLocation", req -> {
            JsonObject op = operation(ops, req);
            if (op == null) return vuError(404, 904, "Operación inexistente");
            double lat, lon;
            try {
                lat = Double.parseDouble(str(req.json(), "latitude"));
                lon = Double.parseDouble(str(req.json(), "longitude"));
            } catch (RuntimeException e) {
                return vuCode(919, "Ubicación inválida");
            }
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) return vuCode(919, "Ubicación inválida");
            JsonObject at = child(op, "location");
            at.addProperty("latitude", lat);
            at.addProperty("longitude", lon);
            return vuCode(918, "Ubicación agregada");
        });
        vu(s, "onboardingAddAttachment", req -> {
            JsonObject op = operation(ops, req);
            if (op == null) return vuError(404, 904, "Operación inexistente");
            JsonArray list = req.json().has("attachments") ? req.json().getAsJsonArray("attachments") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "attachmentType") == null || !image(str(a, "image"))) return vuCode(921, "Adjunto ilegible");
            }
            if (list.isEmpty()) return vuCode(921, "Sin adjuntos");
            JsonObject added = child(op, "attachments");
            for (JsonElement e : list) added.addProperty(str(e.getAsJsonObject(), "attachmentType"), str(e.getAsJsonObject(), "image").length());
            return vuCode(920, "Adjuntos agregados: " + added.size());
        });

        JsonObject faces = child(identity, "faces");
        vu(s, "registerUser", req -> {
            double[] face = face(req.json());
            if (face == null) return vuError(400, 917, "Sin selfies");
            faces.add(String.valueOf(str(req.json(), "userName")), StubServer.GSON.toJsonTree(face));
            return vuCode(923, "Rostro registrado");
        });
        vu(s, "loginUser", req -> {
            JsonArray known = faces.getAsJsonArray(String.valueOf(str(req.json(), "userName")));
            if (known == null) return vuError(404, 926, "Usuario sin rostro registrado");
            double[] face = face(req.json());
            if (face == null) return vuError(400, 917, "Sin selfies");
            for (int i = 0; i < 3; i++) if (Math.abs(face[i] - known.get(i).getAsDouble()) > 12) return vuCode(925, "El rostro no coincide");
            return vuCode(924, "Rostro reconocido");
        });
        vu(s, "GET getServerInformation", req -> vuCode(927, "Onboarding en " + s.baseUrl + ": " + ops.size()
                + " operaciones, " + faces.size() + " rostros registrados"));
        // The web flow's page: the operation's state, and a button that ends the flow by closing the window.
        s.on("GET onboarding/webFlow", req -> {
            JsonObject op = ops.getAsJsonObject(String.valueOf(req.q("operationId")));
            String title = op == null ? "Operación inexistente" : "Operación " + req.q("operationId") + ": " + str(op, "status");
            return StubServer.Reply.text(op == null ? 404 : 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head>"
                    + "<meta charset=\"utf-8\"><title>Validación de identidad</title></head><body><h1>" + title
                    + "</h1><button onclick=\"window.close()\">Finalizar</button></body></html>");
        });
        s.on("POST onboarding/antispoof/upload", req -> {
            double[] px = pixels(str(req.json(), "image"));
            if (px == null) return vuError(400, 930, "Imagen ilegible");
            return px[3] >= 8 ? vuCode(928, "Rostro real") : vuCode(929, "Posible suplantación: imagen sin textura");
        });

        // The log service: its information, then the entries it keeps.
        JsonArray logs = array(identity, "logs"), gestureLogs = array(identity, "gestureLogs");
        sdk(s, "GET getInfo", req -> {
            JsonObject r = vuCode(931, "Registros guardados: " + logs.size()), data = new JsonObject();
            data.addProperty("version", "1.0");
            r.add("data", data);
            return r;
        });
        sdk(s, "vu-onboarding-log-rest/saveLog", req -> save(logs, req.json(), "event"));
        sdk(s, "vu-onboarding-log-rest/saveGestureLog", req -> save(gestureLogs, req.json(), "gestures"));

        // The trace service: a trace per capture transaction, and the document and selfie steps logged in it.
        JsonObject traces = child(identity, "traces");
        sdk(s, "initTraceTransaction", req -> {
            if (str(req.json(), "clientId") == null) return vuError(400, 936, "clientId requerido");
            String id = UUID.randomUUID().toString();
            traces.add(id, req.json());
            JsonObject r = vuCode(933, "Traza iniciada");
            r.addProperty("traceId", id);
            return r;
        });
        for (String kind : new String[]{"saveDocumentLog", "saveSelfieLog"}) {
            sdk(s, kind, req -> {
                JsonObject t = traces.getAsJsonObject(String.valueOf(str(req.json(), "traceId")));
                if (t == null) return vuError(404, 935, "Traza inexistente");
                array(t, kind).add(req.json());
                return vuCode(934, "Paso registrado en la traza: " + array(t, kind).size());
            });
        }
    }

    /** The share of the document's fields that match the registry, once front, back and selfies are in. */
    private static double confidence(JsonObject identity, JsonObject op) {
        JsonObject person = identity.getAsJsonObject("people").getAsJsonObject(str(op, "userName"));
        JsonObject doc = op.has("barcode") ? op.getAsJsonObject("barcode") : new JsonObject();
        String[] keys = {"number", "names", "lastNames", "birthdate", "gender"};
        int match = 0;
        for (String k : keys) {
            String want = "number".equals(k) ? str(op, "userName") : person == null ? null : str(person, k);
            if (want != null && want.equalsIgnoreCase(String.valueOf(str(doc, k)))) match++;
        }
        return op.has("front") && op.has("back") && op.has("selfies") ? (double) match / keys.length : 0;
    }

    /** The mean colour of the readable selfies of a body's selfieList, or null when there are none. */
    private static double[] face(JsonObject body) {
        double[] sum = new double[3];
        int n = 0;
        for (JsonElement e : body.has("selfieList") ? body.getAsJsonArray("selfieList") : new JsonArray()) {
            double[] px = pixels(str(e.getAsJsonObject(), "file"));
            if (px == null) continue;
            for (int i = 0; i < 3; i++) sum[i] += px[i];
            n++;
        }
        if (n == 0) return null;
        for (int i = 0; i < 3; i++) sum[i] = Math.round(sum[i] / n);
        return sum;
    }

    /** A base64 image's mean red, green and blue and the spread of its luminance; null if unreadable. */
    private static double[] pixels(String b64) {
        BufferedImage img;
        try {
            img = image(b64) ? ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64))) : null;
        } catch (java.io.IOException e) {
            img = null;
        }
        if (img == null) return null;
        double r = 0, g = 0, b = 0, l = 0, l2 = 0;
        int n = img.getWidth() * img.getHeight();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int c = img.getRGB(x, y);
                double lum = 0.299 * (c >> 16 & 255) + 0.587 * (c >> 8 & 255) + 0.114 * (c & 255);
                r += c >> 16 & 255;
                g += c >> 8 & 255;
                b += c & 255;
                l += lum;
                l2 += lum * lum;
            }
        }
        return new double[]{r / n, g / n, b / n, Math.sqrt(Math.max(0, l2 / n - (l / n) * (l / n)))};
    }

    private static Object save(JsonArray to, JsonObject entry, String required) {
        if (entry.get(required) == null || str(entry, "transactionId") == null) return vuError(400, 936, "Registro incompleto");
        to.add(entry);
        return vuCode(932, "Registro guardado: " + to.size());
    }

    private static JsonArray array(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** An onboarding API route: the capture API key, and the X-Signature where one is sent. */
    private static void vu(StubServer s, String path, StubServer.Route route) {
        sdk(s, path, req -> {
            String signature = req.headers.get("x-signature");
            String key = str(s.state.getAsJsonObject("identity"), "sharedKey") + str(req.json(), "userName");
            if (signature != null && !signature.equals(hmac(key, req.text))) return vuError(401, 401, "Firma inválida");
            return route.handle(req);
        });
    }

    /** A route of the capture SDK's services under onboarding/ ("METHOD path", POST if none): the capture API key. */
    private static void sdk(StubServer s, String path, StubServer.Route route) {
        s.on(path.contains(" ") ? path.replace(" ", " onboarding/") : "POST onboarding/" + path, req -> {
            JsonObject c = s.state.getAsJsonObject("configurations");
            String key = req.headers.get("x-access-apikey");
            if (key == null || !(key.equals(c.get("SDK_VU_API_KEY_TLA").getAsString())
                    || key.equals(c.get("SDK_VU_API_KEY_LOANS").getAsString()))) {
                return vuError(401, 401, "API key inválida");
            }
            return route.handle(req);
        });
    }

    /** HMAC-SHA512 of the text, in lowercase hex. */
    private static String hmac(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b & 0xFF));
        return hex.toString();
    }

    private static JsonObject operation(JsonObject ops, StubServer.Req req) {
        return operation(ops, req, true);
    }

    /** The operation the body names by id and user, and by GUID where the call sends one; open unless said. */
    private static JsonObject operation(JsonObject ops, StubServer.Req req, boolean open) {
        JsonObject op = ops.getAsJsonObject(String.valueOf(str(req.json(), "operationId")));
        if (op == null || open && !"OPEN".equals(str(op, "status"))
                || req.json().has("operationGuid") && !str(op, "operationGuid").equals(str(req.json(), "operationGuid"))
                || !str(op, "userName").equals(str(req.json(), "userName"))) return null;
        return op;
    }

    private static Object upload(JsonObject ops, StubServer.Req req, String side, int ok, int bad) {
        JsonObject op = operation(ops, req);
        if (op == null) return vuError(404, 904, "Operación inexistente");
        String file = str(req.json(), "file");
        if (!image(file)) return vuCode(bad, "Imagen ilegible");
        op.addProperty(side, file.length());
        JsonObject r = vuCode(ok, "Imagen agregada");
        if ("front".equals(side)) {
            r.addProperty("addBackRequired", true);
            r.addProperty("detectedCountry", String.valueOf(str(req.json(), "country")));
        }
        return r;
    }

    private static JsonObject vuCode(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static StubServer.Reply vuError(int http, int code, String message) {
        return StubServer.Reply.text(http, "application/json", vuCode(code, message).toString());
    }
}
