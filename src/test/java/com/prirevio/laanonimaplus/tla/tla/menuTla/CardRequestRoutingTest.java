/*
 * Drives the app under Robolectric against a stub server whose JSON state each test edits, to
 * check where a card request leads. One test enters through a push extra for a user who already
 * holds the card. The other removes that holder and repeats the request from the card home,
 * changing the blocked-phone list, the failing client checks and the onboarding status between
 * tries. The server's request log shows which calls were or were not made, and started() reads
 * which activity each step opened.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.EnvActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.tla.tla.activities.TlaPreExistingUserActivity;
import com.prirevio.laanonimaplus.tla.tla.activities.TlaProcessInformationActivity;
import com.prirevio.laanonimaplus.tla.tla.activities.TlaStartActivityFromCheckPoint;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The card request's routing: blocked phones, the client check, the request status. */
@RunWith(Phone.class)
public class CardRequestRoutingTest {

    /**
     * Rebuilt in setUp for every test, so the log and state start over each time.
     */
    private StubServer server;
    /**
     * Live handle on the stub's card section: edits to it change the server's next answers without
     * a restart.
     */
    private JsonObject card;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        CardTestSupport.freshState();
        card = server.state.getAsJsonObject("card");
    }

    /** The next activity {@code from} starts that has a target (skips empty intents). */
    private static Intent started(Activity from) throws InterruptedException {
        // A one-element array, because the lambda can't assign a local; it carries the found
        // intent out of the polling loop.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Each poll drains intents without a component, so only an intent that names an
            // activity class ends the wait. A null means nothing new has started yet, and
            // waitUntil tries again.
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && i.getComponent() == null) i = shadowOf(from).getNextStartedActivity();
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    @Test
    public void cardRequestPushFindsAnExistingClient() throws Exception {
        CardTestSupport.storeSession(server, "30111222");
        // As on a device, starting an intent that no activity answers throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A launch carrying the "push" extra; the assertions below show it leads from Home into
        // the card flow.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), EnvActivity.class).putExtra("push", "onb");
        Activity splash = next(Robolectric.buildActivity(EnvActivity.class, push).setup().get());
        // Each next() hop takes the activity the previous one started: the splash, then Home.
        HomeNavigationActivity home = (HomeNavigationActivity) next(splash);
        Intent i = started(home);
        assertEquals(TlaPreExistingUserActivity.class.getName(), i.getComponent().getClassName());
        // The push is used once.
        assertNull(home.getIntent().getStringExtra("push"));
        // The blocked-phone list is read, but a user who already holds the card reaches the
        // existing-client screen without the onboarding-status call.
        assertTrue(server.log.contains("GET files/blocked-phones.txt"));
        assertFalse(server.log.contains("POST tla7/getStatusOnboarding"));
        Activity client = Robolectric.buildActivity(TlaPreExistingUserActivity.class, i).setup().get();
        // The greeting uses the stub user's first name.
        assertEquals("¡Hola Ana!", ((TextView) client.findViewById(R.id.tv_preexisting_user_text_0)).getText().toString());
        client.findViewById(R.id.tv_preexisting_user_text_number).performClick();
        Intent chat = shadowOf(client).getNextStartedActivity();
        assertEquals(ChatBotActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens as a signed-in user, since a session was stored.
        assertTrue(chat.getBooleanExtra("chatBotLoggedIn", false));
    }

    /** A non-client asks for the card from the card home; the servers' answers pick the way. */
    @Test
    public void requestIsRoutedByBlockedPhonesClientCheckAndStatus() throws Exception {
        // Removing the holder entry makes the client check answer that this DNI has no card, so
        // the card home offers the request.
        card.getAsJsonObject("holders").remove("30111222");
        HomeNavigationActivity home = CardTestSupport.startHome(server, "30111222");

        JsonArray blocked = card.getAsJsonArray("blockedPhones");
        // A pattern that matches this phone, so the request stops at the blocked-phone dialog.
        blocked.add("robo.*");
        TLAHomeActivity tla = request(home);
        assertEquals(tla.getString(R.string.tla_blocked_phone_msg), CardTestSupport.dialogText());
        // Takes that pattern back out, so the later requests get past the blocked-phone check.
        blocked.remove(1);

        // Makes the client check for this DNI fail; clearing the log first lets the next
        // assertions see only this request's calls.
        card.getAsJsonArray("failingChecks").add("30111222");
        server.log.clear();
        tla = request(home);
        assertEquals(tla.getString(R.string.message_error_isClient), CardTestSupport.dialogText());
        // A failed client check stops the flow before the onboarding status is asked for.
        assertFalse(server.log.contains("POST tla7/getStatusOnboarding"));
        card.getAsJsonArray("failingChecks").remove(0);

        // With no onboarding entry stored for the DNI, the request starts the process from its
        // information screen.
        tla = request(home);
        assertEquals(TlaProcessInformationActivity.class.getName(), started(tla).getComponent().getClassName());

        JsonObject status = new JsonObject();
        status.addProperty("checkpoint", "TLA_POST_PHONE");
        // A stored checkpoint makes the request resume there, passing the checkpoint name on in
        // the "tlaCheckpoint" extra.
        card.getAsJsonObject("onboarding").add("30111222", status);
        tla = request(home);
        Intent resume = started(tla);
        assertEquals(TlaStartActivityFromCheckPoint.class.getName(), resume.getComponent().getClassName());
        assertEquals("TLA_POST_PHONE", resume.getStringExtra("tlaCheckpoint"));

        // The same status marked forbidden: this time the status call is made, yet it ends in the
        // same client error as a failed check.
        status.addProperty("forbidden", true);
        server.log.clear();
        tla = request(home);
        assertEquals(tla.getString(R.string.message_error_isClient), CardTestSupport.dialogText());
        assertTrue(server.log.contains("POST tla7/getStatusOnboarding"));
    }

    /** Drawer → card home (not a client: "Solicitá") → its button. */
    private TLAHomeActivity request(HomeNavigationActivity home) throws Exception {
        // Clears dialogs left by earlier steps before the card home opens.
        ShadowDialog.reset();
        TLAHomeActivity tla = CardTestSupport.openCardHome(server, home);
        assertEquals(tla.getString(R.string.Solicita_TLA),
                ((TextView) tla.findViewById(R.id.tvTitleCardClient)).getText().toString());
        // Cleared again once the card home has loaded, so dialogText() waits for the dialog the
        // button brings up and not for one shown while loading.
        ShadowDialog.reset();
        tla.findViewById(R.id.btn_continue).performClick();
        return tla;
    }
}
