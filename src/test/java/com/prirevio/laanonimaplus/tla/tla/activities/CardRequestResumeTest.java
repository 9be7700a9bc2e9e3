/*
 * Tests resuming a card request from the checkpoint the stub server keeps under card.onboarding,
 * keyed by DNI. setUp takes a fresh server and card-request state, removes the DNI's holders
 * entry, and keeps the onboarding object. saved writes a checkpoint record holding a fixed data
 * set into it. resumeScreen opens the card home from Home's drawer and presses continue, reaching
 * TlaStartActivityFromCheckPoint. Each test then presses start or restart and checks which step
 * opens, what TlaManager holds, and what the server logged.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.menuTla.CardTestSupport;
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A card request resumed from the checkpoint the server keeps, or restarted. */
@RunWith(Phone.class)
public class CardRequestResumeTest {

    static final String DNI = "30111222";
    private StubServer server;
    /**
     * This object is part of server.state itself, so saved() entries reach the server and
     * restart's removal shows here.
     */
    private JsonObject onboarding;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        CardRequestSupport.freshState();
        JsonObject card = server.state.getAsJsonObject("card");
        // The DNI gets no entry under holders before any request starts.
        card.getAsJsonObject("holders").remove(DNI);
        onboarding = card.getAsJsonObject("onboarding");
    }

    /** What the checkpoint saves up to {@code stage} (0 phone … 3 face) leave on the server. */
    private void saved(int stage, String checkpoint) {
        JsonObject data = new JsonObject();
        // Pairs written as the checkpoint's data, including the CUIT, phone, names, address and
        // procedure number that the assertions expect back.
        String[][] kv = {{"dni", DNI}, {"codArea", "294"}, {"celular", "4112233"}, {"cuit", "27-30111222-7"},
                {"genero", "F"}, {"fechaNac", "01/01/1990"}, {"nombre", "ANA"}, {"apellido", "PEREZ"},
                {"imageFrente", "ZnJvbnQ="}, {"imageDorso", "YmFjaw=="}, {"opId", "5001"}, {"operationGuid", "g-1"},
                {"nacionalidad", "AR"}, {"localidad", "San Carlos de Bariloche"}, {"limiteUnPago", "250000.00"},
                {"limiteCuotas", "480000.00"}, {"piso", ""}, {"depto", ""}, {"altura", "450"}, {"calle", "Mitre"},
                {"ocupacion", "Autonomo"}, {"estadoCivil", "Casado"}, {"codProv", "16"}, {"provincia", "Río Negro"},
                {"numTramite", "100001"}};
        for (String[] p : kv) data.addProperty(p[0], p[1]);
        JsonObject ob = new JsonObject();
        ob.addProperty("checkpoint", checkpoint);
        // The stage runs from 0 (phone) to 3 (face). The last case of the second test pairs stage
        // 1 with TLA_POST_VALIDATE.
        ob.addProperty("stage", stage);
        ob.add("data", data);
        // Replaces any earlier record for the DNI, so one test can save several checkpoints in
        // turn.
        onboarding.add(DNI, ob);
    }

    /** Drawer → card home → "Solicitá" → the greeting of the checkpoint screen. */
    private TlaStartActivityFromCheckPoint resumeScreen(HomeNavigationActivity home) throws Exception {
        // Clears Robolectric's dialog record, so a dialog left from an earlier pass isn't read as
        // this pass's.
        ShadowDialog.reset();
        TLAHomeActivity tla = CardTestSupport.openCardHome(server, home);
        tla.findViewById(R.id.btn_continue).performClick();
        return (TlaStartActivityFromCheckPoint) next(tla);
    }

    @Test
    public void requestResumesAtTheScannedDataOfItsDniCheckpoint() throws Exception {
        saved(1, "TLA_POST_DNI");
        TlaStartActivityFromCheckPoint resume = resumeScreen(CardTestSupport.startHome(server, DNI));
        // The greeting uses the saved nombre "ANA", written as "Ana".
        assertEquals("¡Hola Ana! Seguí tu solicitud donde la dejaste.",
                ((TextView) resume.findViewById(R.id.tvTitle)).getText().toString());
        resume.findViewById(R.id.btn_start).performClick();
        Activity data = next(resume);
        // Resuming at TLA_POST_DNI fetches the scanned data with POST tla7/getTLAPostDni before
        // showing the form.
        assertTrue(server.log.contains("POST tla7/getTLAPostDni"));
        assertEquals(TlaOnboardingStep1VuCompletedActivityK.class, data.getClass());
        assertEquals("ANA", text(data, R.id.et_name));
        assertEquals("PEREZ", text(data, R.id.et_last_name));
        assertEquals("01/01/1990", text(data, R.id.et_birthdate));
        assertEquals(DNI, text(data, R.id.et_DNI));
        // The CUIL and phone come from the saved data into TlaManager, not from the form.
        assertEquals("27-30111222-7", TlaManager.getInstance().getmCuil());
        assertEquals("4112233", TlaManager.getInstance().getTelNumber());
    }

    /** Restart clears the request on the server; each checkpoint resumes at its own step. */
    @Test
    public void restartAndTheOtherCheckpoints() throws Exception {
        HomeNavigationActivity home = CardTestSupport.startHome(server, DNI);
        saved(0, "TLA_POST_PHONE");
        TlaStartActivityFromCheckPoint resume = resumeScreen(home);
        // Restart sends PUT tla7/resetStatus, and the server drops the DNI's onboarding entry.
        resume.findViewById(R.id.btnRestart).performClick();
        assertEquals(TlaProcessInformationActivity.class, next(resume).getClass());
        assertTrue(server.log.contains("PUT tla7/resetStatus"));
        assertNull(onboarding.get(DNI));

        // Each row is stage, checkpoint and expected screen; the checkpoint is also the assertion
        // message, naming the failing row.
        String[][] steps = {{"0", "TLA_POST_PHONE", TlaOnboardingStep1DniScanActivity.class.getName()},
                {"2", "TLA_POST_VALIDATE", TlaOnboardingStep2SelfieStartActivity.class.getName()},
                {"3", "TLA_POST_FACE", TlaOnboardingStep3NormsActivity.class.getName()}};
        for (String[] step : steps) {
            saved(Integer.parseInt(step[0]), step[1]);
            resume = resumeScreen(home);
            resume.findViewById(R.id.btn_start).performClick();
            // Waits until a start is recorded, then takes it.
            Intent i = startedFrom(resume);
            assertEquals(step[1], step[2], i.getComponent().getClassName());
        }
        // After the loop, TlaManager holds the phone, street and procedure number from the saved
        // data.
        assertEquals("4112233", TlaManager.getInstance().getTelNumber());
        assertEquals("Mitre", TlaManager.getInstance().getStreet());
        assertEquals("100001", TlaManager.getInstance().getProcedureNumber());

        // A checkpoint whose saved data the server doesn't have: the generic error.
        saved(1, "TLA_POST_VALIDATE");
        resume = resumeScreen(home);
        resume.findViewById(R.id.btn_start).performClick();
        assertEquals(resume.getString(R.string.tla_onboarding_generic_error_body), CardTestSupport.dialogText());
        // On the error, no step is started.
        assertFalse(shadowOf(resume).peekNextStartedActivity() != null);
    }

    private static Intent startedFrom(Activity a) throws InterruptedException {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity also removes the intent, so the next pass reads only its own
        // start.
        return shadowOf(a).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        // The id must name an EditText, or the cast throws.
        return ((EditText) a.findViewById(id)).getText().toString();
    }
}
