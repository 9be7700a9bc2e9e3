/*
 * Drives a card request end to end on a test phone against a stub server, checking each screen and
 * the server's recorded state as it goes. setUp resets the server and the in-memory request state,
 * removes any holder entry for the test DNI so the person starts as a non-client, and grants the
 * camera before any capture opens. toScannedData is the shared first half (phone, SMS code, DNI
 * front and back), and the full request and the CUIL refusal branch off from its data screen. A
 * third test builds the older more-data screen on its own and reads what it leaves in TlaManager's
 * singleton.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.drareza.vuonboardingsdk.utils.Storage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.menuTla.CardTestSupport;
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation.GetSuffixCardActivity;
import com.prirevio.laanonimaplus.tla.tla.views.TokenLayout;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** A card request from the card home's "Solicitá" to the generated card, which the new client then views. */
@RunWith(Phone.class)
public class CardRequestTest {

    /**
     * Equals the DNI field of CardRequestSupport.BARCODE, so the scanned identity and the server
     * entries looked up under this key match.
     */
    static final String DNI = "30111222";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        CardRequestSupport.freshState();
        // Without a holder entry the card server does not know this DNI, so the card home offers a
        // request; the full test later asserts the entry exists again once the card is generated.
        server.state.getAsJsonObject("card").getAsJsonObject("holders").remove(DNI);
        // Both the DNI capture and the selfie capture in these tests use the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void nonClientRequestsTheCard() throws Exception {
        Activity data = toScannedData();

        // The scanned data and the CUIL computed from it, confirmed.
        assertEquals("PEREZ", text(data, R.id.et_last_name));
        // The expected values follow the standard CUIL rule: prefix 27 for the barcode's sex F,
        // and the check digit comes from weights 5,4,3,2,7,6,5,4,3,2 over 2730111222, which sum to
        // 83; 83 mod 11 is 6, and 11 - 6 = 5.
        assertEquals("27", text(data, R.id.et_CUIL_prefix));
        assertEquals("5", text(data, R.id.et_CUIL_sufix));
        ((CheckBox) data.findViewById(R.id.checkBoxInformation)).setChecked(true);
        data.findViewById(R.id.btn_continue).performClick();

        // Address and occupation; scoring approves the request.
        Activity address = next(data);
        CardRequestSupport.fillAddress(address.getWindow().getDecorView());
        // With an approved score, the scoring screen goes straight on to the selfie start; the new
        // request is then read back under key 100001 in the stub's tramites.
        Activity scoring = next(address);
        Activity selfie = next(scoring);
        assertEquals(TlaOnboardingStep2SelfieStartActivity.class, selfie.getClass());
        // This JsonObject stays a reference into server state, so the later estado read after
        // signing sees the server's update without fetching it again.
        JsonObject tramite = server.state.getAsJsonObject("card").getAsJsonObject("tramites").getAsJsonObject("100001");
        assertEquals("APROBADO", tramite.get("estado").getAsString());

        // The selfie on the front camera: the first asked gesture not done fails, and the
        // results screen names it; "Continuar" and every gesture done pass. The onboarding server
        // gets the neutral and both gesture frames and finds them identical.
        selfie.findViewById(R.id.btn_continue).performClick();
        ActivityController<? extends Activity> camera = CaptureDriver.selfie(selfie);
        // The first gesture asked is not done, and its prompt picks which message the results
        // screen must name, so the test accepts either gesture order.
        String first = CaptureDriver.gestures(camera.get(), true).get(0);
        assertArrayEquals(new String[]{first.startsWith("Sonreí") ? "Sonreir mostrando los dientes."
                : "Mantener los ojos cerrados hasta escuchar el sonido."}, CaptureDriver.tryAgain(camera));
        // In the second round every gesture is done, and exactly two gestures are asked.
        assertEquals(2, CaptureDriver.gestures(camera.get(), false).size());
        CaptureDriver.returnResult(selfie, camera.get());

        // Not SO, not PEP.
        Activity norms = next(selfie);
        JsonObject op = server.state.getAsJsonObject("identity").getAsJsonObject("operations").getAsJsonObject("5001");
        // Three selfies are the neutral frame plus the two gesture frames, and CLOSED shows the
        // identity operation ended.
        assertEquals(3, op.get("selfies").getAsInt());
        assertEquals("CLOSED", op.get("status").getAsString());
        ((android.widget.RadioButton) norms.findViewById(R.id.rb_no_fq)).setChecked(true);
        ((android.widget.RadioButton) norms.findViewById(R.id.rb_no_sq)).setChecked(true);
        norms.findViewById(R.id.btn_continue).performClick();

