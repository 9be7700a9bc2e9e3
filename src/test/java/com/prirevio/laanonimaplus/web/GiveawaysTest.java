/*
 * Exercises the giveaways flow against a stub server whose promotion "701" and user records the
 * tests edit. The giveaways screen first asks for the promotion's status; when the promotion is
 * active, it signs the user in, which stores a participant with a token, and the token goes into
 * the web page's address. The tests check three outcomes against the stub's participant list: the
 * signed-in page, the no-giveaway view for an ended promotion, and an error dialog when sign-in is
 * refused.
 */
package com.prirevio.laanonimaplus.web;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.genericWebviewScreen.GenericWebviewActivity;
import com.prirevio.laanonimaplus.giveaways.PromosAndGiveawaysActivity;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.google.android.material.navigation.NavigationView;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Giveaways (Easy Promos) from Home's "Ver más" and the drawer. */
@RunWith(Phone.class)
public class GiveawaysTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    private JsonObject promotion() {
        // Live state of the one promotion: edits change the next status answer, and sign-in fills
        // in its participants.
        return server.state.getAsJsonObject("easyPromos").getAsJsonObject("701");
    }

    @Test
    public void activePromotionOpensTheGiveawaysPageSignedIn() throws Exception {
        HomeNavigationActivity home = WebJobs.startHome(server, WebJobs.DNI);
        // Opens the giveaways screen from Home's more-options area.
        Activity promos = WebJobs.moreOptions(home, R.id.cl_easyPromos);
        assertTrue(promos instanceof PromosAndGiveawaysActivity);
        GenericWebviewActivity web = (GenericWebviewActivity) next(promos);
        // The giveaways screen finishes itself once it hands over to the web page.
        assertTrue(promos.isFinishing());

        // Sign-in stores the user as a participant keyed by DNI, with the name and e-mail from the
        // profile.
        JsonObject participant = promotion().getAsJsonObject("participants").getAsJsonObject(WebJobs.DNI);
        assertEquals("Ana", participant.get("first_name").getAsString());
        assertEquals("ana.perez@correo.example", participant.get("email").getAsString());
        String page = shadowOf((WebView) web.findViewById(R.id.wvGeneric)).getLastLoadedUrl();
        // The page address carries the participant's token as its lt parameter.
        assertEquals(server.baseUrl + "easypromos/sorteos?lt=" + participant.get("lt").getAsString(), page);
        // The page signs in only with the token the platform handed out.
        String[] signedIn = WebJobs.get(server, page, null);
        // Fetching the page with that token signs the user in, while any other token gets a 401.
        assertEquals("200", signedIn[0]);
        assertTrue(signedIn[1].contains("<h1>Sorteo de invierno: Ana participa</h1>"));
        assertEquals("401", WebJobs.get(server, "easypromos/sorteos?lt=otro", null)[0]);
        // In the log, the status check comes before the sign-in call.
        assertTrue(server.log.indexOf("GET easypromos/getPromotionStatus") < server.log.indexOf("POST easypromos/autoLoginEasyPromos"));
        // Back from the page leads home, as the giveaways screen is gone.
        web.onBackPressed();
        // As the giveaways screen is finished, back starts Home explicitly with the "home" screen
        // extra.
        Intent back = shadowOf(web).getNextStartedActivity();
        assertEquals(HomeNavigationActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("home", back.getStringExtra("screen"));
    }

    /** Drawer "Sorteos" after the end date: the no-giveaway view, and nobody is signed in. */
    @Test
    public void expiredPromotionShowsNoGiveaway() throws Exception {
        // Moves the end date so that the promotion reads as over.
        promotion().addProperty("end_date", "2024-06-30T23:59:59");
        HomeNavigationActivity home = WebJobs.startHome(server, WebJobs.DNI);
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Reaches the same screen from the drawer's item.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.navSorteo));
        Activity promos = next(home);
        // Waits for the giveaway content to hide, which happens once the status has answered.
        waitUntil(() -> promos.findViewById(R.id.contentGiveaway).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, promos.findViewById(R.id.contentNoGiveaway).getVisibility());
        // An ended promotion makes no sign-in call and stores no participant.
        assertFalse(server.log.contains("POST easypromos/autoLoginEasyPromos"));
        assertTrue(promotion().getAsJsonObject("participants").entrySet().isEmpty());
        // Unlike the active case, the screen stays open.
        assertFalse(promos.isFinishing());
        promos.findViewById(R.id.otherWinners).performClick();
        Activity winners = next(promos);
        // The other-winners link loads a fixed page in the web view, not a stub address.
        assertEquals("https://www.store.example/promociones-app",
                shadowOf((WebView) winners.findViewById(R.id.wvGeneric)).getLastLoadedUrl());
    }

    /** A sign-in the platform refuses (no valid e-mail in the profile): the error dialog, no page. */
    @Test
    public void refusedSignInShowsTheErrorDialog() throws Exception {
        // Overwrites attribute "4" of the first stub user; with this value the sign-in is refused.
        server.state.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("atributos").addProperty("4", "sin-correo");
        HomeNavigationActivity home = WebJobs.startHome(server, WebJobs.DNI);
        Activity promos = WebJobs.moreOptions(home, R.id.cl_easyPromos);
        // The progress dialog has no title view, so the wait holds until the error dialog is the
        // latest one and is showing.
        waitUntil(() -> server.log.contains("POST easypromos/autoLoginEasyPromos") && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogTitle) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(promos.getString(R.string.generic_error_change_psw_title),
                ((TextView) dialog.findViewById(R.id.tvDialogTitle)).getText().toString());
        // No web page is opened, and no participant is stored.
        assertFalse(WebJobs.opened(promos, GenericWebviewActivity.class));
        assertTrue(promotion().getAsJsonObject("participants").entrySet().isEmpty());
    }
}
