/*
 * Drives the purchases screens under Robolectric through the Phone runner, talking to a StubServer
 * whose JSON state each test edits to stage one case. Every test starts from a fresh server and
 * app, reaches Home via startHome, then opens purchases from the drawer or the home tile and
 * follows the flow through further activities with next. The row and text helpers bind
 * RecyclerView rows by scrolling and idling the main looper, and openOrdersTab does the same for
 * the orders tab. Assertions check both what the views show and which calls appear in server.log.
 */
package com.prirevio.laanonimaplus.myPurchases;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.pdfViewer.PdfViewerActivity;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;
import com.prirevio.ubika.network.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** My purchases: in-store tickets with their invoice and survey, online orders with theirs, PDFs. */
@RunWith(Phone.class)
public class MyPurchasesTest {

    /**
     * The user's DNI and also the key of the per-user arrays under etradeTickets and etradeOrders
     * in the server state, so edits to those arrays must use it.
     */
    private static final String DNI = "30111222";
    /**
     * Replaced per test; its state is live, so edits made after a screen is open still change what
     * the next request returns.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Fresh server and app before each test, so the state edits one test makes cannot leak
        // into the next.
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    /** Drawer "Mis compras" → tickets by month → the ticket's invoice → the store survey. */
    @Test
    public void ticketShowsInvoiceThenSurvey() throws Exception {
        // The user's attribute "10" is set before Home starts; the same value comes back at the
        // end as GENERO=F in the survey URL.
        server.state.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("atributos").addProperty("10", "FEMENINO");
        HomeNavigationActivity home = startHome();
        Activity purchases = openFromDrawer(home);
        RecyclerView tickets = purchases.findViewById(R.id.rv_tickets_view);
        // The list loads asynchronously, so this waits for the adapter to exist and hold all six
        // rows: dividers plus tickets.
        waitUntil(() -> tickets.getAdapter() != null && tickets.getAdapter().getItemCount() == 6);
        // Newest month first, a divider between months, newest ticket first within a month.
        assertEquals("03/12/26", text(tickets, 1, R.id.date_text_view));
        assertEquals("$ 7.719,00", text(tickets, 1, R.id.total_amount_text_view));
        assertEquals("28/11/26", text(tickets, 4, R.id.date_text_view));
        assertEquals("14/11/26", text(tickets, 5, R.id.date_text_view));

        // Row 1 is the newest ticket, as row 0 is the divider above it.
        row(tickets, 1).performClick();
        Activity viewer = next(purchases);
        assertTrue(server.log.contains("GET etrade/tickets/detallar/"));
        // Here the PDF travels inline as base64. Decoding it as ISO_8859_1 maps each byte to one
        // char, so the literal text in the PDF stream can be searched.
        String pdf = new String(Base64.decode(viewer.getIntent().getStringExtra("KEY_PDF_VIEWER_DOCUMENT_BASE_64"),
                Base64.DEFAULT), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.contains("(Ticket 0102-00012210 - Sucursal 102)"));
        assertPageShown(viewer);

        viewer.findViewById(R.id.cv_survey_button).performClick();
        Activity survey = next(viewer);
        assertEquals("¿Cómo calificarías tu experiencia de compra en Sucursal 102 del 03/12/2026?",
                ((TextView) survey.findViewById(R.id.tv_title_survey)).getText().toString());
        // Picking option 9 is what yields NPS=9 in the URL below.
        row(survey.findViewById(R.id.rv_survey_options), 9).findViewById(R.id.cv_option_holder).performClick();
        Uri url = shadowOf(survey).getNextStartedActivity().getData();
        assertEquals("102", url.getQueryParameter("STORE"));
        assertEquals("2", url.getQueryParameter("TIME"));
        assertEquals("F", url.getQueryParameter("GENERO"));
        assertEquals(DNI, url.getQueryParameter("DNI"));
        assertEquals("9", url.getQueryParameter("NPS"));
        // The survey closes itself once it has launched the URL.
        assertTrue(survey.isFinishing());
    }

