/*
 * Covers sign-up from Login's register button against a fresh StubServer. A valid form creates an
 * inactive user and an activation mail, each field's rule shows its own message and keeps the
 * register button off, and a DNI already on file gets one of two dialogs depending on whether that
 * account is active. openRegister walks from Login to RegisterActivity, and fill types all five
 * fields in order, with each field's rule running as its text changes.
 */
package com.prirevio.laanonimaplus.account;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.account.AccountFlows.dialogWith;
import static com.prirevio.laanonimaplus.account.AccountFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.account.adapter.RegisterAdapter;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Register a new account from Login. */
@RunWith(Phone.class)
public class RegisterTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    private RegisterActivity openRegister() throws Exception {
        LoginActivity login = AccountFlows.openLogin();
        login.findViewById(R.id.ivRegister).performClick();
        return (RegisterActivity) next(login);
    }

    private static void fill(RegisterActivity r, String first, String last, String dni, String email, String psw) {
        type(r, R.id.etFirstName, first);
        type(r, R.id.etLastName, last);
        type(r, R.id.etDniRegister, dni);
        type(r, R.id.etEmail, email);
        type(r, R.id.etPassword, psw);
    }

    @Test
    public void registerKeepsUserInactiveAndMailsActivationCode() throws Exception {
        RegisterActivity register = openRegister();
        // Names are typed in lower case, and the server is expected to store the first name
        // capitalized.
        fill(register, "maría", "lópez", "35123456", "maria.lopez@correo.com.ar", "secreta");
        assertTrue(register.findViewById(R.id.cvRegister).isEnabled());
        register.findViewById(R.id.cvRegister).performClick();

        Dialog done = dialogWith(register, null, R.id.textView_contentRegister);
        // The expected mask keeps one character of the eleven-character local part and stars the
        // other ten.
        assertEquals(register.getString(R.string.dialogResendEmail, "m" + "*".repeat(10) + "@correo.com.ar"),
                AccountFlows.text(done, R.id.textView_contentRegister));
        JsonObject u = AccountFlows.user(server, "35123456");
        // The new user stays inactive, and the code in the last activation mail is the one stored
        // on the user.
        assertFalse(u.get("active").getAsBoolean());
        assertEquals("María", u.getAsJsonObject("atributos").get("1").getAsString());
        assertEquals(u.get("activationCode").getAsString(),
                AccountFlows.lastMail(server, "activation", "35123456").get("code").getAsString());
        // The dialog's enter image closes the register screen.
        done.findViewById(R.id.imageView_Ingresar_CorrectRegister).performClick();
        assertTrue(register.isFinishing());
    }

    /** Each field's rule shows its error and keeps the button off; the e-mail offers domains. */
    @Test
    public void fieldRulesGateTheButton() throws Exception {
        RegisterActivity r = openRegister();
        View button = r.findViewById(R.id.cvRegister);
        assertFalse(r.findViewById(R.id.textView_InvalidName).isShown());
        // Values chosen so four rules fail at once, each showing its own message, while the last
        // name passes.
        fill(r, "A", "López", "0123456", "ab@x.com", "12");
        int[][] errors = {{R.id.textView_InvalidName, R.string.error_row_name}, {R.id.textView_InvalidDNI, R.string.error_row_dni},
                {R.id.textView_InvalidEmail, R.string.not_valid_email_desc}, {R.id.wrongPsw, R.string.error_row_password}};
        for (int[] error : errors) {
            assertTrue(r.findViewById(error[0]).isShown());
            assertEquals(r.getString(error[1]), AccountFlows.message(r, error[0]));
        }
        assertEquals(View.GONE, r.findViewById(R.id.textView_InvalidLastName).getVisibility());
        assertFalse(button.isEnabled());
        // Every other field now passes; the nine-digit DNI still fails, and the seven-digit one
        // typed next turns the button on.
        fill(r, "Ana María", "López", "123456789", "ana@x.com", "123");
        assertEquals(View.VISIBLE, r.findViewById(R.id.textView_InvalidDNI).getVisibility());
        assertFalse(button.isEnabled());
        type(r, R.id.etDniRegister, "1234567");
        assertTrue(button.isEnabled());

        AutoCompleteTextView email = r.findViewById(R.id.etEmail);
        ListAdapter adapter = email.getAdapter();
        assertTrue(adapter instanceof RegisterAdapter);
        ((RegisterAdapter) adapter).getFilter().filter("ana@hot");
        waitUntil(() -> adapter.getCount() == 1);
        assertEquals("ana@hotmail.com", adapter.getItem(0));
        ((RegisterAdapter) adapter).getFilter().filter("ana@");
        waitUntil(() -> adapter.getCount() == r.getResources().getStringArray(R.array.domains).length);

        // A long name ending in a digit is refused at once: the rule runs on every change.
        long start = System.nanoTime();
        type(r, R.id.etFirstName, "Abcdefghijklmnopqrstuvwxyzabcd1");
        assertTrue(System.nanoTime() - start < 1_000_000_000L);
        assertTrue(r.findViewById(R.id.textView_InvalidName).isShown());
        assertFalse(button.isEnabled());
    }

    /** A DNI already registered: inactive → activation dialog; active → "contact us" → assistant. */
    @Test
    public void secondRegisterOfSameDniGetsServerError() throws Exception {
        RegisterActivity r = openRegister();
        // INACTIVE_DNI is already registered but inactive: the activation dialog appears and its
        // row opens the activation-mail screen.
        fill(r, "Juan", "Gómez", AccountFlows.INACTIVE_DNI, "juan.gomez@correo.com", "clave");
        assertTrue(r.findViewById(R.id.cvRegister).isEnabled());
        r.findViewById(R.id.cvRegister).performClick();
        Dialog activation = dialogWith(r, null, R.id.linearMailActivation);
        assertNotNull(activation.findViewById(R.id.linearMailActivation));
        activation.findViewById(R.id.linearMailActivation).performClick();
        assertTrue(next(r) instanceof ActivityLoginActivationMail);

        // DNI belongs to an active user: the contact dialog appears and its row opens the chat
        // assistant.
        fill(r, "Ana", "Pérez", AccountFlows.DNI, "ana.perez@correo.com", "clave");
        assertTrue(r.findViewById(R.id.cvRegister).isEnabled());
        r.findViewById(R.id.cvRegister).performClick();
        Dialog contact = dialogWith(r, null, R.id.constraint_wsp_number);
        assertEquals(r.getString(R.string.dialog_registered_dni_title), AccountFlows.text(contact, R.id.textView_title_contact));
        assertEquals(r.getString(R.string.dialog_registered_dni_body), AccountFlows.text(contact, R.id.textView_body_contact));
        contact.findViewById(R.id.constraint_wsp_number).performClick();
        assertTrue(next(r) instanceof com.prirevio.laanonimaplus.ChatBotActivity);
        // After both refused attempts the users list still holds two entries.
        assertEquals(2, server.state.getAsJsonArray("users").size());
    }
}
