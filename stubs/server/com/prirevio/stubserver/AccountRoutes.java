/*
 * Part of the stub server (see StubServer): the loyalty platform's account routes. Users live in
 * state.users; every mail the platform would send (activation codes, password-reset tokens) is
 * appended to state.sentMails as {kind, dni, to, code|token, time} so tests can read it.
 */
package com.prirevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static com.prirevio.stubserver.Routes.fail;
import static com.prirevio.stubserver.Routes.ok;
import static com.prirevio.stubserver.Routes.publicUser;
import static com.prirevio.stubserver.Routes.ubika;
import static com.prirevio.stubserver.Routes.user;

final class AccountRoutes {

    static final String EMAIL = "4", RESET_PSW_TOKEN = "14";
    static final String BAD_CREDENTIALS = "Usuario y/o contraseña incorrectos";
    static final String NO_USER = "El usuario no existe.";

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        JsonObject st = s.state;
        if (!st.has("sentMails")) st.add("sentMails", new JsonArray());

        ubika(s, "POST register", req -> {
            JsonObject b = req.json();
            String dni = str(b, "identifier");
            JsonObject u = user(st, dni);
            if (u != null) {
                return u.get("active").getAsBoolean() ? fail("ERR_REGISTER", "El usuario ya se encuentra registrado")
                        : fail("ERR_NOT_ACTIVATED_USER", "Usuario no activado");
            }
            if (dni == null || str(b, "password") == null) return fail("ERR_REGISTER", "Faltan datos obligatorios");
            long id = 1000;
            for (JsonElement e : st.getAsJsonArray("users")) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            u = new JsonObject();
            u.addProperty("id", String.valueOf(id + 1));
            u.addProperty("dni", dni);
            u.addProperty("password", str(b, "password"));
            u.addProperty("active", false);
            u.addProperty("vinculado", false);
            u.addProperty("activationCode", newCode());
            u.add("atributos", new JsonObject());
            setAttributes(u, b);
            st.getAsJsonArray("users").add(u);
            mail(st, u, "activation", "code", u.get("activationCode").getAsString());
            return ok(publicUser(u));
        });

        ubika(s, "POST login", req -> {
            JsonObject u = user(st, str(req.json(), "identifier"));
            if (u == null || !u.get("password").getAsString().equals(str(req.json(), "password"))) {
                return fail("ERR_LOGIN", BAD_CREDENTIALS);
            }
            if (!u.get("active").getAsBoolean()) return fail("ERR_LOGIN", "Usuario no activado");
            u.addProperty("lastLogin", System.currentTimeMillis());
            return ok(publicUser(u));
        });

        // Attributes sent replace the stored ones with the same id; a newPassword needs the right oldPassword.
        ubika(s, "PUT update", req -> {
            JsonObject b = req.json();
            JsonObject u = user(st, str(b, "identifier"));
            if (u == null) return fail("ERR_UPDATE", NO_USER);
            if (str(b, "newPassword") != null) {
                if (!u.get("password").getAsString().equals(str(b, "oldPassword"))) return fail("ERR_UPDATE", BAD_CREDENTIALS);
                u.addProperty("password", str(b, "newPassword"));
            }
            setAttributes(u, b);
            return ok(publicUser(u));
        });

        ubika(s, "POST resendActivationLink", req -> {
            JsonObject u = user(st, str(req.json(), "identifier"));
            if (u == null) return fail("ERR_USER", NO_USER);
            // The app compares this error code (not a description) and wants no description.
            if (u.get("active").getAsBoolean()) return fail("Usuario ya activado", null);
            if (!u.has("activationCode")) u.addProperty("activationCode", newCode());
            mail(st, u, "activation", "code", u.get("activationCode").getAsString());
            return ok(publicUser(u));
        });

        // The e-mailed link carries the activation code as the token.
        ubika(s, "POST activateUser", req -> {
            String code = req.q("token");
            for (JsonElement e : st.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (code != null && u.has("activationCode") && code.equals(u.get("activationCode").getAsString())) {
                    if (u.get("active").getAsBoolean()) return fail("ERR_ACTIVATE_USER", "Usuario ya activado");
                    u.addProperty("active", true);
                    return ok(null);
                }
            }
            return fail("ERR_ACTIVATE_USER", "Código de activación inválido");
        });

        ubika(s, "POST resetPassword", req -> {
            JsonObject u = user(st, str(req.json(), "identifier"));
            if (u == null) return fail("ERR_RESET_PASSWORD", NO_USER);
            if (!u.get("active").getAsBoolean()) return fail("ERR_NOT_ACTIVATED_USER", "Usuario no activado");
            String email = attr(u, EMAIL);
            if (email == null || !email.contains("@")) {
                return fail("ERR_RESET_PASSWORD", "No existe email para envio mensaje de reseteo de password");
            }
            u.addProperty("resetToken", newCode());
            mail(st, u, "reset", "token", u.get("resetToken").getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("text", "Te enviamos un correo a " + mask(email) + " para restablecer tu contraseña.");
            return ok(r);
        });

        // The reset token comes as attribute 14 (ATTR.RESET_PSW_TOKEN) and is good for one use.
        ubika(s, "POST resetPasswordWithToken", req -> {
            JsonObject b = req.json();
            JsonObject u = user(st, str(b, "identifier"));
            if (u == null) return fail("ERR_RESET_PASSWORD", NO_USER);
            String token = null;
            if (b.has("atributes") && b.get("atributes").isJsonArray()) {
                for (JsonElement a : b.getAsJsonArray("atributes")) {
                    if (RESET_PSW_TOKEN.equals(str(a.getAsJsonObject(), "id"))) token = str(a.getAsJsonObject(), "value");
                }
            }
            if (token == null || !u.has("resetToken") || !token.equals(u.get("resetToken").getAsString())) {
                return fail("ERR_RESET_PASSWORD", "El enlace para restablecer la contraseña no es válido o ya fue usado");
            }
            if (str(b, "newPassword") == null) return fail("ERR_RESET_PASSWORD", "Falta la nueva contraseña");
            u.addProperty("password", str(b, "newPassword"));
            u.remove("resetToken");
            return ok(null);
        });
    }

    /** A member as text, or null when absent or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String attr(JsonObject u, String id) {
        return str(u.getAsJsonObject("atributos"), id);
    }

    private static void setAttributes(JsonObject u, JsonObject body) {
        if (!body.has("atributes") || !body.get("atributes").isJsonArray()) return;
        for (JsonElement a : body.getAsJsonArray("atributes")) {
            JsonObject at = a.getAsJsonObject();
            // The platform keeps every attribute value as text (a birth date sent as a number included).
            if (str(at, "id") != null) u.getAsJsonObject("atributos").addProperty(str(at, "id"), str(at, "value"));
        }
    }

    private static String newCode() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static void mail(JsonObject st, JsonObject u, String kind, String key, String value) {
        JsonObject m = new JsonObject();
        m.addProperty("kind", kind);
        m.addProperty("dni", u.get("dni").getAsString());
        m.addProperty("to", attr(u, EMAIL));
        m.addProperty(key, value);
        m.addProperty("time", System.currentTimeMillis());
        st.getAsJsonArray("sentMails").add(m);
    }

    /** "ana.perez@x.example" → "an*******@x.example": the form the app's extractEmail finds. */
    static String mask(String email) {
        int at = email.indexOf('@');
        int keep = Math.max(1, Math.min(2, at - 1));
        return email.substring(0, keep) + "*".repeat(Math.max(1, at - keep)) + email.substring(at);
    }
}