    /** Home tile → online orders → an order's tracking and payment → its invoice. */
    @Test
    public void orderShowsTrackingThenInvoice() throws Exception {
        // A finished order whose article list came back empty.
        JsonArray orders = server.state.getAsJsonObject("etradeOrders").getAsJsonArray(DNI);
        // deepCopy keeps the original finished order untouched; the copy gets its own id and an
        // empty article list and is appended, so it lands after it in the history.
        JsonObject empty = orders.get(1).getAsJsonObject().deepCopy();
        empty.addProperty("pedido_id", 89900);
        empty.add("articulos", new JsonArray());
        orders.add(empty);
        HomeNavigationActivity home = startHome();
        home.findViewById(R.id.cl_purchases).performClick();
        Activity purchases = next(home);
        ViewFlipper flipper = openOrdersTab(purchases);
        // Child 3 is the flipper page with the order lists; the other tests reach children 1, 2
        // and 4.
        waitUntil(() -> flipper.getDisplayedChild() == 3);
        RecyclerView pending = purchases.findViewById(R.id.rvPendingOrdersList);
        RecyclerView history = purchases.findViewById(R.id.rvFinishOrdersList);
        assertEquals(1, pending.getAdapter().getItemCount());
        assertEquals("Pedido N° 90001", text(pending, 0, R.id.tvOrderNumber));
        assertEquals("En camino", text(pending, 0, R.id.tvOrderStatus));
        // The finished order: one article delivered, one cancelled.
        assertEquals("Entregado", text(history, 0, R.id.tvOrderStatus));
        assertEquals("+1", text(history, 0, R.id.tvCantArticles));
        // The order without articles is listed too, with no state.
        assertEquals("Pedido N° 89900", text(history, 1, R.id.tvOrderNumber));
        // An order with no articles yields an empty status text rather than being dropped.
        assertEquals("", text(history, 1, R.id.tvOrderStatus));

        row(pending, 0).performClick();
        Activity detail = next(purchases);
        assertEquals("Pedido del 10-12-2026, N° 90001, a las 18:30 hs.",
                ((TextView) detail.findViewById(R.id.tvOrderInfoText)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.viewShipmentState).getVisibility());
        RecyclerView payments = detail.findViewById(R.id.rvPaymentMethods);
        assertEquals("Tarjeta de crédito", text(payments, 0, R.id.tvNameInfo));
        assertEquals("459999.00", text(payments, 0, R.id.tvAmountInfo));

        row(payments, 0).performClick();
        Activity viewer = next(detail);
        assertTrue(server.log.contains("GET etrade/pedidos/detallar"));
        // Unlike the ticket, the big-document extra carries a file path, so the PDF is read from
        // disk.
        String pdf = new String(Files.readAllBytes(new File(viewer.getIntent()
                .getStringExtra("KEY_PDF_VIEWER_BIG_DOCUMENT_BASE_64")).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.contains("(Factura del pedido 90001)"));
        assertPageShown(viewer);
        // The survey button shows for tickets only; an order invoice hides it.
        assertEquals(View.GONE, viewer.findViewById(R.id.cv_survey_button).getVisibility());
    }

    /** The statement viewer's download button saves the PDF to Downloads and notifies. */
    @Test
    public void downloadSavesToDownloadsAndNotifies() throws Exception {
        // Builds a one-page PDF with the given text through the stub server's private pdf helper,
        // reached by reflection.
        Method pdfOf = Class.forName("com.prirevio.stubserver.EtradeRoutes").getDeclaredMethod("pdf", List.class);
        pdfOf.setAccessible(true);
        String base64 = (String) pdfOf.invoke(null, List.of("Resumen de cuenta"));
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "statement.pdf");
        // The viewer gets a path, not base64, so the decoded bytes are written to the cache dir
        // first.
        Files.write(file.toPath(), Base64.decode(base64, Base64.DEFAULT));
        // The intent the card statement screen sends.
        Intent intent = new Intent(app, PdfViewerActivity.class)
                .putExtra("KEY_PDF_VIEWER_TITLE", app.getString(R.string.card_resume_title))
                .putExtra("KEY_PDF_VIEWER_BIG_DOCUMENT_BASE_64", file.getPath())
                .putExtra("KEY_PDF_VIEWER_SHOW_DOWNLOAD_BUTTON", true);
        // Started directly with the intent built above, skipping Home and any server call.
        Activity viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        assertPageShown(viewer);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The first row inserted gets id 1.
        Uri row = Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1");
        // Captures whatever the viewer writes to that row, so the saved bytes can be compared with
        // the source file.
        shadowOf(app.getContentResolver()).registerOutputStream(row, saved);

        viewer.findViewById(R.id.ivDpownloandDocument).performClick();
        String name = "Resumen_de_tarjeta_" + new SimpleDateFormat("dd_MM_yyyy", Locale.getDefault()).format(new Date()) + ".pdf";
        // The first insert into the content resolver is the Downloads row the viewer creates.
        ContentValues values = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(name, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Download/MyApp", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("Abrir " + name, shown.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification opens the saved row's URI.
        assertEquals(row, shadowOf(shown.contentIntent).getSavedIntent().getData());
        // The saved bytes must equal the source file byte for byte.
        assertArrayEquals(Files.readAllBytes(file.toPath()), saved.toByteArray());
    }

    /** A ticket the server no longer has: dialog over the list. A malformed ticket: the list is refused. None: empty view. */
    @Test
    public void ticketListRulesAndDetailFailure() throws Exception {
        HomeNavigationActivity home = startHome();
        // A live reference into the server state, edited between the three phases below.
        JsonObject byDni = server.state.getAsJsonObject("etradeTickets");
        Activity purchases = openFromDrawer(home);
        RecyclerView tickets = purchases.findViewById(R.id.rv_tickets_view);
        waitUntil(() -> tickets.getAdapter().getItemCount() == 6);
        // The list is already showing, so the app still offers the ticket while the server has
        // dropped an entry.
        byDni.getAsJsonArray(DNI).remove(2);
        // Kept so the wait below can tell a newly shown dialog from one left over.
        Dialog before = ShadowDialog.getLatestDialog();
        row(tickets, 1).performClick();
        waitUntil(() -> server.log.contains("GET etrade/tickets/detallar/") && ShadowDialog.getLatestDialog() != before);
        assertEquals(purchases.getString(R.string.generic_error_change_psw_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogTitle)).getText().toString());
        // A failed detail shows a dialog and starts no viewer.
        assertNull(shadowOf(purchases).peekNextStartedActivity());
        assertEquals(View.VISIBLE, tickets.getVisibility());
        // Closed so the next phase opens a new purchases screen that reloads the tickets.
        purchases.finish();

        // Rewriting this date makes the whole list refused: the error view shows, not the empty
        // view.
        byDni.getAsJsonArray(DNI).get(0).getAsJsonObject().addProperty("fecha", "2026-11-14");
        Activity refused = openFromDrawer(home);
        waitUntil(() -> refused.findViewById(R.id.rv_tickets_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, refused.findViewById(R.id.cl_error_ticket_view).getVisibility());
        assertEquals(View.GONE, refused.findViewById(R.id.cl_no_ticket_view).getVisibility());
        refused.finish();

        // An empty array gives the no-tickets view rather than the error view.
        byDni.add(DNI, new JsonArray());
        Activity empty = openFromDrawer(home);
        waitUntil(() -> empty.findViewById(R.id.rv_tickets_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.cl_no_ticket_view).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.cl_error_ticket_view).getVisibility());
    }

