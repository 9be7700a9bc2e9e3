/*
 * Tests the alerts inbox opened from Home's bell against the server's notification queue.
 * AlertsTestSupport.fresh supplies the server and startHome a logged-in Home; openInbox clicks the
 * bell and waits until the list has an adapter or has been hidden for an empty answer. texts turns
 * each row into its tvAlertDate text when the row has one and its tvAlertDiscount text otherwise,
 * so section headers and alert cards compare as one list of strings. Notifications added to the
 * server state before Home starts are what the inbox then receives, and swipe calls the list's own
 * ItemTouchHelper callback to act out a left swipe.
 */
package com.prirevio.laanonimaplus.alert;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.alert.AlertsTestSupport.click;
import static com.prirevio.laanonimaplus.alert.AlertsTestSupport.estado;
import static com.prirevio.laanonimaplus.alert.AlertsTestSupport.rows;
import static com.prirevio.laanonimaplus.alert.AlertsTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.savings.SavingsActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The alerts inbox: Home's bell → AlertActivity against the server's notification queue. */
@RunWith(Phone.class)
public class AlertTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AlertsTestSupport.fresh();
    }

    private AlertActivity openInbox(HomeNavigationActivity home) throws Exception {
        click(home.findViewById(R.id.ct_bell));
        AlertActivity inbox = (AlertActivity) next(home);
        RecyclerView rv = inbox.findViewById(R.id.rvAlerts);
        // The empty state is visible from the start: the list's hiding marks an empty answer.
        waitUntil(() -> rv.getAdapter() != null || rv.getVisibility() == View.GONE);
        return inbox;
    }

    private static List<String> texts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            TextView t = row.findViewById(R.id.tvAlertDate) != null ? row.findViewById(R.id.tvAlertDate)
                    : row.findViewById(R.id.tvAlertDiscount);
            out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void bellShowsSectionsMarksShownTapOpensSwipeHidesLocally() throws Exception {
        HomeNavigationActivity home = AlertsTestSupport.startHome(server, "30111222");
        AlertActivity inbox = openInbox(home);
        RecyclerView rv = inbox.findViewById(R.id.rvAlerts);
        // Two sections, each a header followed by one alert; once shown, both alerts' states on
        // the server become "M".
        assertEquals(List.of("Nuevas", "¡Tenés cupones nuevos para activar!", "Anteriores", "Mirá cuánto ahorraste este mes"), texts(rv));
        waitUntil(() -> "M".equals(estado(server, 801)) && "M".equals(estado(server, 802)));

        // Tap: marked opened on the server, routed by its ACCION.
        click(rows(rv).get(3).findViewById(R.id.cl_contain_cardAlert));
        // Row 3 is the second section's card; its action routes to SavingsActivity, and afterwards
        // the server state of 802 becomes "A".
        assertEquals(SavingsActivity.class.getName(), started(inbox).getComponent().getClassName());
        waitUntil(() -> "A".equals(estado(server, 802)));

        // Swipe left: hidden here and on later visits, the server is not told.
        int requests = server.log.size();
        // Position 1 is the card under "Nuevas"; the header stays while the card goes.
        swipe(rv, 1);
        assertEquals(List.of("Nuevas", "Anteriores", "Mirá cuánto ahorraste este mes"), texts(rv));
        assertEquals(requests, server.log.size());
        inbox.finish();
        // A fresh inbox still lacks the swiped card, so the hiding is kept locally while the
        // server state of 801 stays "M".
        RecyclerView again = openInbox(home).findViewById(R.id.rvAlerts);
        assertEquals(List.of("Nuevas", "Anteriores", "Mirá cuánto ahorraste este mes"), texts(again));
        assertEquals("M", estado(server, 801));
    }

    @Test
    public void expiredHiddenLinksOpenBrowserGearOpensSettings() throws Exception {
        JsonArray list = server.state.getAsJsonArray("notifications");
        // 803 was valid for one day and sent two days ago, so it is expired and left out; 804,
        // valid for ten days and sent one day ago, is shown.
        list.add(notification(803, "Ofertas de ayer", "URL www.store.example/ofertas", 1, 2));
        list.add(notification(804, "Tus cupones online", "URLS store.example/cupones Mirá tus cupones", 10, 1));
        HomeNavigationActivity home = AlertsTestSupport.startHome(server, "30111222");
        AlertActivity inbox = openInbox(home);
        RecyclerView rv = inbox.findViewById(R.id.rvAlerts);
        List<String> shown = texts(rv);
        assertFalse(shown.contains("Ofertas de ayer"));
        int row = shown.indexOf("Tus cupones online");
        View card = rows(rv).get(row);
        // For a URLS action the text after the address becomes the description, leading space
        // kept, and the address opens with an https scheme added.
        assertEquals(" Mirá tus cupones", ((TextView) card.findViewById(R.id.tvAlertDesc)).getText().toString());
        click(card.findViewById(R.id.cl_contain_cardAlert));
        Intent browser = started(inbox);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://store.example/cupones", browser.getDataString());

        // The gear opens the system notification settings for this app's package.
        click(inbox.findViewById(R.id.ib_config_notification));
        Intent settings = started(inbox);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(inbox.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void emptyQueueShowsNoAlertsText() throws Exception {
        // With an empty queue the list hides, the empty-state text shows, and the inbox fetches
        // notifications but sends no update.
        server.state.add("notifications", new JsonArray());
        AlertActivity inbox = openInbox(AlertsTestSupport.startHome(server, "30111222"));
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.tv_no_alets).getVisibility());
        assertEquals(inbox.getString(R.string.empty_notifications),
                ((TextView) ((android.view.ViewGroup) inbox.findViewById(R.id.tv_no_alets)).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, inbox.findViewById(R.id.rvAlerts).getVisibility());
        assertTrue(server.log.contains("GET ubika/getNotifications"));
        assertFalse(server.log.contains("PUT ubika/updateNotification"));
    }

    /** A notification sent daysAgo days ago to every opted-in device. */
    private static JsonObject notification(int id, String text, String accion, int validDays, int daysAgo) {
        JsonObject n = new JsonObject();
        n.addProperty("idNotificacion", id);
        n.addProperty("descripcion", text);
        n.addProperty("accion", accion);
        n.addProperty("diasValidez", validDays);
        // enviada is epoch milliseconds: daysAgo times 86,400,000 ms before now, so 2 days ago is
        // 172,800,000 ms earlier.
        n.addProperty("enviada", System.currentTimeMillis() - daysAgo * 86_400_000L);
        return n;
    }

    /** Hands the row to the list's own swipe callback, as ItemTouchHelper does when a swipe ends. */
    private static void swipe(RecyclerView rv, int position) throws Exception {
        // Finds the ItemTouchHelper among the list's item decorations, reads its private mCallback
        // by reflection, checks that the row allows some movement, then calls onSwiped with LEFT
        // as a finished swipe would.
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(i));
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
                assertTrue(callback.getMovementFlags(rv, holder) != 0);
                callback.onSwiped(holder, ItemTouchHelper.LEFT);
                return;
            }
        }
        // Reached only when no item decoration is an ItemTouchHelper.
        throw new AssertionError("the list has no swipe helper");
    }
}
