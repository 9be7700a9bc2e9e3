/*
 * Opens the card home for a holder DNI against a fresh stub server and follows its offer entries:
 * the insurance list, the online management portal, instalment plans and financial education. Each
 * test checks the intent or the web view behaviour that a tap produces, rather than rendering the
 * screen it leads to.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.genericWebviewScreen.GenericWebviewActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla.InsuranceActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The card home's insurance list, Gestión Online, instalment plans and financial education. */
@RunWith(Phone.class)
public class CardHomeOffersTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        CardTestSupport.freshState();
    }

    @Test
    public void insuranceItemOpensItsPage() throws Exception {
        TLAHomeActivity tla = CardTestSupport.cardHome(server, "30111222");
        tla.findViewById(R.id.btn_continue_insurance).performClick();
        InsuranceActivity insurance = (InsuranceActivity) next(tla);
        RecyclerView list = insurance.findViewById(R.id.recilerInsurance);
        // A RecyclerView creates its row views only when measured and laid out; the 5000 px height
        // leaves room for all five rows, so getChildAt(1) is the second item.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Seguro Celular", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_title)).getText().toString());
        list.getChildAt(1).findViewById(R.id.card_insurance).performClick();
        Intent web = shadowOf(insurance).getNextStartedActivity();
        assertEquals(GenericWebviewActivity.class.getName(), web.getComponent().getClassName());
        // The web view screen receives the item's title and page address as extras.
        assertEquals("Seguro Celular", web.getStringExtra("seguro"));
        assertEquals("https://www.shop.example/seguros/celular", web.getStringExtra("url"));
    }

    @Test
    public void gestionOnlineOpensThePortalAndSendsOtherLinksOut() throws Exception {
        TLAHomeActivity tla = CardTestSupport.cardHome(server, "30111222");
        tla.findViewById(R.id.cardGestion).performClick();
        ActivityGestionOnline portal = (ActivityGestionOnline) next(tla);
        WebView web = portal.findViewById(R.id.wv_gestionOn);
        assertEquals("https://secure.card-portal.example/GestionOnline/inicio-sesion/f-plus-la",
                shadowOf(web).getLastLoadedUrl());
        // JavaScript is enabled for the portal page.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Portal pages return false, so the web view loads them itself. Other schemes return true
        // and start an activity instead: a tel link is passed on unchanged, while a whatsapp link
        // is rewritten to the web API send address with the same phone parameter.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://secure.card-portal.example/GestionOnline/resumenes"));
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:08103330000"));
        assertEquals("tel:08103330000", shadowOf(portal).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, "whatsapp://send?phone=5492944000000"));
        assertEquals("https://api.whatsapp.com/send?phone=5492944000000", shadowOf(portal).getNextStartedActivity().getDataString());
    }

    @Test
    public void instalmentPlansInAppAndFinancialEducationInTheBrowser() throws Exception {
        TLAHomeActivity tla = CardTestSupport.cardHome(server, "30111222");
        tla.findViewById(R.id.cardDuesTLA).performClick();
        Intent plans = shadowOf(tla).getNextStartedActivity();
        assertEquals(GenericWebviewActivity.class.getName(), plans.getComponent().getClassName());
        // Instalment plans open inside the app, at a path under the stub's base URL.
        assertEquals(server.baseUrl + "web/planes-de-cuotas-tla", plans.getStringExtra("url"));
        tla.findViewById(R.id.cardEduFinanciera).performClick();
        Intent education = shadowOf(tla).getNextStartedActivity();
        // Financial education leaves the app as an ACTION_VIEW intent, and only its address prefix
        // is checked.
        assertEquals(Intent.ACTION_VIEW, education.getAction());
        assertTrue(education.getDataString().startsWith("https://www.market.example/educacionfinanciera/"));
    }
}