        // The offered limits and the nearest branch.
        Activity limits = next(norms);
        // The same limit appears later on the card screen as $250.000,00: here it has no cents,
        // there it has them.
        assertEquals("$250.000", text(limits, R.id.tv_card_limits_one_payments_value));
        TextView branch = limits.findViewById(R.id.tv_branch_office);
        // The branch text fills in after the address is resolved, so the test waits for it; the
        // expected value is the street and number that fillAddress typed.
        waitUntil(() -> "Mitre 450".equals(branch.getText().toString()));
        ((CheckBox) limits.findViewById(R.id.cb_tyc)).setChecked(true);
        limits.findViewById(R.id.btn_continue).performClick();

        // Signed; the card is generated, the contract and the survey offer.
        Activity sign = next(limits);
        // The signing screen opens with an intro dialog, and its sign button is pressed before the
        // stroke is drawn on the pad.
        android.app.Dialog intro = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        intro.findViewById(R.id.btn_sign).performClick();
        CardRequestSupport.sign(sign.findViewById(R.id.signature_pad));
        sign.findViewById(R.id.btn_finalize).performClick();
        Activity contract = next(sign);
        // Finalizing the signature updates the server: the request becomes generated with branch
        // 101, the DNI becomes a holder, and its saved onboarding progress is removed.
        assertEquals("TARJETA GENERADA", tramite.get("estado").getAsString());
        assertEquals("101", tramite.get("sucursal").getAsString());
        assertTrue(server.state.getAsJsonObject("card").getAsJsonObject("holders").has(DNI));
        assertFalse(server.state.getAsJsonObject("card").getAsJsonObject("onboarding").has(DNI));
        contract.findViewById(R.id.btn_finalize).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Confirming the final dialog starts the survey with the TLA quiz code; the home screen
        // follows and the contract screen finishes.
        Intent survey = shadowOf(contract).getNextStartedActivity();
        assertEquals(com.prirevio.laanonimaplus.survey.SurveyHolderActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("QUIZ-TLA", survey.getStringExtra("surveyCode"));
        HomeNavigationActivity home = (HomeNavigationActivity) next(contract);
        assertTrue(contract.isFinishing());

        // The new client views her card from the card home: the suffix on it, the request's limits available.
        JsonObject cards = server.state.getAsJsonObject("card").getAsJsonObject("holders").getAsJsonObject(DNI).getAsJsonObject("cards");
        TLAHomeActivity tla = CardTestSupport.openCardHome(server, home);
        tla.findViewById(R.id.btn_continue).performClick();
        // The suffix typed is the first key in the new holder's cards object.
        Activity card = next(CardTestSupport.typeSuffix((GetSuffixCardActivity) next(tla), cards.keySet().iterator().next()));
        // The one-payment limit offered before signing is what the card shows as available, and
        // the balance starts at zero.
        assertEquals(card.getString(R.string.amount_available_in_one_payment_text) + " $250.000,00", text(card, R.id.tvOnePaymentLabel));
        assertEquals(card.getString(R.string.tla_card_info_pesos_amount_text) + " $0,00", text(card, R.id.tvBalanceInPesosLabel));
    }

    /**
     * 0-5: from the card home's "Solicitá" through phone, SMS code and the DNI capture on camera
     * frames to the scanned data.
     */
    private Activity toScannedData() throws Exception {
        // The card home is opened for a DNI that has no holder entry, and its continue button
        // starts the request.
        TLAHomeActivity tla = CardTestSupport.cardHome(server, DNI);
        tla.findViewById(R.id.btn_continue).performClick();
        Activity info = next(tla);
        info.findViewById(R.id.btn_start).performClick();
        Activity start = next(info);
        start.findViewById(R.id.btn_start).performClick();

        TlaPetitionUserDataVerificationActivity phone = (TlaPetitionUserDataVerificationActivity) next(start);
        assertEquals("ana.perez@correo.example", ((EditText) phone.findViewById(R.id.et_email)).getText().toString());
        ((EditText) phone.findViewById(R.id.et_cod_area)).setText("294");
        ((EditText) phone.findViewById(R.id.et_tel_number)).setText("411-2233");
        phone.findViewById(R.id.btn_continue).performClick();
        TlaPetitionCodeActivity code = (TlaPetitionCodeActivity) next(phone);
        // The number the SMS was sent to is the area code 294 followed by 411-2233 without its
        // dash, which gives 2944112233.
        assertTrue(server.log.contains("POST nerd/verify/phone"));
        typeCode(code, sentCode("2944112233"));
        code.findViewById(R.id.btn_continue).performClick();

        TlaOnboardingStep1DniScanActivity scan = (TlaOnboardingStep1DniScanActivity) next(code);
        JsonObject saved = server.state.getAsJsonObject("card").getAsJsonObject("onboarding").getAsJsonObject(DNI);
        // Verifying the code saves progress on the server under the DNI at checkpoint
        // TLA_POST_PHONE, with the phone number kept as typed, dash included.
        assertEquals("TLA_POST_PHONE", saved.get("checkpoint").getAsString());
        assertEquals("411-2233", saved.getAsJsonObject("data").get("celular").getAsString());

        // A new operation, then the front: tutorial, frames until the preview, confirmed.
        scan.findViewById(R.id.btn_continue).performClick();
        Activity front = CaptureDriver.capture(scan, CaptureDriver.dniFront());
        assertTrue(server.log.contains("POST onboarding/onboardingNewOperation"));
        // The front kept is the part inside the document frame the screen showed.
        android.view.View frame = front.findViewById(com.drareza.vuonboardingsdk.R.id.vSquarePoints);
        java.awt.image.BufferedImage kept = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(
                java.util.Base64.getDecoder().decode(Storage.getInstance().getFrontDocumentImageBase64())));
        // The kept front and the on-screen frame have the same aspect ratio within 0.02, which
        // shows the image was cropped to the frame.
        assertEquals((double) frame.getWidth() / frame.getHeight(), (double) kept.getWidth() / kept.getHeight(), 0.02);

