/*
 * Drives the password screens end to end against a fresh StubServer: the forgot-password request
 * from Login, the reset link built from the mailed token, the reset form opened with a session,
 * and the change form reached from the profile. Each test types into the real views, clicks, and
 * then checks both what the screen shows and what the server's stored user now holds. The private
 * helpers build on each other: openForgot reaches the forgot screen through Login,
 * mailedResetToken goes one step further and reads the token back from the server's mail record,
 * and password reads the stored password for DNI.
 */
package com.prirevio.laanonimaplus.account;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.account.AccountFlows.DNI;
import static com.prirevio.laanonimaplus.account.AccountFlows.dialogWith;
import static com.prirevio.laanonimaplus.account.AccountFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.home.MyProfileHolderActivity;
import com.prirevio.laanonimaplus.home.changeDataActivities.ChangePswActivity;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Forgot password, reset it from the mailed link, change it while logged in. */
@RunWith(Phone.class)
public class PasswordTest {

    /**
     * Replaced in every setUp, so each test reads and edits only its own user records, sent mails
     * and request log.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    private ForgotPasswordActivity openForgot() throws Exception {
        LoginActivity login = AccountFlows.openLogin();
        login.findViewById(R.id.tvPasswordForgot).performClick();
        return (ForgotPasswordActivity) next(login);
    }

    /** Asks for a password reset on the forgot-password screen; the token the mail carries. */
    private String mailedResetToken() throws Exception {
        ForgotPasswordActivity forgot = openForgot();
        type(forgot, R.id.etDni, DNI);
        forgot.findViewById(R.id.ivSend).performClick();
        // Waiting for the next screen first lets the request finish before the mail record is
        // read, so lastMail finds the reset mail for DNI and its token.
        next(forgot);
        return AccountFlows.lastMail(server, "reset", DNI).get("token").getAsString();
    }

    /**
     * Reads the password the server now stores for DNI, so a test can tell whether a save reached
     * the server or was refused.
     */
    private static String password(StubServer server) {
        return AccountFlows.user(server, DNI).get("password").getAsString();
    }

    @Test
    public void forgotPasswordShowsMaskedEmailInBold() throws Exception {
        ForgotPasswordActivity forgot = openForgot();
        type(forgot, R.id.etDni, DNI);
        forgot.findViewById(R.id.ivSend).performClick();
        Activity finish = next(forgot);
        assertTrue(finish instanceof FinishResetPasswordProcessActivity);
        TextView body = finish.findViewById(R.id.tv_body_reset_password_finish_step);
        // The expected mask keeps two characters and stars seven, nine in all before the domain,
        // which matches the nine-character local part of the fixture address.
        String masked = "an" + "*".repeat(7) + "@correo.example";
        assertEquals(finish.getString(R.string.dialogResendEmail, masked), body.getText().toString());
        // Takes the first StyleSpan over the whole text; the test expects it to be bold and to
        // cover the masked address with its quote marks included.
        StyleSpan bold = ((Spanned) body.getText()).getSpans(0, body.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("\"" + masked + "\"", body.getText().subSequence(
                ((Spanned) body.getText()).getSpanStart(bold), ((Spanned) body.getText()).getSpanEnd(bold)).toString());
        // Ties the mail to the user record: the token sent out must be the resetToken the server
        // stored on the user.
        assertEquals(AccountFlows.user(server, DNI).get("resetToken").getAsString(),
                AccountFlows.lastMail(server, "reset", DNI).get("token").getAsString());
    }

    /** Unknown DNI or no e-mail on file: the field turns red; inactive account: activation dialog. */
    @Test
    public void forgotPasswordErrorBranches() throws Exception {
        ForgotPasswordActivity forgot = openForgot();
        View wrong = forgot.findViewById(R.id.textView_UserPassword_Wrong);
        // The send button starts disabled while the DNI field is still empty.
        assertFalse(forgot.findViewById(R.id.ivSend).isEnabled());
        type(forgot, R.id.etDni, "40000000");
        forgot.findViewById(R.id.ivSend).performClick();
        waitUntil(() -> wrong.getVisibility() == View.VISIBLE);
        assertEquals(forgot.getString(R.string.error_row_forgot_password),
                AccountFlows.message(forgot, R.id.textView_UserPassword_Wrong));

        // Removing attribute "4" from the user gives the no-e-mail-on-file branch that the doc
        // comment names.
        AccountFlows.user(server, DNI).getAsJsonObject("atributos").remove("4");
        // Hidden by hand so the wait below can pass only if the screen shows the message again.
        wrong.setVisibility(View.GONE);
        type(forgot, R.id.etDni, DNI);
        forgot.findViewById(R.id.ivSend).performClick();
        waitUntil(() -> wrong.getVisibility() == View.VISIBLE);

        // The inactive account gets the activation dialog instead, and the red message stays
        // hidden.
        type(forgot, R.id.etDni, AccountFlows.INACTIVE_DNI);
        forgot.findViewById(R.id.ivSend).performClick();
        dialogWith(forgot, null, R.id.linearMailActivation);
        assertEquals(View.GONE, wrong.getVisibility());
        // Across all three attempts no reset mail was recorded.
        assertFalse(server.state.getAsJsonArray("sentMails").toString().contains("reset"));
    }

    @Test
    public void resetLinkSetsNewPasswordOnce() throws Exception {
        String token = mailedResetToken();
        // The link carries DNI and the freshly mailed token in its path.
        String link = "https://app.shop.example/resetPassword/37/" + DNI + "/" + token + "/1";

        // The link puts Login under the reset screen; the reset screen is the one shown.
        ChangePswActivity reset = (ChangePswActivity) next(ActivationTest.openLink(link));
        // Opened from the link, the same ChangePswActivity used for the profile change keeps
        // linearMid hidden.
        assertEquals(View.GONE, reset.findViewById(R.id.linearMid).getVisibility());
        type(reset, R.id.etNewPassword, "nueva1");
        type(reset, R.id.etRepeatPassword, "nueva1");
        reset.findViewById(R.id.cvSave).performClick();
        Dialog ok = dialogWith(reset, null, R.id.btFirstAction);
        assertEquals(reset.getString(R.string.reset_password_change_ok), AccountFlows.text(ok, R.id.tvDialogTitle));
        // The server holds the new password before the OK dialog is dismissed.
        assertEquals("nueva1", password(server));
        ok.findViewById(R.id.btFirstAction).performClick();
        assertTrue(reset.isFinishing());

        // Reopening the same link after the token was used: the second password is refused and the
        // stored one stays.
        ChangePswActivity again = (ChangePswActivity) next(ActivationTest.openLink(link));
        type(again, R.id.etNewPassword, "otra22");
        type(again, R.id.etRepeatPassword, "otra22");
        again.findViewById(R.id.cvSave).performClick();
        Dialog refused = dialogWith(again, null, R.id.btFirstAction);
        assertEquals(again.getString(R.string.reset_password_body_error), AccountFlows.text(refused, R.id.tvDialogText));
        assertEquals("nueva1", password(server));

        // Back on Login, which the link put under the reset screen: the old password is refused, the new one logs in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each getNextStartedActivity call removes one recorded start, so the empty loop drains
        // them and the next(login) below sees only what this login starts.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the screens the links opened
        }
        // The original password now fails and shows the red message, while the new one opens Home.
        AccountFlows.typeAndLogin(login, DNI, AccountFlows.PASSWORD);
        View wrong = login.findViewById(R.id.textView_UserPassword_Wrong);
        waitUntil(() -> wrong.getVisibility() == View.VISIBLE);
        AccountFlows.typeAndLogin(login, DNI, "nueva1");
        assertTrue(next(login) instanceof HomeNavigationActivity);
    }

