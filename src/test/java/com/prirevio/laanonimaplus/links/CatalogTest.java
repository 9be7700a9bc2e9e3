/*
 * These tests cover the catalog and branch screens opened from the home drawer. The screen loads a
 * stub-server page in its WebView, with a URL built from the user's province and city. The tests
 * fetch that same page over HTTP with OkHttp to check its content, and drive the PDF download
 * through the WebView's download listener and the JavaScript bridge object named Android. The
 * second test removes the user's stored city, so the city search comes first. It then checks that
 * the choice is written into the server's user attributes and used in the branch URL, and that the
 * header re-opens the search and reloads the page.
 */
package com.prirevio.laanonimaplus.links;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.catalogAndOffice.CatalogAndOfficeActivity;
import com.prirevio.laanonimaplus.catalogAndOffice.SearchCityActivity;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.utils.JavascriptInterface;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The offers catalogs and branch offices of the chosen city, and the catalog's PDF download. */
@RunWith(Phone.class)
public class CatalogTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server and a fresh app state for each test.
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    /**
     * Returns the status code as text at index 0 and the body at index 1. try-with-resources
     * closes the response after the body has been read.
     */
    private static String[] get(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return new String[]{String.valueOf(r.code()), r.body().string()};
        }
    }

    /**
     * Calls the activity's drawer listener with the menu item directly instead of opening the
     * drawer.
     */
    private static void drawer(HomeNavigationActivity home, int item) {
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(item));
    }

    @Test
    public void catalogOfTheUsersCityDownloadsItsPdf() throws Exception {
        // The public Downloads folder, where the decoded PDF must end up.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        HomeNavigationActivity home = AppTestSupport.startHome(server, LinkFlows.DNI);
        drawer(home, R.id.navCatalogos);
        // next gives the activity the home screen started from the drawer item.
        CatalogAndOfficeActivity catalog = (CatalogAndOfficeActivity) next(home);
        assertEquals("RIO NEGRO, SAN CARLOS DE BARILOCHE", ((TextView) catalog.findViewById(R.id.tvHeader)).getText().toString());
        WebView web = catalog.findViewById(R.id.webViewCatalog);
        String url = shadowOf(web).getLastLoadedUrl();
        // The city and province go into the query exactly as stored, spaces included, and the
        // comparison is against that raw form.
        assertEquals(server.baseUrl + "catalogos?ciudad=SAN CARLOS DE BARILOCHE&provincia=RIO NEGRO", url);
        String[] page = get(url);
        assertEquals("200", page[0]);
        assertTrue(page[1].contains("<h1>Catálogos de SAN CARLOS DE BARILOCHE, RIO NEGRO</h1>"));

        // A blob download is read by a script that hands it to the bridge; the page's button does so directly.
        shadowOf(web).getDownloadListener().onDownloadStart("blob:" + server.baseUrl + "x", "", "", "application/pdf", 0);
        // The download listener answers a blob URL by running a script, and the script must fetch
        // that same blob.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("xhr.open('GET', 'blob:" + server.baseUrl + "x'"));
        // Captures the single-quoted argument that the served page passes to processBase64Data.
        Matcher call = Pattern.compile("Android\\.processBase64Data\\('([^']+)'\\)").matcher(page[1]);
        assertTrue(call.find());
        ((JavascriptInterface) shadowOf(web).getJavascriptInterface("Android")).processBase64Data(call.group(1));
        NotificationManager nm = (NotificationManager) catalog.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download notification is posted with id 1.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals(catalog.getString(R.string.title_download_push), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The notification names the saved file as download_ followed by digits and .pdf.
        assertTrue(text, text.matches("Abrir download_\\d+\\.pdf"));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("application/pdf", open.getType());
        // Removing the fixed prefix leaves the file name, which the following checks use for the
        // URI and the file.
        String name = text.substring("Abrir ".length());
        // The file is exposed through the app's FileProvider authority, the package name plus
        // .provider, under the external_files path.
        assertEquals("content://" + catalog.getPackageName() + ".provider/external_files/"
                + Environment.DIRECTORY_DOWNLOADS + "/" + name, open.getDataString());
        // Only the part after the first comma of the data value is base64, so that part is decoded
        // and compared byte for byte with the saved file.
        assertArrayEquals(Base64.getDecoder().decode(call.group(1).substring(call.group(1).indexOf(',') + 1)),
                Files.readAllBytes(new File(downloads, name).toPath()));
    }

    /** Branches without a chosen city: the city search comes first; the header changes the city later. */
    @Test
    public void branchesAskForTheCityFirstThenFollowTheHeader() throws Exception {
        // Finds the test user in the server state. attrs stays null if no user matches, and the
        // next line would then throw.
        com.google.gson.JsonObject attrs = null;
        for (com.google.gson.JsonElement u : server.state.getAsJsonArray("users")) {
            if (LinkFlows.DNI.equals(u.getAsJsonObject().get("dni").getAsString())) attrs = u.getAsJsonObject().getAsJsonObject("atributos");
        }
        attrs.remove("12");
        // With both attributes removed the user has no stored city, so the branches item has to
        // ask for one first.
        attrs.remove("13");
        HomeNavigationActivity home = AppTestSupport.startHome(server, LinkFlows.DNI);
        drawer(home, R.id.navSucursales);
        SearchCityActivity search = (SearchCityActivity) next(home);
        pick(search, 1, 0); // CHUBUT, TRELEW
        // Confirms the success dialog that pick waited for.
        ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction).performClick();
        // Confirming writes the chosen city into attribute 13 on the server.
        assertEquals("TRELEW", attrs.get("13").getAsString());
        CatalogAndOfficeActivity offices = (CatalogAndOfficeActivity) next(search);
        // The search screen finishes itself after it starts the offices screen.
        assertTrue(search.isFinishing());
        WebView web = offices.findViewById(R.id.webViewCatalog);
        assertEquals(server.baseUrl + "sucursales?ciudad=TRELEW&provincia=CHUBUT", shadowOf(web).getLastLoadedUrl());
        assertTrue(get(shadowOf(web).getLastLoadedUrl())[1].contains("<h1>Sucursales de TRELEW, CHUBUT</h1>"));
        // A tel: link is not loaded in the WebView; the client returns true and hands it to a
        // dialer activity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:08009100"));
        assertEquals("tel:08009100", shadowOf(offices).getNextStartedActivity().getDataString());

        // The location card opens the city search for a result.
        offices.findViewById(R.id.cardViewLocation).performClick();
        Intent ask = shadowOf(offices).getNextStartedActivity();
        // Robolectric does not start the requested activity, so the search is built by hand from
        // the intent that was asked for.
        SearchCityActivity again = org.robolectric.Robolectric.buildActivity(SearchCityActivity.class, ask).setup().get();
        pick(again, 0, 1); // RIO NEGRO, GENERAL ROCA
        ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction).performClick();
        // The search's result is fed back by hand, which makes the offices screen update its
        // header and reload the page.
        shadowOf(offices).receiveResult(ask, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals("RIO NEGRO, GENERAL ROCA", ((TextView) offices.findViewById(R.id.tvHeader)).getText().toString());
        assertEquals(server.baseUrl + "sucursales?ciudad=GENERAL ROCA&provincia=RIO NEGRO", shadowOf(web).getLastLoadedUrl());
    }

    /** Chooses province and locality by position and searches; waits for the success dialog. */
    private static void pick(Activity search, int prov, int loc) throws Exception {
        // The dialog shown before the search. A new dialog is told apart from it by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        ((Spinner) search.findViewById(R.id.spinnerProvs)).setSelection(prov);
        // Lets the locality spinner refill for the new province before a locality is chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((Spinner) search.findViewById(R.id.spinnerLocs)).setSelection(loc);
        // The search button stays disabled until a locality is set.
        waitUntil(() -> search.findViewById(R.id.cardViewBuscar).isEnabled());
        search.findViewById(R.id.cardViewBuscar).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction) != null);
    }
}
