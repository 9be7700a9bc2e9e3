/*
 * Tests that a data message handed to FirebaseListenerService posts a notification, and that
 * tapping it routes through PushDelegate to a screen. deliver builds the service with an Intent
 * carrying the message as extras and runs one start command. It then reads the notification posted
 * under the given id from the shadow NotificationManager. tap takes the Intent saved in that
 * notification's PendingIntent, and the tests build PushDelegate with it to see what it starts. On
 * the server, the notification's estado becomes "R" after delivery and "A" after a tap; with a
 * session, the tap also logs one more POST ubika/userLastTime.
 */
package com.prirevio.laanonimaplus.push;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.alert.AlertsTestSupport.estado;
import static com.prirevio.laanonimaplus.alert.AlertsTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.EnvActivity;
import com.prirevio.laanonimaplus.alert.AlertActivity;
import com.prirevio.laanonimaplus.alert.AlertsTestSupport;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.savings.SavingsActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Pushes: delivered to the messaging service as FCM does, opened by their notification. */
@RunWith(Phone.class)
public class PushTest {

    private StubServer server;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        // Each test reads its notification states and request log from the server returned here.
        server = AlertsTestSupport.fresh();
        // The shadow of this manager is where the tests read the notifications and channels the
        // service posted.
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a data message (key, value, ...) to the app's messaging service; returns the notification it posted under id. */
    private Notification deliver(int id, String... data) {
        Intent delivery = new Intent(RuntimeEnvironment.getApplication(), FirebaseListenerService.class);
        // The data is read as key/value pairs, stepping by two, so its length must be even. For
        // example, ("NOTIFICACION", "802", "DESCRIPCION", "Tus ahorros") becomes two extras.
        for (int i = 0; i < data.length; i += 2) delivery.putExtra(data[i], data[i + 1]);
        // The controller calls create() and then onStartCommand with the delivery intent, flags 0
        // and start id 1. The notification is read right after.
        Robolectric.buildService(FirebaseListenerService.class, delivery).create().startCommand(0, 1);
        return shadowOf(manager).getNotification(id);
    }

