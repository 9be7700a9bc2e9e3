/*
 * Tests login from the app's start. A good DNI and password store a session and the selected city,
 * call the server and open home. A wrong password shows the error row, keeps the password masked
 * and stores no session. An inactive account instead gets a dialog whose activation row opens the
 * resend-mail screen.
 */
package com.prirevio.laanonimaplus.account;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.account.AccountFlows.dialogWith;
import static com.prirevio.laanonimaplus.account.AccountFlows.openLogin;
import static com.prirevio.laanonimaplus.account.AccountFlows.typeAndLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Log in with DNI and password, from the app's start. */
@RunWith(Phone.class)
public class LoginTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    @Test
    public void loginStoresSessionAndOpensHome() throws Exception {
        LoginActivity login = openLogin();
        typeAndLogin(login, AccountFlows.DNI, AccountFlows.PASSWORD);
        // Login goes through the server, so next() yields home once the reply arrives.
        assertTrue(next(login) instanceof HomeNavigationActivity);
        PreferencesManager prefs = PreferencesManager.getInstance();
        // The session attribute keyed "6" holds the DNI typed; the city comes from the stub's
        // seed.
        assertEquals(AccountFlows.DNI, prefs.getUserSession().getAttr("6"));
        assertEquals("SAN CARLOS DE BARILOCHE", prefs.getStringPref("selectedCity"));
        assertTrue(server.log.contains("POST ubika/login"));
    }

    /** The button waits for both fields; ERR_LOGIN shows the wrong-credentials row, or opens the activation dialog. */
    @Test
    public void wrongPasswordMarksFieldsAndInactiveAccountOffersActivation() throws Exception {
        LoginActivity login = openLogin();
        AccountFlows.type(login, R.id.etDni, AccountFlows.DNI);
        // With only the DNI filled, the login button stays disabled.
        assertFalse(login.findViewById(R.id.ivLogin).isEnabled());

        typeAndLogin(login, AccountFlows.DNI, "otra");
        View wrong = login.findViewById(R.id.textView_UserPassword_Wrong);
        // The error row appears after the server's reply, hence the wait.
        waitUntil(() -> wrong.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.error_row_login), AccountFlows.message(login, R.id.textView_UserPassword_Wrong));
        // After the failure the password field is still a masked password field.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((TextView) login.findViewById(R.id.etPassword)).getInputType());
        // A failed login leaves no stored session.
        assertEquals(null, PreferencesManager.getInstance().getUserSession());

        typeAndLogin(login, AccountFlows.INACTIVE_DNI, "clave456");
        // The inactive account's reply opens a dialog recognised by its activation row; tapping
        // that row starts the resend-mail screen.
        Dialog dialog = dialogWith(login, null, R.id.linearMailActivation);
        assertEquals(login.getString(R.string.dialog_login_not_activated_title),
                AccountFlows.text(dialog, R.id.textView_titleDilog));
        dialog.findViewById(R.id.linearMailActivation).performClick();
        assertTrue(next(login) instanceof ActivityLoginActivationMail);
    }
}
