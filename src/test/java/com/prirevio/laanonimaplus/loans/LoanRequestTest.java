/*
 * These tests walk the pre-approved personal loan flow hosted by LoansNavigationActivity. Its
 * steps are fragments that at() waits for, and each test fills a step and presses its button. The
 * stub server's state holds the offer, the request folder (8001 in the asserts), its simulations
 * and the confirmed loans, so assertions read back what the app sent. Helpers from
 * LoansTestSupport set the offer, open the loans screen, type the phone and the SMS code read from
 * the server, scan the document and take the selfie. The three shorter tests stop the flow at the
 * phone rules, the CUIL check and the scoring. Camera permission is granted before every test.
 */
package com.prirevio.laanonimaplus.loans;

import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.loans.LoansTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.activities.CardRequestSupport;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.loans.activities.LoansNavigationActivity;
import com.prirevio.laanonimaplus.loans.fragments.*;
import com.prirevio.laanonimaplus.tla.tla.menuTla.CardTestSupport;
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager;
import com.prirevio.laanonimaplus.utils.Utils;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A pre-approved personal loan, from the card home's Préstamos card to the thank-you page. */
@RunWith(Phone.class)
public class LoanRequestTest {

    /**
     * The log entry for the pre-origination web service. Counting these entries shows whether a
     * step made a new call.
     */
    static final String WEBFLOW = "POST webflow/ws_x_la_pre_originacion.cgi";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        LoansTestSupport.freshState();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void requestsThePreApprovedLoan() throws Exception {
        // The offer is made to the CUIL constant with 500000 as its amount. The rejected test uses
        // 400000 instead.
        offerLoan(server, CUIL, 500000);
        LoansNavigationActivity a = openLoans(server);
        StartProcessFragment start = at(a, StartProcessFragment.class);
        assertEquals("Smart TV 50 pulgadas", text(start, R.id.tv_loan_description));
        start.requireView().findViewById(R.id.btn_start).performClick();

        // Area code 294 and number 4112233 make 10 digits in all, which the phone rules accept.
        typePhone(at(a, RequestPhoneFragment.class), "294", "4112233");
        ValidatePhoneFragment code = at(a, ValidatePhoneFragment.class);
        // The code is the one the stub server recorded as sent to that phone.
        typeCode(code, sentCode(server, "2944112233"));
        scanDni(a, server);

        ScannedDataDniFragment data = at(a, ScannedDataDniFragment.class);
        // The CUIL prefix comes from the scanned document data.
        assertEquals("27", text(data, R.id.et_CUIL_prefix));
        ((CheckBox) data.requireView().findViewById(R.id.checkBoxInformation)).setChecked(true);
        data.requireView().findViewById(R.id.btn_continue).performClick();

        AddressCompleteFragment address = at(a, AddressCompleteFragment.class);
        CardRequestSupport.fillAddress(address.requireView());

        at(a, SelfieStartFragment.class).requireView().findViewById(R.id.btn_continue).performClick();
        selfie(a);

        SelectDuesFragment dues = at(a, SelectDuesFragment.class);
        RadioGroup group = dues.requireView().findViewById(R.id.radioGroup);
        // The installment options are added as radio buttons once the simulations arrive, three of
        // them here.
        waitUntil(() -> group.getChildCount() == 3);
        // The second simulation, which the radio button at index 1 stands for.
        JsonObject six = server.state.getAsJsonObject("loans").getAsJsonObject("folders").getAsJsonObject("8001")
                .getAsJsonArray("simulaciones").get(1).getAsJsonObject();
        assertTrue(((RadioButton) group.getChildAt(1)).getText().toString().startsWith("6 cuotas de $ "));
        // check takes a view id, so this selects the second option only while its button has id 1.
        group.check(1);
        dues.requireView().findViewById(R.id.btn_continue).performClick();

        at(a, NormsFragment.class).requireView().findViewById(R.id.btn_continue).performClick();
        DetailPayDay detail = at(a, DetailPayDay.class);
        assertEquals(six.get("Fecha_1er_Vto").getAsString(), text(detail, R.id.tvExpirateDate));
        // tap sends touch events instead of calling performClick.
        tap(detail.requireView().findViewById(R.id.btn_continue));
        assertTrue("Continue refused until the terms box is ticked", current(a) instanceof DetailPayDay);

        // The summary is saved to Downloads through MediaStore, and a notification says so.
        long calls = server.log.stream().filter(WEBFLOW::equals).count();
        // Requesting the summary makes one more web service call before the file is written.
        detail.requireView().findViewById(R.id.tv_download_loan_resume).performClick();
        // Waits for both the new call and the MediaStore insert, because either may finish first.
        waitUntil(() -> server.log.stream().filter(WEBFLOW::equals).count() > calls
                && !shadowOf(a.getContentResolver()).getInsertStatements().isEmpty());
        // The file name is Resumen_ followed by the folder id, with .pdf.
        assertEquals("Resumen_8001.pdf", shadowOf(a.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        Notification saved = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Archivo descargado: Resumen_8001", saved.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ((CheckBox) detail.requireView().findViewById(R.id.checkBoxInformation)).setChecked(true);
        // With the terms box ticked the same tap now moves on.
        tap(detail.requireView().findViewById(R.id.btn_continue));

        at(a, SignContract.class).requireView().findViewById(R.id.btn_continue).performClick();
        SigningFragment signing = at(a, SigningFragment.class);
        CardRequestSupport.sign(signing.requireView().findViewById(R.id.signature_pad));
        // Finalizing after signing sends the confirmation that the thank-you page reports.
        signing.requireView().findViewById(R.id.btn_finalize).performClick();

        ThankYouPageFragment thanks = at(a, ThankYouPageFragment.class);
        assertEquals(six.get("Fecha_1er_Vto").getAsString(), text(thanks, R.id.tvFirstVto));
        // Both sides of the scanned document are filed with the client's data.
        JsonObject datos = server.state.getAsJsonObject("loans").getAsJsonObject("folders").getAsJsonObject("8001").getAsJsonObject("datos");
        // The stored document images are escaped, so they are unescaped before being compared with
        // what the server filed.
        assertTrue(Utils.unescapeString(OBManager.getInstance(a).getDocumentFrontBase64()).equals(datos.get("DNI_Frente").getAsString()));
        assertTrue(Utils.unescapeString(OBManager.getInstance(a).getDocumentBackBase64()).equals(datos.get("DNI_Dorso").getAsString()));
        JsonArray confirmed = server.state.getAsJsonObject("loans").getAsJsonArray("confirmed");
        // Exactly one loan is confirmed, with the 6 installments chosen above.
        assertEquals(1, confirmed.size());
        assertEquals(6, confirmed.get(0).getAsJsonObject().getAsJsonObject("simulacion").get("Cant_Cuotas").getAsInt());
        // The card's loan list under 1001 stays empty.
        assertEquals(0, server.state.getAsJsonObject("card").getAsJsonObject("loans").getAsJsonArray("1001").size());

        thanks.requireView().findViewById(R.id.cl_button_confirm).performClick();
        // Cancel in the closing dialog leads Home and finishes the loans screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(HomeNavigationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** Phone rules: area code of 2-4 digits not starting with 0, 10 digits in all, no "15"; a wrong SMS code is refused. */
    @Test
    public void phoneRulesAndWrongCode() throws Exception {
        offerLoan(server, CUIL, 500000);
        LoansNavigationActivity a = openLoans(server);
        at(a, StartProcessFragment.class).requireView().findViewById(R.id.btn_start).performClick();
        RequestPhoneFragment phone = at(a, RequestPhoneFragment.class);
        // Each pair breaks one rule. 011 starts with 0, 1511223 starts with 15, 294 plus 41122334
        // makes 11 digits, and 29441 is a 5-digit area code.
        String[][] wrong = {{"011", "4112233"}, {"294", "1511223"}, {"294", "41122334"}, {"29441", "12233"}};
        for (String[] w : wrong) {
            typePhone(phone, w[0], w[1]);
            assertEquals(w[0] + " " + w[1], View.VISIBLE, phone.requireView().findViewById(R.id.textView_InvalidName).getVisibility());
        }
        // No invalid number reaches the phone verification request.
        assertFalse(server.log.contains("POST nerd/verify/phone"));
        // A 4-digit area code with 6 more digits, 10 in all, is accepted.
        typePhone(phone, "2944", "112233");
        ValidatePhoneFragment code = at(a, ValidatePhoneFragment.class);
        String sent = sentCode(server, "2944112233");
        // Types a code that surely differs from the one sent: 1111 if the sent code is 0000,
        // otherwise 0000.
        typeCode(code, sent.equals("0000") ? "1111" : "0000");
        waitUntil(() -> code.requireView().findViewById(R.id.tv_tla_petition_code_invalid_hint).getVisibility() == View.VISIBLE);
        // A wrong code keeps the flow on the validation step.
        assertTrue(current(a) instanceof ValidatePhoneFragment);
    }

    /** A scanned CUIL other than the offer's ends the flow (error dialog, then Home) before any scoring. */
    @Test
    public void cuilOtherThanTheOffersEndsTheFlow() throws Exception {
        offerLoan(server, 20301112226L, 500000);
        LoansNavigationActivity a = toScannedData();
        ScannedDataDniFragment data = at(a, ScannedDataDniFragment.class);
        ((CheckBox) data.requireView().findViewById(R.id.checkBoxInformation)).setChecked(true);
        data.requireView().findViewById(R.id.btn_continue).performClick();
        assertEquals(a.getString(R.string.tla_onboarding_step_2_scoring_error_message_cuil), CardTestSupport.dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction).performClick();
        assertEquals(HomeNavigationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // No web service call was made at all, so the flow ended before any scoring.
        assertFalse(server.log.contains(WEBFLOW));
    }

    /** Scoring: an amount above the offer's maximum is RECHAZADO, which shows the loan refusal and leads Home. */
    @Test
    public void rejectedScoringEndsTheFlow() throws Exception {
        offerLoan(server, CUIL, 400000);
        LoansNavigationActivity a = toScannedData();
        ScannedDataDniFragment data = at(a, ScannedDataDniFragment.class);
        ((CheckBox) data.requireView().findViewById(R.id.checkBoxInformation)).setChecked(true);
        data.requireView().findViewById(R.id.btn_continue).performClick();
        CardRequestSupport.fillAddress(at(a, AddressCompleteFragment.class).requireView());
        assertEquals(a.getString(R.string.body_error_scoring_prestamo), CardTestSupport.dialogText());
        // The server records the scoring verdict on the request folder.
        assertEquals("RECHAZADO", server.state.getAsJsonObject("loans").getAsJsonObject("folders")
                .getAsJsonObject("8001").get("dictamen").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction).performClick();
        assertEquals(HomeNavigationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the card home through phone, SMS code and DNI scan to the scanned data. */
    private LoansNavigationActivity toScannedData() throws Exception {
        // The steps shared by the error tests, up to the scanned-data step.
        LoansNavigationActivity a = openLoans(server);
        at(a, StartProcessFragment.class).requireView().findViewById(R.id.btn_start).performClick();
        typePhone(at(a, RequestPhoneFragment.class), "294", "4112233");
        typeCode(at(a, ValidatePhoneFragment.class), sentCode(server, "2944112233"));
        scanDni(a, server);
        return a;
    }


    /**
     * Reads the text of a view in the fragment's view tree.
     */
    static String text(androidx.fragment.app.Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /** A finger's tap on the view. */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Down and up at point 5,5 inside the view, 50 ms apart, make a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Runs the main looper so any click handler posted by the touch events runs before the
        // method returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
