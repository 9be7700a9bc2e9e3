package com.prirevio.laanonimaplus;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.prirevio.laanonimaplus.account.LoginActivity;
import com.prirevio.laanonimaplus.tour.TourActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: EnvActivity → SplashActivity → Tour → Login, against the stub server. */
@RunWith(Phone.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    @Test
    public void firstRunReachesTourThenLogin() throws Exception {
        Activity splash = next(AppTestSupport.launch());
        assertTrue(splash instanceof SplashActivity);
        Activity tour = next(splash);
        assertTrue(tour instanceof TourActivity);
        for (String call : new String[]{"POST ubika/registerPushOptIn", "GET ubika/checkVersion",
                "GET ubika/configurations", "GET ubika/getCvs", "GET files/sucursales.json"}) {
            assertTrue(call, server.log.contains(call));
        }
        tour.findViewById(R.id.btnOmit).performClick();
        assertTrue(next(tour) instanceof LoginActivity);
    }

    @Test
    public void requiredUpdateBlocksTheApp() throws Exception {
        server.state.getAsJsonObject("version").addProperty("minimum", "9.0.0");
        Activity splash = next(AppTestSupport.launch());
        waitUntil(() -> server.log.contains("GET ubika/checkVersion") && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.dialog_required_update),
                ((TextView) dialog.findViewById(R.id.tvDialogText)).getText().toString());
        assertFalse(server.log.contains("GET ubika/configurations"));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void lostConnectionShowsRetry() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = next(AppTestSupport.launch());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(server.log.isEmpty());
        shadowOf(cm).setActiveNetworkInfo(online);
        ShadowDialog.getLatestDialog().findViewById(R.id.btLeave).performClick();
        assertTrue(next(splash) instanceof TourActivity);
    }
}
