/*
 * These tests cover links that open the app. LinkFlows.openLink hands a browsable VIEW intent to
 * DynamicLinksDelegate. With a session the delegate starts the target directly. Without one, the
 * link is kept in preferences while the app passes through EnvActivity and Splash to Login, and
 * signIn then makes Login open the target and clear the kept link. The other tests set the kept
 * link directly with setLinkFromStartApp and launch Splash or Login to check their own route
 * tables. Each row pairs a URL with the expected screens as listed by LinkFlows.opened, and the
 * URL is the assertion message.
 */
package com.prirevio.laanonimaplus.links;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.links.LinkFlows.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.EnvActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.SplashActivity;
import com.prirevio.laanonimaplus.account.LoginActivity;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Links that open the app, and how the delegate, Splash and Login route them. */
@RunWith(Phone.class)
public class DeepLinkTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    /**
     * A shorthand for the preferences singleton that every test reads and writes.
     */
    private static PreferencesManager prefs() {
        return PreferencesManager.getInstance();
    }

    /**
     * Each link the app routes reaches its screen: with a session the delegate follows the configured
     * DEEPLINK_* links; without one the link is kept through the start and followed after log-in.
     */
    @Test
    public void eachLinkReachesItsScreenWithAndWithoutSession() throws Exception {
        prefs().disableTour(); // seen on an earlier run
        // Signs in once, so the first pass of each row runs with a session.
        AppTestSupport.startHome(server, LinkFlows.DNI);
        // Each row holds the URL, the screens expected with a session, and optionally different
        // screens expected after log-in. A two-column row expects the same result both ways.
        String[][] routes = {
                {"https://www.shop.example/catalogos", "[CatalogAndOfficeActivity]"},
                {"https://promoplus.shop.example/", "[PromosAndGiveawaysActivity]"},
                // After log-in the card request starts, and finds that she already holds the card.
                {"https://www.shop.example/quieromitarjeta/", "[TLAHomeActivity]", "[TlaPreExistingUserActivity]"},
                {"https://www.shop.example/segurosyasistencias/", "[InsuranceActivity]"},
                {"https://secure.card-shop.example/GestionOnline/inicio-sesion", "[ActivityGestionOnline]"},
                {"https://es.research.net/r/AppLA_", "[SurveyHolderActivity]"},
                {"https://app.shop.example/prestamos", "[TLAHomeActivity]"},
                {"https://app.shop.example/mis_compras", "[MyPurchasesActivity, HomeNavigationActivity]"},
                {"https://www.shop.example/otra", "[HomeNavigationActivity]"}};
        for (String[] r : routes) {
            assertEquals(r[0], r[1], opened(LinkFlows.openLink(r[0])).toString());
            // Logging out sends the same link down the path without a session.
            prefs().userLogout();
            Activity env = next(LinkFlows.openLink(r[0]));
            assertTrue(env instanceof EnvActivity);
            // Two starts past EnvActivity reach the log-in screen.
            LoginActivity login = (LoginActivity) next(next(env));
            signIn(login);
            // Index r.length - 1 is the third column when present, otherwise the second.
            assertEquals(r[0], r[r.length - 1], opened(login).toString());
            // The kept link is consumed once it has been followed.
            assertEquals("", prefs().getFromDeepLink());
        }
    }

    /** The delegate's other routes with a session: the assistant, purchases, and the mail link goes home. */
    @Test
    public void delegateRoutesConfiguredLinksWithSession() throws Exception {
        AppTestSupport.startHome(server, LinkFlows.DNI);
        // Clearing the log makes the wait at the end see only requests made while these links are
        // routed.
        server.log.clear();
        String[][] routes = {
                {"https://app.shop.example/asistente", "[ChatBotActivity, HomeNavigationActivity]"},
                {"https://app.shop.example/#/misCompras", "[MyPurchasesActivity, HomeNavigationActivity]"},
                {"https://app.shop.example/reenviarMail", "[HomeNavigationActivity]"}};
        for (String[] r : routes) {
            Activity delegate = LinkFlows.openLink(r[0]);
            assertEquals(r[0], r[1], opened(delegate).toString());
            // The delegate finishes itself once it has routed.
            assertTrue(r[0], delegate.isFinishing());
        }
        // Routing with a session also posts this request, in the background.
        waitUntil(() -> server.log.contains("POST ubika/userLastTime"));
    }

    /** Without a session Splash routes the stored link by the configured mail, password and assistant links. */
    @Test
    public void splashRoutesStoredLinkWithoutSession() throws Exception {
        // The tour is turned off, as in the first test.
        prefs().disableTour();
        String[][] routes = {
                {"https://app.shop.example/reenviarMail", "[ActivityLoginActivationMail]"},
                {"https://app.shop.example/olvideContrasena", "[ForgotPasswordActivity]"},
                {"https://app.shop.example/asistente", "[ChatBotActivity, LoginActivity]"},
                {"https://www.shop.example/#", "[LoginActivity]"}};
        for (String[] r : routes) {
            // Delegate, then EnvActivity, then Splash.
            Activity splash = next(next(LinkFlows.openLink(r[0])));
            assertTrue(splash instanceof SplashActivity);
            // Splash routes after asynchronous work, so the test waits for a started screen.
            waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(r[0], r[1], opened(splash).toString());
            assertEquals("", prefs().getFromDeepLink());
        }
    }

    /** A stored link with a session: Splash checks the user, then follows its fixed routes. */
    @Test
    public void splashRoutesStoredLinkWithSession() throws Exception {
        // Stores a session without starting the home screen. A province is also stored for the
        // routes that read it.
        AppTestSupport.storeSession(server, LinkFlows.DNI);
        prefs().setStringPref("selectedProv", "RIO NEGRO");
        String[][] routes = {
                {"https://www.shop.example/catalogos", "[CatalogAndOfficeActivity]"},
                {"https://www.shop.example/segurosyasistencias/", "[InsuranceActivity]"},
                {"https://app.shop.example/mis_compras", "[MyPurchasesActivity, HomeNavigationActivity]"},
                {"https://app.shop.example/prestamos", "[TLAHomeActivity]"},
                {"https://secure.card.example/GestionOnline/inicio-sesion", "[ActivityGestionOnline]"},
                {"https://promoplus.shop.example/", "[PromosAndGiveawaysActivity]"},
                {"https://es.research.net/r/AppLA_", "[SurveyHolderActivity]"},
                {"https://www.shop.example/otra", "[HomeNavigationActivity]"}};
        for (String[] r : routes) {
            prefs().setLinkFromStartApp(r[0]);
            // A fresh launch, whose next activity must be Splash, so that it reads the link kept
            // just before.
            Activity splash = next(AppTestSupport.launch());
            waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(r[0], r[1], opened(splash).toString());
        }
    }

    /** A link kept through log-in: Login follows its own fixed routes after signing in. */
    @Test
    public void loginRoutesKeptLinkAfterSigningIn() throws Exception {
        next(next(AppTestSupport.launch())); // configurations stored
        String[][] routes = {
                {"www.shop.example/nuestra-tarjeta", "[TLAHomeActivity]"},
                {"app.shop.example/asistente", "[ChatBotActivity, HomeNavigationActivity]"},
                {"plus.shop.example/#/misCompras", "[MyPurchasesActivity, HomeNavigationActivity]"}};
        for (String[] r : routes) {
            prefs().setLinkFromStartApp(r[0]);
            // Login is built directly, so it reads the kept link set on the line above.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            signIn(login);
            assertEquals(r[0], r[1], opened(login).toString());
        }
    }

    /** Signs in on the log-in screen and waits for the screen it opens. */
    private static void signIn(LoginActivity login) throws Exception {
        // The first button is pressed before the fields are filled; ivLogin then submits them.
        login.findViewById(R.id.loginButton).performClick();
        ((EditText) login.findViewById(R.id.etDni)).setText(LinkFlows.DNI);
        ((EditText) login.findViewById(R.id.etPassword)).setText(LinkFlows.PASSWORD);
        login.findViewById(R.id.ivLogin).performClick();
        // Log-in answers asynchronously, so the test waits until a screen has been started.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    }
}
