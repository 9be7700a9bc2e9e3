package com.prirevio.laanonimaplus.tla.tla.activities;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.menuTla.CardTestSupport;
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity;
import com.prirevio.laanonimaplus.tla.tla.views.TokenLayout;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** J1: a card request from the card home's "Solicitá" to the generated card. */
@RunWith(RobolectricTestRunner.class)
public class CardRequestTest {

    static final String DNI = "30111222";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        CardRequestSupport.freshState();
        server.state.getAsJsonObject("card").getAsJsonObject("holders").remove(DNI);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void nonClientRequestsTheCard() throws Exception {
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
        assertTrue(server.log.contains("POST nerd/verify/phone"));
        typeCode(code, sentCode("2944112233"));
        code.findViewById(R.id.btn_continue).performClick();

        TlaOnboardingStep1DniScanActivity scan = (TlaOnboardingStep1DniScanActivity) next(code);
        JsonObject saved = server.state.getAsJsonObject("card").getAsJsonObject("onboarding").getAsJsonObject(DNI);
        assertEquals("TLA_POST_PHONE", saved.get("checkpoint").getAsString());
        assertEquals("411-2233", saved.getAsJsonObject("data").get("celular").getAsString());

        // S5 new operation, S1 the front: tutorial, frames until the preview, confirmed.
        CaptureDriver.cameras();
        scan.findViewById(R.id.btn_continue).performClick();
        Activity front = CaptureDriver.open(scan);
        assertTrue(server.log.contains("POST onboarding/onboardingNewOperation"));
        CaptureDriver.passTutorial(front);
        CaptureDriver.film(front, CaptureDriver.dniFront(), () -> shadowOf(front).peekNextStartedActivity() != null);
        CaptureDriver.confirmPreview(front);
        CaptureDriver.returnResult(scan, front);

        // S5 addFront accepts the captured front; the back capture (S2) opens next.
        Activity back = CaptureDriver.open(scan);
        assertEquals(com.drareza.vuonboardingsdk.document.DocumentBackActivity.class, back.getClass());
        JsonObject op = server.state.getAsJsonObject("identity").getAsJsonObject("operations").getAsJsonObject("5001");
        assertEquals(DNI, op.get("userName").getAsString());
        assertTrue(op.has("front"));
    }

    /** The code the SMS server "sent" to that number. */
    private String sentCode(String number) {
        for (Map.Entry<String, JsonElement> e : server.state.getAsJsonObject("nerd").getAsJsonObject("sent").entrySet()) {
            JsonObject v = e.getValue().getAsJsonObject();
            if (v.get("number").getAsString().equals(number)) return v.get("code").getAsString();
        }
        throw new AssertionError("no SMS to " + number);
    }

    private static void typeCode(Activity a, String code) {
        TokenLayout t = a.findViewById(R.id.tlSmsCode);
        for (int i = 0; i < 4; i++) ((EditText) t.getChildAt(i)).setText(code.substring(i, i + 1));
    }
}
