package com.prirevio.laanonimaplus.loans;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.drareza.vuonboardingsdk.utils.Storage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.activities.CaptureDriver;
import com.prirevio.laanonimaplus.tla.tla.activities.CardRequestSupport;
import com.prirevio.laanonimaplus.loans.activities.LoansNavigationActivity;
import com.prirevio.laanonimaplus.loans.fragments.StartDniScanFragment;
import com.prirevio.laanonimaplus.loans.managers.LoansManger;
import com.prirevio.laanonimaplus.tla.tla.menuTla.CardTestSupport;
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity;
import com.prirevio.laanonimaplus.tla.tla.views.TokenLayout;
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager;
import com.prirevio.stubserver.StubServer;

import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/** Helpers of the loan tests: the pre-approved loan, the way into the loan flow, its screens and the captures. */
final class LoansTestSupport {

    static final String DNI = "30111222";
    /** The back of Ana Pérez's DNI (new style): tramite@surnames@names@sex@DNI@copy@birth@issue@cuil-digit. */
    static final String BARCODE = CardRequestSupport.BARCODE;
    static final long CUIL = 27301112225L;

    /** The requests of the running test's server, for failure messages. */
    static java.util.List<String> log = new ArrayList<>();

    private LoansTestSupport() {
    }

    /** No loan or capture state left in memory from an earlier test. */
    static void freshState() throws Exception {
        CardTestSupport.freshState();
        for (Class<?> c : new Class<?>[]{OBManager.class, LoansManger.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && (f.getType() == c || f.getName().equals("obManager"))) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Storage.getInstance().clearSelfies();
    }

    /** A pre-approved loan of user 1001 (Ana Pérez) for a product bought in instalments. */
    static JsonObject offerLoan(StubServer server, long cuil, double montoMaximo) {
        log = server.log;
        JsonObject loan = JsonParser.parseString("{\"idPrestamo\":501,\"idCarpeta\":8001,\"idTramite\":9001,"
                + "\"Descripcion\":\"Smart TV 50 pulgadas\",\"cantidad\":1,\"codArt\":\"TV50\",\"costoEnvio\":\"0.00\","
                + "\"precio\":\"450000.00\",\"importeTotal\":\"450000.00\",\"segundosVencimiento\":1800,\"urlImagen\":\"\","
                + "\"vencimiento\":\"\",\"estado\":\"PREAPROBADO\",\"flia_producto\":\"ELECTRO\",\"plazoMaximo\":12,\"tna\":96.0}")
                .getAsJsonObject();
        loan.addProperty("cuil", cuil);
        loan.addProperty("montoMaximo", montoMaximo);
        JsonArray list = new JsonArray();
        list.add(loan);
        server.state.getAsJsonObject("card").getAsJsonObject("loans").add("1001", list);
        return loan;
    }

    /** Home → card home → the Préstamos card → the loan flow. */
    static LoansNavigationActivity openLoans(StubServer server) throws Exception {
        TLAHomeActivity tla = CardTestSupport.cardHome(server, DNI);
        tla.findViewById(R.id.btn_continue_loans).performClick();
        return (LoansNavigationActivity) next(tla);
    }

    static Fragment current(FragmentActivity a) {
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until the flow shows a screen of class c, and returns it. */
    static <T extends Fragment> T at(FragmentActivity a, Class<T> c) throws InterruptedException {
        try {
            waitUntil(() -> c.isInstance(current(a)) && current(a).getView() != null && current(a).isResumed());
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + c.getSimpleName() + ", showing " + current(a) + ", server log " + log);
        }
        return c.cast(current(a));
    }

    /** Types the number and continues. */
    static void typePhone(Fragment f, String area, String number) {
        ((EditText) f.requireView().findViewById(R.id.et_cod_area)).setText(area);
        ((EditText) f.requireView().findViewById(R.id.et_tel_number)).setText(number);
        f.requireView().findViewById(R.id.btn_continue).performClick();
    }

    /** The code the SMS server "sent" to that number. */
    static String sentCode(StubServer server, String number) {
        for (Map.Entry<String, JsonElement> e : server.state.getAsJsonObject("nerd").getAsJsonObject("sent").entrySet()) {
            JsonObject v = e.getValue().getAsJsonObject();
            if (v.get("number").getAsString().equals(number)) return v.get("code").getAsString();
        }
        throw new AssertionError("no SMS to " + number);
    }

    static void typeCode(Fragment f, String code) {
        TokenLayout t = f.requireView().findViewById(R.id.tlSmsCode);
        for (int i = 0; i < 4; i++) ((EditText) t.getChildAt(i)).setText(code.substring(i, i + 1));
        f.requireView().findViewById(R.id.btn_continue).performClick();
    }

    /** The DNI scan on camera frames: the front, then the back with its PDF417. */
    static void scanDni(LoansNavigationActivity a, StubServer server) throws Exception {
        StartDniScanFragment scan = at(a, StartDniScanFragment.class);
        scan.requireView().findViewById(R.id.btn_continue).performClick();
        CaptureDriver.capture(a, CaptureDriver.dniFront());
        assertEquals(true, server.log.contains("POST onboarding/onboardingNewOperation"));
        CaptureDriver.capture(a, CaptureDriver.dniBack(BARCODE));
    }

    /** The selfie on the front camera, every asked gesture done. */
    static void selfie(LoansNavigationActivity a) throws Exception {
        ActivityController<? extends Activity> selfie = CaptureDriver.selfie(a);
        CaptureDriver.gestures(selfie.get(), false);
        CaptureDriver.returnResult(a, selfie.get());
    }
}
