/*
 * Runs the app under Robolectric against a fresh stub server to check two entries of Home's "Ver
 * más" dialog: the card installment-plan picker, which swaps between a card spinner and a WebView,
 * and the banking promotions web screen. Each test stores a session and starts Home through
 * WebJobs, opens the entry, and then checks the URL the WebView was told to load. It also fetches
 * that same URL from the stub server to prove that the page exists and has the expected heading.
 * The promotions test also checks how the page's WebViewClient routes links, and that destroying
 * the screen clears cookies.
 */
package com.prirevio.laanonimaplus.web;

import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.genericWebviewScreen.GenericWebviewActivity;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.webViewWithSelector.WebViewWithSelectorActivityNavigation;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** Installment plans by card, banking promotions and the in-app web page. */
@RunWith(Phone.class)
public class WebPagesTest {

    /**
     * Replaced for each test; loaded() builds every expected URL from its baseUrl.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server must exist before startHome, which stores the test user's session from it.
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    /** The page the WebView was told to load, and the stub server's page there. */
    private String loaded(WebView view, String expectedPath, String expectedTitle) throws Exception {
        // This is only the URL the WebView was asked to load; Robolectric's WebView fetches
        // nothing, so the page is checked separately below.
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(server.baseUrl + expectedPath, url);
        // The page is fetched with no API key, so it must be served without one; an error code or
        // a missing h1 fails the test.
        String[] page = WebJobs.get(server, url, null);
        assertEquals("200", page[0]);
        assertTrue(page[1].contains("<h1>" + expectedTitle + "</h1>"));
        // Returned so that the caller can set cookies for exactly this page.
        return url;
    }

    @Test
    public void installmentPlansByCard() throws Exception {
        HomeNavigationActivity home = WebJobs.startHome(server, WebJobs.DNI);
        Activity plans = WebJobs.moreOptions(home, R.id.cl_quota);
        assertTrue(plans instanceof WebViewWithSelectorActivityNavigation);
        Spinner cards = plans.findViewById(R.id.spinnerSelector);
        View search = plans.findViewById(R.id.cardViewBuscar);
        // Until a card is chosen, the search button stays disabled; the wait fails the test if it
        // never becomes disabled.
        waitUntil(() -> !search.isEnabled());

        // Position 0 leads to the bank-card plans, as the header and the "web/planes-de-cuotas"
        // path checked below show.
        cards.setSelection(0);
        waitUntil(search::isEnabled);
        search.performClick();
        waitUntil(() -> plans.findViewById(R.id.webView) != null);
        assertEquals("Tarjeta: Tarjetas Bancarias", ((TextView) plans.findViewById(R.id.tvHeader)).getText().toString());
        loaded(plans.findViewById(R.id.webView), "web/planes-de-cuotas", "Planes de cuotas con tarjetas bancarias");

        // Tapping the header goes back to the picker, which replaces the views, so every view is
        // looked up again instead of reusing the earlier references.
        plans.findViewById(R.id.cardViewContainer).performClick();
        waitUntil(() -> plans.findViewById(R.id.spinnerSelector) != null && plans.findViewById(R.id.webView) == null);
        ((Spinner) plans.findViewById(R.id.spinnerSelector)).setSelection(1);
        // The button is looked up again on each poll because the picker's views were rebuilt.
        waitUntil(() -> plans.findViewById(R.id.cardViewBuscar).isEnabled());
        plans.findViewById(R.id.cardViewBuscar).performClick();
        waitUntil(() -> plans.findViewById(R.id.webView) != null);
        loaded(plans.findViewById(R.id.webView), "web/planes-de-cuotas-tla", "Planes de cuotas con la tarjeta de la tienda");
    }

    /** Banking promotions in the in-app page; its links and what closing it clears. */
    @Test
    public void bankingPromotionsPage() throws Exception {
        HomeNavigationActivity home = WebJobs.startHome(server, WebJobs.DNI);
        ActivityController<? extends Activity> screen = WebJobs.moreOptionsScreen(home, R.id.cl_back);
        Activity page = screen.get();
        assertTrue(page instanceof GenericWebviewActivity);
        assertEquals(page.getString(R.string.title_webview_banking_promotions),
                ((TextView) page.findViewById(R.id.tvNameActivity)).getText().toString());
        WebView web = page.findViewById(R.id.wvGeneric);
        String url = loaded(web, "web/promociones-bancarias", "Promociones bancarias");

        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link back to the same server returns false, so it stays inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, server.baseUrl + "web/planes-de-cuotas"));
        // A mailto link returns true and is handed to another app as a started activity carrying
        // the same address.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:ayuda@store.example"));
        assertEquals("mailto:ayuda@store.example", shadowOf(page).getNextStartedActivity().getDataString());
        // A whatsapp: link is not started as-is; the test expects an ACTION_VIEW intent for the
        // api.whatsapp.com https URL with the same phone query.
        assertTrue(client.shouldOverrideUrlLoading(web, "whatsapp://send?phone=5492944000000"));
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=5492944000000", chat.getDataString());
        // Handing links off to other apps must not close the web screen.
        assertFalse(page.isFinishing());

        // A cookie is set for the loaded page so there is something for closing the screen to
        // clear; this is why the test kept the controller from moreOptionsScreen.
        CookieManager.getInstance().setCookie(url, "promo=1");
        assertTrue(CookieManager.getInstance().hasCookies());
        // Pause, stop and destroy are run in the order a real close follows.
        screen.pause().stop().destroy();
        assertFalse(CookieManager.getInstance().hasCookies());
    }
}