    /** A logged-in user given the reset DNI and token gets the reset form, and it saves. */
    @Test
    public void resetWithSessionSavesNewPassword() throws Exception {
        String token = mailedResetToken();
        // The session is stored before the activity is built, so it exists when the form sets
        // itself up.
        AppTestSupport.storeSession(server, DNI);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePswActivity.class)
                .putExtra("EXTRA_RESET_PSW_DNI ", DNI).putExtra("EXTRA_RESET_PSW_TOKEN ", token);
        ChangePswActivity reset = Robolectric.buildActivity(ChangePswActivity.class, intent).setup().get();
        assertEquals(View.GONE, reset.findViewById(R.id.linearMid).getVisibility());
        type(reset, R.id.etNewPassword, "nueva1");
        type(reset, R.id.etRepeatPassword, "nueva1");
        // Matching new and repeat entries are enough to enable save here, with no current password
        // typed.
        assertTrue(reset.findViewById(R.id.cvSave).isEnabled());
        reset.findViewById(R.id.cvSave).performClick();
        dialogWith(reset, null, R.id.btFirstAction);
        assertEquals("nueva1", password(server));
    }

    @Test
    public void changePasswordFromProfile() throws Exception {
        MyProfileHolderActivity profile = AccountFlows.profile();
        ChangePswActivity change = (ChangePswActivity) AccountFlows.row(profile, R.id.cl_Contrasenia);
        View save = change.findViewById(R.id.cvSave);
        TextView why = change.findViewById(R.id.wrongPswTExt);
        // All three fields must be plain password input: the text class combined with the password
        // variation.
        for (int id : new int[]{R.id.etCurrentPassword, R.id.etNewPassword, R.id.etRepeatPassword}) {
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                    ((TextView) change.findViewById(id)).getInputType());
        }
        type(change, R.id.etCurrentPassword, "mala");
        // Each step changes which rule fails and wrongPswTExt shows that rule's message: a
        // two-character new password, then one equal to the current password, then a repeat that
        // differs.
        type(change, R.id.etNewPassword, "ab");
        assertEquals(change.getString(R.string.wrongPsw), why.getText().toString());
        type(change, R.id.etNewPassword, "mala");
        assertEquals(change.getString(R.string.current_psw_equal_new), why.getText().toString());
        type(change, R.id.etNewPassword, "nueva1");
        type(change, R.id.etRepeatPassword, "nueva2");
        assertEquals(change.getString(R.string.psw_not_match), why.getText().toString());
        assertFalse(save.isEnabled());
        type(change, R.id.etRepeatPassword, "nueva1");
        assertTrue(save.isEnabled());
        // The form lets this through with a wrong current password; the server refuses it and the
        // stored password is unchanged.
        save.performClick();
        Dialog wrong = dialogWith(change, null, R.id.btFirstAction);
        assertEquals("La contraseña actual no es correcta.", AccountFlows.text(wrong, R.id.tvDialogText));
        assertEquals(AccountFlows.PASSWORD, password(server));

        type(change, R.id.etCurrentPassword, AccountFlows.PASSWORD);
        type(change, R.id.etNewPassword, "nueva1");
        type(change, R.id.etRepeatPassword, "nueva1");
        save.performClick();
        // The earlier error dialog is handed to dialogWith here, where the first lookup had null,
        // since both dialogs carry btFirstAction.
        Dialog ok = dialogWith(change, wrong, R.id.btFirstAction);
        assertEquals(change.getString(R.string.user_data_change_ok), AccountFlows.text(ok, R.id.tvDialogTitle));
        assertEquals("nueva1", password(server));
        assertEquals(DNI, PreferencesManager.getInstance().getUserSession().getAttr("6"));
    }
}
