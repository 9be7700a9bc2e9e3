/*
 * Walks from the card home to the card's screen and its shipment tracking against a stub server,
 * changing the holder's shipment checkpoints in the stub state between tries. suffixScreen() opens
 * the card screen once per test. track() can be called on it again and again; each call opens a
 * fresh tracking screen and returns only after that screen's own tracking request.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation.CardShipmentTrackingActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation.GetSuffixCardActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Tracking the card's shipment, from the card home's "ver tarjeta" screen. */
@RunWith(Phone.class)
public class CardShipmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        CardTestSupport.freshState();
    }

    /**
     * Relies on the DNI being a card holder in the stub state, so the card home's continue button
     * leads to the suffix screen.
     */
    private GetSuffixCardActivity suffixScreen() throws Exception {
        TLAHomeActivity tla = CardTestSupport.cardHome(server, "30111222");
        tla.findViewById(R.id.btn_continue).performClick();
        return (GetSuffixCardActivity) next(tla);
    }

    private CardShipmentTrackingActivity track(GetSuffixCardActivity suffix) throws Exception {
        // The log keeps earlier entries, so the count before the click is the baseline, and
        // waiting for it to grow makes each call wait for its own fetch. Example: after one
        // earlier fetch, calls is 1, and the wait ends when a second entry appears.
        long calls = server.log.stream().filter("GET shipment/getCardTracking"::equals).count();
        suffix.findViewById(R.id.btn_card_shipment).performClick();
        CardShipmentTrackingActivity t = (CardShipmentTrackingActivity) next(suffix);
        waitUntil(() -> server.log.stream().filter("GET shipment/getCardTracking"::equals).count() > calls);
        return t;
    }

    /**
     * Read afresh on each call, so removals from the stub state show here at once.
     */
    private JsonArray shipment() {
        return server.state.getAsJsonObject("card").getAsJsonObject("holders")
                .getAsJsonObject("30111222").getAsJsonArray("shipment");
    }

    @Test
    public void cardAtBranchShowsTheBranch() throws Exception {
        CardShipmentTrackingActivity t = track(suffixScreen());
        TextView info = t.findViewById(R.id.tv_shipment_info);
        waitUntil(() -> info.getText().length() > 0);
        // A card at the branch makes the screen also look up the branches to fill in the address
        // and phone.
        assertTrue(server.log.contains("GET tla7/obtenerSucursales"));
        assertEquals("101 - Bariloche Centro, Río Negro\nDirección: Mitre 450\nTeléfono:  0294 442-1000 ",
                info.getText().toString());
        // Full alpha marks step three as the current step.
        assertEquals(1f, t.findViewById(R.id.stepThree).getAlpha(), 0f);
    }

    /** Only the newest checkpoint counts; its status text picks the step, or an error. */
    @Test
    public void statusPicksTheStepOrAnError() throws Exception {
        GetSuffixCardActivity suffix = suffixScreen();
        // Edited in place, so the next tracking request answers with the changed status.
        JsonObject newest = shipment().get(0).getAsJsonObject();

        newest.addProperty("estado", "En preparación hasta BT");
        CardShipmentTrackingActivity t = track(suffix);
        // In preparation: the wait ends once step two drops below full alpha, and step three then
        // shows 0.6.
        waitUntil(() -> t.findViewById(R.id.stepTwo).getAlpha() < 1f);
        assertEquals(0.6f, t.findViewById(R.id.stepThree).getAlpha(), 0f);

        newest.addProperty("estado", "En transito hacia sucursal");
        CardShipmentTrackingActivity t2 = track(suffix);
        // In transit: step three drops below full alpha, step two stays at 1, and no branch text
        // is shown.
        waitUntil(() -> t2.findViewById(R.id.stepThree).getAlpha() < 1f);
        assertEquals(1f, t2.findViewById(R.id.stepTwo).getAlpha(), 0f);
        assertEquals("", ((TextView) t2.findViewById(R.id.tv_shipment_info)).getText().toString());

        ShadowDialog.reset();
        // A status the screen maps to no step ends in the generic error dialog.
        newest.addProperty("estado", "Entregada");
        track(suffix);
        assertEquals(suffix.getString(R.string.ws_generic_error), CardTestSupport.dialogText());

        // No checkpoint yet: the error's button closes the screen.
        ShadowDialog.reset();
        // Index 1 is removed before index 0, so index 0 still names an entry when it goes, and
        // both entries are gone.
        shipment().remove(1);
        shipment().remove(0);
        CardShipmentTrackingActivity t4 = track(suffix);
        assertEquals(suffix.getString(R.string.unexpected_error), CardTestSupport.dialogText());
        // The dialog's first button finishes the tracking screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction).performClick();
        assertTrue(t4.isFinishing());
    }
}