        // addFront accepts the captured front; the back capture opens next and reads its PDF417.
        CaptureDriver.capture(scan, CaptureDriver.dniBack(CardRequestSupport.BARCODE));
        // The back's barcode sets operation 5001's user name to the DNI; the front is already
        // stored, and the back is checked once the data screen has opened.
        JsonObject op = server.state.getAsJsonObject("identity").getAsJsonObject("operations").getAsJsonObject("5001");
        assertEquals(DNI, op.get("userName").getAsString());
        assertTrue(op.has("front"));
        Activity data = next(scan);
        assertTrue(op.has("back"));
        return data;

    }

    /** A CUIL edited away from the DNI's is refused by the scoring: the CUIL dialog, which goes back; no request. */
    @Test
    public void cuilOtherThanTheDnisIsRefused() throws Exception {
        // Prefix 20 instead of 27 makes the CUIL differ from the one derived from the DNI and sex
        // F. The scoring then shows the CUIL message, its button closes the scoring screen, and
        // tramites stays empty, so no request was created.
        Activity data = toScannedData();
        ((EditText) data.findViewById(R.id.et_CUIL_prefix)).setText("20");
        ((CheckBox) data.findViewById(R.id.checkBoxInformation)).setChecked(true);
        data.findViewById(R.id.btn_continue).performClick();
        Activity address = next(data);
        CardRequestSupport.fillAddress(address.getWindow().getDecorView());
        Activity scoring = next(address);
        assertEquals(scoring.getString(R.string.tla_onboarding_step_2_scoring_error_message_cuil), CardTestSupport.dialogText());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction).performClick();
        assertTrue(scoring.isFinishing());
        assertEquals(0, server.state.getAsJsonObject("card").getAsJsonObject("tramites").size());
    }

    /** The older more-data screen: the civil status and occupation picked are kept for the scoring it opens. */
    @Test
    public void moreDataKeepsThePickedCivilStatusAndOccupation() throws Exception {
        // Built on its own, outside the request flow, so what TlaManager holds afterwards comes
        // only from this screen.
        Activity more = Robolectric.buildActivity(TlaOnboardingStep1MoreDataActivity.class).setup().get();
        ((Spinner) more.findViewById(R.id.spMoreDataCivilStatus)).setSelection(2);
        ((Spinner) more.findViewById(R.id.spMoreDataOccupation)).setSelection(2);
        more.findViewById(R.id.btn_continue).performClick();
        assertEquals(TlaOnboardingStep2ScoringLoadingActivity.class.getName(),
                shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        // Index 2 in both spinners selects civil status Casado and occupation id 000031 from the
        // lists the screen shows.
        assertEquals("Casado", TlaManager.getInstance().getCivilStatus().getDescription());
        assertEquals("000031", TlaManager.getInstance().getOccupation().getId());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The code the SMS server "sent" to that number. */
    private String sentCode(String number) {
        // Scans every message the stub recorded and returns the code of the first one sent to that
        // number; if none matches, an AssertionError fails the test and names the number.
        for (Map.Entry<String, JsonElement> e : server.state.getAsJsonObject("nerd").getAsJsonObject("sent").entrySet()) {
            JsonObject v = e.getValue().getAsJsonObject();
            if (v.get("number").getAsString().equals(number)) return v.get("code").getAsString();
        }
        throw new AssertionError("no SMS to " + number);
    }

    private static void typeCode(Activity a, String code) {
        TokenLayout t = a.findViewById(R.id.tlSmsCode);
        // The token layout holds one EditText per digit, so the first four characters are typed
        // one per box; a code shorter than four characters throws StringIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) ((EditText) t.getChildAt(i)).setText(code.substring(i, i + 1));
    }
}
