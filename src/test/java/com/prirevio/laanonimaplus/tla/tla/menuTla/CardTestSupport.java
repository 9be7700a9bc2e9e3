package com.prirevio.laanonimaplus.tla.tla.menuTla;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation.GetSuffixCardActivity;
import com.prirevio.laanonimaplus.tla.tla.network.TlaLoader;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.laanonimaplus.widgets.OtpView;
import com.prirevio.stubserver.StubServer;
import com.prirevio.ubika.network.models.User;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Helpers of the card tests: a stored session, Home, the card home from the drawer, the card's suffix. */
public final class CardTestSupport {

    private CardTestSupport() {
    }

    /** Fresh prefs, and no TLA client left from an earlier application (it keeps its prefs). */
    public static void freshState() throws Exception {
        AppTestSupport.freshApp();
    }

    /** Stores the session a log-in of this DNI stores (the user as the server gives it). */
    public static void storeSession(StubServer server, String dni) {
        AppTestSupport.storeSession(server, dni);
    }

    /** A stored session, then the app from its start up to Home. */
    public static HomeNavigationActivity startHome(StubServer server, String dni) throws Exception {
        return AppTestSupport.startHome(server, dni);
    }

    /** Home → drawer item "Onboarding" → the card home, once its client check has answered. */
    public static TLAHomeActivity cardHome(StubServer server, String dni) throws Exception {
        return openCardHome(server, startHome(server, dni));
    }

    public static TLAHomeActivity openCardHome(StubServer server, HomeNavigationActivity home) throws Exception {
        long checks = server.log.stream().filter("POST tla7/esClienteCheckPoint"::equals).count();
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.navOnboarding, 0);
        TLAHomeActivity tla = (TLAHomeActivity) next(home);
        waitUntil(() -> server.log.stream().filter("POST tla7/esClienteCheckPoint"::equals).count() > checks
                && tla.findViewById(R.id.btn_continue).hasOnClickListeners());
        return tla;
    }

    /** Types the card's last four digits on the suffix screen and continues. */
    public static Activity typeSuffix(GetSuffixCardActivity suffix, String digits) {
        OtpView otp = suffix.findViewById(R.id.otpView);
        for (int i = 0; i < digits.length(); i++) {
            otp.getEditTextAt(i).setText(String.valueOf(digits.charAt(i)));
        }
        assertTrue(suffix.findViewById(R.id.btn_continue).isEnabled());
        suffix.findViewById(R.id.btn_continue).performClick();
        return suffix;
    }

    /** The text of the message dialog shown next (the progress dialog has none). */
    public static String dialogText() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogText) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogText)).getText().toString();
    }
}
