package com.prirevio.laanonimaplus.account;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.home.MyProfileHolderActivity;
import com.prirevio.stubserver.StubServer;

import org.robolectric.shadows.ShadowDialog;

/** Paths through the app's own screens that the account tests share. */
final class AccountFlows {

    static final String DNI = "30111222", PASSWORD = "clave123";
    static final String INACTIVE_DNI = "28999888";

    private AccountFlows() {
    }

    /** EnvActivity → Splash → Tour (skipped) → Login, with the form open. */
    static LoginActivity openLogin() throws Exception {
        Activity tour = next(next(AppTestSupport.launch()));
        tour.findViewById(R.id.btnOmit).performClick();
        LoginActivity login = (LoginActivity) next(tour);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    static void typeAndLogin(LoginActivity login, String dni, String password) {
        type(login, R.id.etDni, dni);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.ivLogin).performClick();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs the seeded user in through Login and returns Home. */
    static HomeNavigationActivity home() throws Exception {
        LoginActivity login = openLogin();
        typeAndLogin(login, DNI, PASSWORD);
        return (HomeNavigationActivity) next(login);
    }

    /** Picks a drawer item as the user does. */
    static void drawer(Activity a, int itemId) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** Home → drawer "Mi cuenta" → the profile menu. */
    static MyProfileHolderActivity profile() throws Exception {
        HomeNavigationActivity home = home();
        drawer(home, R.id.navMiCuenta);
        return (MyProfileHolderActivity) next(home);
    }

    /** Taps a profile-menu row and returns the screen it opens. */
    static Activity row(FragmentActivity profile, int rowId) throws Exception {
        profile.findViewById(rowId).performClick();
        return next(profile);
    }

    /** Waits for a showing dialog of {@code owner}, other than {@code before}, holding the view {@code id}. */
    static Dialog dialogWith(Activity owner, Dialog before, int id) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d != before && ownedBy(d, owner) && d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static boolean ownedBy(Dialog d, Activity owner) {
        android.content.Context c = d.getContext();
        while (c != owner && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c == owner;
    }

    /** Selects a spinner item as the user does and lets the spinner lay out (which reports the selection). */
    static void select(android.widget.Spinner s, int position) {
        s.setSelection(position);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** The message an error row shows: its own text, or its text child's. */
    static String message(Activity a, int rowId) {
        View row = a.findViewById(rowId);
        if (!(row instanceof TextView)) row = ((android.view.ViewGroup) row).getChildAt(0);
        return ((TextView) row).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static JsonObject user(StubServer server, String dni) {
        for (JsonElement u : server.state.getAsJsonArray("users")) {
            if (dni.equals(u.getAsJsonObject().get("dni").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }

    /** The last mail of that kind the server sent to the DNI. */
    static JsonObject lastMail(StubServer server, String kind, String dni) {
        JsonObject found = null;
        for (JsonElement m : server.state.getAsJsonArray("sentMails")) {
            JsonObject o = m.getAsJsonObject();
            if (kind.equals(o.get("kind").getAsString()) && dni.equals(o.get("dni").getAsString())) found = o;
        }
        assertTrue("no " + kind + " mail for " + dni, found != null);
        return found;
    }
}