    /** No access token: "not linked", no call. Account not linked at the shop: error view. No orders: empty view. */
    @Test
    public void ordersByLinkStatus() throws Exception {
        HomeNavigationActivity home = startHome();
        PreferencesManager prefs = PreferencesManager.getInstance();
        User session = prefs.getUserSession();
        String token = session.getAccess_token();
        // With no access token the orders tab shows child 1 and never calls etrade/pedidos.
        session.setAccess_token(null);
        prefs.setUserSession(session);
        Activity purchases = openFromDrawer(home);
        ViewFlipper flipper = openOrdersTab(purchases);
        waitUntil(() -> flipper.getDisplayedChild() == 1);
        assertTrue(server.log.stream().noneMatch(call -> call.contains("etrade/pedidos")));
        purchases.finish();

        // The token is restored so the later phases reach the server.
        session.setAccess_token(token);
        prefs.setUserSession(session);
        // A user the shop reports as not linked gets child 4.
        server.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("vinculado", false);
        Activity unlinked = openFromDrawer(home);
        ViewFlipper unlinkedFlipper = openOrdersTab(unlinked);
        waitUntil(() -> unlinkedFlipper.getDisplayedChild() == 4);
        unlinked.finish();

        server.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("vinculado", true);
        // Linked but with an empty order array gives child 2, after the history call has been
        // made.
        server.state.getAsJsonObject("etradeOrders").add(DNI, new JsonArray());
        Activity none = openFromDrawer(home);
        ViewFlipper noneFlipper = openOrdersTab(none);
        waitUntil(() -> noneFlipper.getDisplayedChild() == 2);
        assertTrue(server.log.contains("GET etrade/pedidos/listar/historico"));
    }

    /** Opens the drawer's "Mis compras". */
    private static Activity openFromDrawer(HomeNavigationActivity home) throws Exception {
        MenuItem item = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.navMyPurchases);
        // Calls the listener directly instead of opening the drawer and tapping the item.
        home.onNavigationItemSelected(item);
        return next(home);
    }

    /**
     * Index 1 is the orders tab; idling 100 ms lets the selection and its posted work run before
     * the flipper is read.
     */
    private static ViewFlipper openOrdersTab(Activity purchases) {
        ((TabLayout) purchases.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return purchases.findViewById(R.id.flipperViewNoOrders);
    }

    /** The viewer lists the document's one A4 page, drawn into its page view. */
    private static void assertPageShown(Activity viewer) {
        RecyclerView pages = viewer.findViewById(R.id.recyclerView);
        assertEquals(1, pages.getAdapter().getItemCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) row(pages, 0).findViewById(R.id.iv_pdf_page)).getDrawable()).getBitmap();
        // 595 by 842 points is A4, the page size the viewer is expected to render at.
        assertEquals(595, page.getWidth());
        assertEquals(842, page.getHeight());
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets layout bind the holder; findViewHolderForAdapterPosition
        // gives null for rows not yet laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The text of one view inside a bound row, via row.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Stores the session a log-in of the DNI stores, then starts the app up to Home. */
    private HomeNavigationActivity startHome() throws Exception {
        // Always logs in as the class DNI.
        return AppTestSupport.startHome(server, DNI);
    }
}
