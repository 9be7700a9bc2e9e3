/*
 * Tests resending the activation mail, through its own screen and through the login dialogs, and
 * activating an account from the mailed link. Flows reach login through AccountFlows against a
 * stub server seeded with one active DNI and one inactive DNI. Outcomes are read from the server's
 * request log, its users and its sent mails. openLink mimics Android opening a URL: it checks that
 * the manifest routes the link to DynamicLinksDelegate, then creates that activity with the link
 * as data.
 */
package com.prirevio.laanonimaplus.account;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.account.AccountFlows.dialogWith;
import static com.prirevio.laanonimaplus.account.AccountFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.DynamicLinksDelegate;
import com.prirevio.laanonimaplus.EnvActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.tour.TourActivity;
import com.prirevio.laanonimaplus.tour.TourPagerAdapter;
import com.prirevio.laanonimaplus.tour.UserActivationFragment;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Resend the activation mail, and activate the account from the mailed link. */
@RunWith(Phone.class)
public class ActivationTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    /** Opens a link as Android does: resolved through the manifest, then started with it as data. */
    static Activity openLink(String url) {
        // ACTION_VIEW with the BROWSABLE category is what a browser sends for a link; the
        // assertion proves the manifest's filters route this URL to the delegate.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(DynamicLinksDelegate.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        ActivityController<DynamicLinksDelegate> c = Robolectric.buildActivity(DynamicLinksDelegate.class, intent).create();
        // Android skips onStart for an activity that finished in onCreate.
        if (!c.get().isFinishing()) c.start().resume();
        // The activity is returned even when it finished, so next() can read the activity it
        // started.
        return c.get();
    }

    private ActivityLoginActivationMail openResend() throws Exception {
        LoginActivity login = AccountFlows.openLogin();
        // This row of the login form opens the resend-activation screen.
        login.findViewById(R.id.tvConfirmationEmail).performClick();
        return (ActivityLoginActivationMail) next(login);
    }

    private static String error(Activity a) {
        return ((TextView) a.findViewById(R.id.textErrorMensage)).getText().toString();
    }

    @Test
    public void resendActivationMailUpdatesEmailAndMailsTheCode() throws Exception {
        ActivityLoginActivationMail a = openResend();
        type(a, R.id.etData, AccountFlows.INACTIVE_DNI);
        a.findViewById(R.id.cvButton).performClick();
        // Step 1 takes the DNI and needs the server's answer, so the test waits for step 2, where
        // the same field takes the e-mail.
        waitUntil(() -> a.getActualStep() == 2);
        type(a, R.id.etData, "juan.nuevo@correo.example");
        a.findViewById(R.id.cvButton).performClick();

        // The confirmation dialog is recognised by its second text view; null means no earlier
        // dialog is excluded.
        Dialog sent = dialogWith(a, null, R.id.tvDialogSecondText);
        assertEquals(a.getString(R.string.dialogResendEmail, "juan.nuevo@correo.example"),
                AccountFlows.text(sent, R.id.tvDialogText));
        assertEquals("juan.nuevo@correo.example",
                AccountFlows.lastMail(server, "activation", AccountFlows.INACTIVE_DNI).get("to").getAsString());
        // The e-mail change is requested before the resend, so the new mail goes to the new
        // address.
        assertTrue(server.log.indexOf("PUT ubika/update") < server.log.indexOf("POST ubika/resendActivationLink"));
        sent.findViewById(R.id.btFirstAction).performClick();
        assertTrue(a.isFinishing());
    }

    /** Step 1 refuses long input, unknown DNIs and active accounts; step 2 refuses a bad e-mail. */
    @Test
    public void resendErrorBranches() throws Exception {
        ActivityLoginActivationMail a = openResend();
        View button = a.findViewById(R.id.cvButton), message = a.findViewById(R.id.textErrorMensage);
        // With the field empty, the button is disabled and no error shows.
        assertFalse(button.isEnabled());
        assertFalse(message.isShown());
        // An 11-digit value is refused locally, so the error is set at once, without waiting.
        type(a, R.id.etData, "12345678901");
        button.performClick();
        assertEquals(a.getString(R.string.empty_fields_desc), error(a));
        // An unknown DNI is refused only after the server answers, hence the wait.
        type(a, R.id.etData, "40000000");
        button.performClick();
        waitUntil(() -> a.getString(R.string.invalidUser).equals(error(a)));
        type(a, R.id.etData, AccountFlows.DNI);
        button.performClick();
        waitUntil(() -> a.getString(R.string.errorUserActive).equals(error(a)));
        // An active account keeps the screen on step 1.
        assertEquals(1, a.getActualStep());
        type(a, R.id.etData, AccountFlows.INACTIVE_DNI);
        button.performClick();
        waitUntil(() -> a.getActualStep() == 2);
        assertFalse(message.isShown());
        // An address without a dotted domain is refused locally, and no update reaches the server.
        type(a, R.id.etData, "juan@correo");
        button.performClick();
        assertEquals(a.getString(R.string.not_valid_email_desc), error(a));
        assertTrue(message.isShown());
        assertFalse(server.log.contains("PUT ubika/update"));
    }

    /** The dialog flow (DniDialog → UserDialog) of AbsActivationMailManager.startActivation. */
    @Test
    public void dialogActivationFlowResendsTheMail() throws Exception {
        LoginActivity login = AccountFlows.openLogin();
        // startActivation opens the DNI dialog; with the active DNI the flow ends in a dialog
        // showing incorrect_user.
        new LoginActivationMailManager(login).startActivation();
        Dialog dni = dialogWith(login, null, R.id.etDni);
        ((EditText) dni.findViewById(R.id.etDni)).setText(AccountFlows.DNI);
        dni.findViewById(R.id.btFirstAction).performClick();
        Dialog active = dialogWith(login, null, R.id.tvDialogText);
        assertEquals(login.getString(R.string.incorrect_user), AccountFlows.text(active, R.id.tvDialogText));

        new LoginActivationMailManager(login).startActivation();
        // The first DNI dialog is excluded, since it may still be in the shown list, so the new
        // one is found.
        Dialog dni2 = dialogWith(login, dni, R.id.etDni);
        ((EditText) dni2.findViewById(R.id.etDni)).setText(AccountFlows.INACTIVE_DNI);
        dni2.findViewById(R.id.btFirstAction).performClick();
        // The user dialog is recognised by its name field; the e-mail typed there is where the
        // mail goes.
        Dialog user = dialogWith(login, null, R.id.dialog_text_name);
        ((EditText) user.findViewById(R.id.etEmail)).setText("juan.otro@correo.example");
        user.findViewById(R.id.btFirstAction).performClick();
        // Waits for both the resend request and the closing of the user dialog.
        waitUntil(() -> server.log.contains("POST ubika/resendActivationLink") && !user.isShowing());
        assertEquals("juan.otro@correo.example",
                AccountFlows.lastMail(server, "activation", AccountFlows.INACTIVE_DNI).get("to").getAsString());
    }

    @Test
    public void activationLinkActivatesAccountThenLoginSucceeds() throws Exception {
        // The code is read from the seeded server state so the link matches the inactive user.
        String code = AccountFlows.user(server, AccountFlows.INACTIVE_DNI).get("activationCode").getAsString();
        next(next(AppTestSupport.launch())); // the app ran here before: settings and configurations stored
        // The link carries the code in its path; the delegate hands on to EnvActivity.
        Activity delegate = openLink("https://app.shop.example/#/activacion/37/" + code);
        Activity env = next(delegate);
        assertTrue(env instanceof EnvActivity);
        // Activation shows up both on the server and in the stored preference flag.
        waitUntil(() -> AccountFlows.user(server, AccountFlows.INACTIVE_DNI).get("active").getAsBoolean());
        waitUntil(() -> com.prirevio.laanonimaplus.utils.PreferencesManager.getInstance()
                .getBoolPref("PREF_USER_DO_ACTIATION"));

        // Env leads to the splash and then the tour.
        TourActivity tour = (TourActivity) next(next(env));
        ViewPager pager = tour.findViewById(R.id.vpTour);
        // With the flag set, the tour's first page is the activation fragment.
        androidx.fragment.app.Fragment first = ((TourPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(first instanceof UserActivationFragment);
        waitUntil(() -> first.getView() != null);
        assertEquals(tour.getString(R.string.tour_activation_title),
                ((TextView) first.requireView().findViewById(R.id.tvTittle)).getText().toString());
        tour.findViewById(R.id.btnOmit).performClick();
        LoginActivity login = (LoginActivity) next(tour);
        login.findViewById(R.id.loginButton).performClick();
        // The formerly inactive DNI now logs in with its seeded password and reaches home.
        AccountFlows.typeAndLogin(login, AccountFlows.INACTIVE_DNI, "clave456");
        assertTrue(next(login) instanceof HomeNavigationActivity);
    }
}