    /** The intent the notification's tap sends. */
    private static Intent tap(Notification n) {
        // The shadow PendingIntent keeps the Intent it was built with, so the tap's target is
        // checked without firing it.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void pushIsShownOnItsChannelAndMarkedReceived() throws Exception {
        // Starts Home for this DNI, which gives the session that the last test goes without.
        AlertsTestSupport.startHome(server, "30111222");
        // The first word of ACCION, AHORROS, picks the screen, and the rest becomes the
        // notification text. DESCRIPCION becomes the title.
        Notification n = deliver(802, "NOTIFICACION", "802", "DESCRIPCION", "Mirá cuánto ahorraste este mes",
                "ACCION", "AHORROS Ya tenés $2.234 de ahorro", "google.message_id", "0:1");
        waitUntil(() -> "R".equals(estado(server, 802)));
        assertEquals("notify_001", n.getChannelId());
        assertTrue(manager.getNotificationChannel("notify_001") != null);
        assertEquals("Mirá cuánto ahorraste este mes", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ya tenés $2.234 de ahorro", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = tap(n);
        // The tap goes to PushDelegate, not straight to the screen; the push extra tells it where
        // to go.
        assertEquals(PushDelegate.class.getName(), tap.getComponent().getClassName());
        assertEquals("mis_ahorros", tap.getStringExtra("push"));
        assertEquals("802", tap.getStringExtra("eventNotificationId"));
    }

    @Test
    public void tapWithSessionMarksOpenedPingsAndOpensTheScreen() throws Exception {
        AlertsTestSupport.startHome(server, "30111222");
        Intent tap = tap(deliver(802, "NOTIFICACION", "802", "DESCRIPCION", "Tus ahorros", "ACCION", "AHORROS"));
        waitUntil(() -> "R".equals(estado(server, 802)));
        // Counts the pings before the tap, so the final wait can require exactly one more.
        int pings = (int) server.log.stream().filter("POST ubika/userLastTime"::equals).count();
        Activity delegate = Robolectric.buildActivity(PushDelegate.class, tap).setup().get();
        // Each started() call reads the next intent the delegate started.
        Intent opened = started(delegate);
        assertEquals(SavingsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("fromPush", false));
        // The delegate finishes itself once it has routed the tap.
        assertTrue(delegate.isFinishing());
        // Waits for the "A" state and the extra ping together, so neither can pass on its own.
        waitUntil(() -> "A".equals(estado(server, 802))
                && server.log.stream().filter("POST ubika/userLastTime"::equals).count() == pings + 1);
    }

    @Test
    public void actionWordPicksTheScreen() throws Exception {
        AlertsTestSupport.startHome(server, "30111222");
        // For URLS, the second word is the link and the remaining words are the text.
        Intent link = tap(deliver(803, "NOTIFICACION", "803", "DESCRIPCION", "Ofertas", "ACCION", "URLS www.store.example/ofertas Mirá las ofertas"));
        assertEquals("urls", link.getStringExtra("push"));
        assertEquals("www.store.example/ofertas", link.getStringExtra("URL_FROM_PUSH"));
        assertEquals("Mirá las ofertas", shadowOf(manager).getNotification(803).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent browser = started(Robolectric.buildActivity(PushDelegate.class, link).setup().get());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.store.example/ofertas", browser.getDataString());

        // HOME maps to "alerts", which opens AlertActivity.
        Intent other = tap(deliver(801, "NOTIFICACION", "801", "DESCRIPCION", "Cupones", "ACCION", "HOME"));
        assertEquals("alerts", other.getStringExtra("push"));
        assertEquals(AlertActivity.class.getName(),
                started(Robolectric.buildActivity(PushDelegate.class, other).setup().get()).getComponent().getClassName());

        // A chat message opens the chat, above Home.
        Intent chat = tap(deliver(1, "org_ib_d", "{\"text\":\"Hola\",\"notification\":{\"title\":\"Asistente\"}}"));
        // A message under the org_ib_d key carries a JSON payload and is posted under id 1, not a
        // NOTIFICACION id.
        assertEquals("asistente", chat.getStringExtra("push"));
        Activity delegate = Robolectric.buildActivity(PushDelegate.class, chat).setup().get();
        // The two started() calls pop the delegate's starts in order: chat first, then Home.
        assertEquals(ChatBotActivity.class.getName(), started(delegate).getComponent().getClassName());
        assertEquals(HomeNavigationActivity.class.getName(), started(delegate).getComponent().getClassName());
    }

    @Test
    public void withoutSessionOnlyLinksOpenOthersGoThroughTheStart() throws Exception {
        // Launches the app and steps two screens on without signing in, so no session exists, as
        // the last assertion checks.
        next(next(AppTestSupport.launch()));
        Intent catalog = tap(deliver(801, "NOTIFICACION", "801", "DESCRIPCION", "Catálogo", "ACCION", "CATALOG"));
        Activity delegate = Robolectric.buildActivity(PushDelegate.class, catalog).setup().get();
        // Without a session, a non-link push goes to EnvActivity, carrying its push value along.
        Intent env = started(delegate);
        assertEquals(EnvActivity.class.getName(), env.getComponent().getClassName());
        assertEquals("catalogo", env.getStringExtra("push"));
        Activity envActivity = Robolectric.buildActivity(EnvActivity.class, env).setup().get();
        // EnvActivity passes the same push value on to the next screen it starts.
        assertEquals("catalogo", started(envActivity).getStringExtra("push"));
        // The notification is still marked "A" without a session.
        waitUntil(() -> "A".equals(estado(server, 801)));

        Intent chat = tap(deliver(1, "org_ib_d", "{\"text\":\"Hola\",\"notification\":{\"title\":\"Asistente\"}}"));
        assertEquals("asistente", started(Robolectric.buildActivity(PushDelegate.class, chat).setup().get()).getStringExtra("push"));
        // Without a session the tap sends no POST ubika/userLastTime ping.
        assertFalse(server.log.contains("POST ubika/userLastTime"));
        assertNull(com.prirevio.laanonimaplus.utils.PreferencesManager.getInstance().getUserSession());
    }
}
