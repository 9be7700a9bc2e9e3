/*
 * Exercises the logged-in account screens against a fresh StubServer: e-mail change, personal
 * data, province and locality chosen from Home's toolbar, the vinculation state, the profile menu
 * rows and logout. Each test reaches its screen through AccountFlows, from the profile or from
 * Home, acts on the real views, and then checks three places: what the screen shows, the user
 * record in the server state read through attrs, and the session and preferences held by
 * PreferencesManager read through prefs. setUp replaces both server and app state first, so no
 * test sees another's edits.
 */
package com.prirevio.laanonimaplus.account;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.account.AccountFlows.DNI;
import static com.prirevio.laanonimaplus.account.AccountFlows.dialogWith;
import static com.prirevio.laanonimaplus.account.AccountFlows.row;
import static com.prirevio.laanonimaplus.account.AccountFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.about.AboutActivity;
import com.prirevio.laanonimaplus.catalogAndOffice.SearchCityActivity;
import com.prirevio.laanonimaplus.home.DeleteUserFragment;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.home.MyProfileHolderActivity;
import com.prirevio.laanonimaplus.home.VinculationActivity;
import com.prirevio.laanonimaplus.home.changeDataActivities.ChangeEmailActivity;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;


/** The logged-in account screens. */
@RunWith(Phone.class)
public class ProfileTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    /**
     * Reads the attribute object of the DNI user straight from the server state, so each call sees
     * edits made since the last one.
     */
    private JsonObject attrs() {
        return AccountFlows.user(server, DNI).getAsJsonObject("atributos");
    }

    private static PreferencesManager prefs() {
        return PreferencesManager.getInstance();
    }

    @Test
    public void changeEmail() throws Exception {
        ChangeEmailActivity a = (ChangeEmailActivity) row(AccountFlows.profile(), R.id.cl_Email);
        assertEquals("ana.perez@correo.example", ((TextView) a.findViewById(R.id.tvCurrentEmail)).getText().toString());
        // Typing the address already on file shows the invalid-new-e-mail message.
        type(a, R.id.etNewEmail, "ana.perez@correo.example");
        assertEquals(View.VISIBLE, a.findViewById(R.id.textView_InvalidNewEmail).getVisibility());
        assertEquals(a.getString(R.string.error_row_new_email), AccountFlows.message(a, R.id.textView_InvalidNewEmail));
        type(a, R.id.etNewEmail, "ana@nuevo.com.ar");
        type(a, R.id.etConfirmEmail, "ana@otro.com.ar");
        a.findViewById(R.id.cvSave).performClick();
        // With two different addresses, save opens an error dialog and no update request is
        // logged, so the mismatch is caught before any request goes out.
        Dialog mismatch = dialogWith(a, null, R.id.btFirstAction);
        assertEquals(a.getString(R.string.dialog_update_user_error), AccountFlows.text(mismatch, R.id.tvDialogTitle));
        assertFalse(server.log.contains("PUT ubika/update"));

        // An address under this domain leaves save disabled, while the .com.ar address typed next
        // enables it.
        type(a, R.id.etNewEmail, "ana@nuevo.example");
        assertFalse(a.findViewById(R.id.cvSave).isEnabled());
        type(a, R.id.etNewEmail, "ana@nuevo.com.ar");
        type(a, R.id.etConfirmEmail, "ana@nuevo.com.ar");
        assertTrue(a.findViewById(R.id.cvSave).isEnabled());
        a.findViewById(R.id.cvSave).performClick();
        // mismatch is passed so the lookup returns the new dialog rather than the earlier one with
        // the same button.
        Dialog ok = dialogWith(a, mismatch, R.id.btFirstAction);
        assertEquals(a.getString(R.string.user_data_change_ok), AccountFlows.text(ok, R.id.tvDialogTitle));
        // The new address lands in attribute "4", attribute "1" keeps its old value, and the
        // stored session carries the new address too.
        assertEquals("ana@nuevo.com.ar", attrs().get("4").getAsString());
        assertEquals("Ana", attrs().get("1").getAsString());
        assertEquals("ana@nuevo.com.ar", prefs().getUserSession().getAttr("4"));
    }

    @Test
    public void editPersonalData() throws Exception {
        MyProfileHolderActivity profile = AccountFlows.profile();
        MyAccountActivity a = (MyAccountActivity) row(profile, R.id.cl_datosPersonales);
        Spinner prov = a.findViewById(R.id.spProvince), loc = a.findViewById(R.id.spLocality);
        assertEquals("Ana", ((TextView) a.findViewById(R.id.etFirstName)).getText().toString());
        // The spinners start on the province and locality already in the user record.
        assertEquals("RIO NEGRO", prov.getSelectedItem());
        assertEquals("SAN CARLOS DE BARILOCHE", loc.getSelectedItem());
        View save = a.findViewById(R.id.cvSave);
        // Save stays disabled until a field changes.
        assertFalse(save.isEnabled());
        String birthdate = ((TextView) a.findViewById(R.id.etBirthdate)).getText().toString();
        // Kept as two digits, two digits and four digits separated by slashes, so it can be
        // compared after the reload below.
        assertTrue(birthdate.matches("\\d\\d/\\d\\d/\\d{4}"));
        assertFalse(a.findViewById(R.id.textView_InvalidName).isShown());
        // A one-letter first name trips the name rule and shows its message.
        type(a, R.id.etFirstName, "A");
        assertEquals(a.getString(R.string.error_row_name), AccountFlows.message(a, R.id.textView_InvalidName));
        assertTrue(a.findViewById(R.id.textView_InvalidName).isShown());
        type(a, R.id.etFirstName, "Ana Laura");
        AccountFlows.select(a.findViewById(R.id.spGender), 2);
        type(a, R.id.etPhone, "2944000111");
        assertTrue(save.isEnabled());
        // Back with unsaved changes asks whether to save; the first button of that question saves.
        a.onBackPressed();
        Dialog ask = dialogWith(a, null, R.id.btSecondAction);
        assertEquals(a.getString(R.string.save_changes_question), AccountFlows.text(ask, R.id.tvDialogTitle));
        ask.findViewById(R.id.btFirstAction).performClick();
        // The second dialog confirms the save, and by then the server holds the new phone and
        // name.
        Dialog ok = dialogWith(a, ask, R.id.btFirstAction);
        assertEquals("2944000111", attrs().get("7").getAsString());
        assertEquals("Ana Laura", attrs().get("1").getAsString());
        ok.findViewById(R.id.btFirstAction).performClick();
        // After dismissal the locality is in the selectedCity preference and the new name is in
        // the session.
        assertEquals("SAN CARLOS DE BARILOCHE", prefs().getStringPref("selectedCity"));
        assertEquals("Ana Laura", prefs().getUserSession().getAttr("1"));

        // The birth date went out as a number and comes back as the text the platform keeps.
        assertTrue(attrs().get("3").getAsJsonPrimitive().isString());
        // Reopening the form reads the saved record back; the birth date must show exactly as
        // before, so the number-to-text round trip loses nothing.
        MyAccountActivity again = (MyAccountActivity) row(profile, R.id.cl_datosPersonales);
        assertEquals(birthdate, ((TextView) again.findViewById(R.id.etBirthdate)).getText().toString());
        assertEquals("Ana Laura", ((TextView) again.findViewById(R.id.etFirstName)).getText().toString());
        // And saves a second time.
        type(again, R.id.etPhone, "2944000222");
        again.onBackPressed();
        // The same two dialogs chained: confirm the save question, then wait for the OK dialog.
        dialogWith(again, null, R.id.btSecondAction).findViewById(R.id.btFirstAction).performClick();
        dialogWith(again, null, R.id.btFirstAction);
        assertEquals("2944000222", attrs().get("7").getAsString());
    }

    @Test
    public void chooseProvinceAndLocalityFromToolbar() throws Exception {
        HomeNavigationActivity home = AccountFlows.home();
        // The toolbar location opens SearchCityActivity with the alternative title and the search
        // card disabled.
        home.findViewById(R.id.cl_location).performClick();
        SearchCityActivity search = (SearchCityActivity) next(home);
        Spinner prov = search.findViewById(R.id.spinnerProvs), loc = search.findViewById(R.id.spinnerLocs);
        assertEquals(search.getString(R.string.alternative_title_select_prov_and_loc),
                ((TextView) search.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(search.findViewById(R.id.cardViewBuscar).isEnabled());
        // Picking province index 1 refills the locality spinner, whose first entry is then chosen.
        AccountFlows.select(prov, 1);
        assertEquals("CHUBUT", prov.getSelectedItem());
        assertEquals("TRELEW", loc.getItemAtPosition(0));
        AccountFlows.select(loc, 0);
        // waitUntil gives the card time to turn on after both picks are processed.
        waitUntil(() -> search.findViewById(R.id.cardViewBuscar).isEnabled());
        search.findViewById(R.id.cardViewBuscar).performClick();
        // Confirming the dialog writes province and locality to attributes "12" and "13" and the
        // locality to the session.
        dialogWith(search, null, R.id.btFirstAction).findViewById(R.id.btFirstAction).performClick();
        assertEquals("CHUBUT", attrs().get("12").getAsString());
        assertEquals("TRELEW", attrs().get("13").getAsString());
        assertEquals("TRELEW", prefs().getUserSession().getAttr("13"));

        // Hands the search screen's result back to Home; the province and city preferences are
        // read only after Home has received it.
        shadowOf(home).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("CHUBUT", prefs().getStringPref("selectedProv"));
        assertEquals("TRELEW", prefs().getStringPref("selectedCity"));
    }

    @Test
    public void vinculationIsReadFromServerOnEveryVisit() throws Exception {
        MyProfileHolderActivity profile = AccountFlows.profile();
        VinculationActivity v = (VinculationActivity) row(profile, R.id.cl_vinculation);
        TextView title = v.findViewById(R.id.vinculationTitle);
        // The first visit waits for the server's answer before the title reads as linked, and the
        // unlinked panel clTitle stays hidden.
        waitUntil(() -> v.getString(R.string.button_account_vinculated).equals(title.getText().toString()));
        assertEquals(v.getString(R.string.button_go_to_coupons_viculation_activity), ((TextView) v.findViewById(R.id.btn_vinculation)
                .findViewById(R.id.textVinculationButton)).getText().toString());
        assertFalse(v.findViewById(R.id.clTitle).isShown());

        // Flips the flag on the server only; since the screen asks on every visit, the next visit
        // must show the unlinked state.
        AccountFlows.user(server, DNI).addProperty("vinculado", false);
        // While linked, the button leads to Home.
        v.findViewById(R.id.btn_vinculation).performClick();
        assertTrue(next(v) instanceof HomeNavigationActivity);
        VinculationActivity again = (VinculationActivity) row(profile, R.id.cl_vinculation);
        TextView title2 = again.findViewById(R.id.vinculationTitle);
        waitUntil(() -> again.getString(R.string.account_not_vinculated_text).equals(title2.getText().toString()));
        assertTrue(again.findViewById(R.id.clTitle).isShown());
        // The unlinked answer also reaches the isVinculated preference.
        assertFalse(prefs().getBoolPref("isVinculated"));
        again.findViewById(R.id.btn_vinculation).performClick();
        // Unlinked, the button starts an intent for the coupons web page.
        assertEquals("https://www.store.example/miscupones/", shadowOf(again).getNextStartedActivity().getDataString());
    }

    /** Share, help, about (and the drawer's token copy), terms with its download, account deletion. */
    @Test
    public void profileMenuRows() throws Exception {
        MyProfileHolderActivity profile = AccountFlows.profile();
        // Share starts a chooser that wraps an ACTION_SEND intent carrying the share message as
        // text.
        profile.findViewById(R.id.cl_compartir).performClick();
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(profile.getString(R.string.share_wsp_message), share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(row(profile, R.id.cl_Ayuda) instanceof ChatBotActivity);

        // The device id is "A" and sixteen hex digits; the same value must show on About and reach
        // the clipboard on the avatar long press.
        String deviceId = prefs().getStringPref("DEVICE_ID");
        assertTrue(deviceId, deviceId.matches("A\\p{XDigit}{16}"));
        AboutActivity about = (AboutActivity) row(profile, R.id.cl_Acerca_De);
        assertEquals(Build.MODEL, ((TextView) about.findViewById(R.id.tvLine2)).getText().toString());
        assertEquals("Token: " + deviceId, ((TextView) about.findViewById(R.id.tvLine3)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tvLine1)).getText().toString().startsWith("v4.21.0 Build "));
        View avatar = ((com.google.android.material.navigation.NavigationView) profile.findViewById(R.id.nav_view))
                .getHeaderView(0).findViewById(R.id.iv_profile_drawer);
        // Long-pressing the drawer header avatar copies the device id to the clipboard.
        avatar.performLongClick();
        ClipboardManager clip = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(deviceId, clip.getPrimaryClip().getItemAt(0).getText().toString());

        TermsActivity terms = (TermsActivity) row(profile, R.id.cl_privacidad);
        assertEquals("file:///android_res/raw/tyc_feb_2022.html",
                shadowOf((android.webkit.WebView) terms.findViewById(R.id.wvTerms)).getLastLoadedUrl());

        // The deletion fragment goes straight into the profile's container, and commitNow makes
        // its view exist for the lines below.
        DeleteUserFragment delete = new DeleteUserFragment();
        profile.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, delete).commitNow();
        TextView body = delete.requireView().findViewById(R.id.tvDeleteUserBody);
        // The body's first ClickableSpan must cover the assistant phrase; clicking it starts a
        // view intent for a chat link.
        ClickableSpan[] link = ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class);
        assertEquals("tu asistente virtual", body.getText().subSequence(((Spanned) body.getText()).getSpanStart(link[0]),
                ((Spanned) body.getText()).getSpanEnd(link[0])).toString());
        link[0].onClick(body);
        assertTrue(shadowOf(profile).getNextStartedActivity().getDataString().startsWith("https://api.whatsapp.com/send/"));
    }

    @Test
    public void logoutFromDrawerClearsSessionAndOpensLogin() throws Exception {
        HomeNavigationActivity home = AccountFlows.home();
        // Logging out from the drawer asks first, and the question's first button confirms.
        AccountFlows.drawer(home, R.id.navLogout);
        Dialog ask = dialogWith(home, null, R.id.btSecondAction);
        assertEquals(home.getString(R.string.popup_logout_title), AccountFlows.text(ask, R.id.tvDialogTitle));
        ask.findViewById(R.id.btFirstAction).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login is started with FLAG_ACTIVITY_CLEAR_TASK and Home finishes, so the task keeps no
        // screen from the session.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());
        // Logout clears the session and the chosen province but leaves
        // PREF_DO_HAVE_COUPON_ONE_TIME true.
        assertNull(prefs().getUserSession());
        assertEquals("", prefs().getStringPref("selectedProv"));
        assertTrue(prefs().getBoolPref("PREF_DO_HAVE_COUPON_ONE_TIME"));
    }
}
