/*
 * Checks the app's start against the stub server: the first run reaching the tour with its four
 * pages and then login, a required update that stops the app at the splash, and an offline start
 * that shows a retry dialog. Before each test, setUp resets the server and the app. Tests change
 * server.state before launch and read server.log, which records requests as "METHOD path" strings.
 */
package com.prirevio.laanonimaplus;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.prirevio.laanonimaplus.account.LoginActivity;
import com.prirevio.laanonimaplus.tour.TourActivity;
import com.prirevio.laanonimaplus.tour.TourPagerAdapter;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: EnvActivity → SplashActivity → Tour (its pages) → Login, against the stub server. */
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
        // launch() gives the first activity; next() gives the one it starts, expected to be the
        // splash.
        Activity splash = next(AppTestSupport.launch());
        assertTrue(splash instanceof SplashActivity);
        Activity tour = next(splash);
        assertTrue(tour instanceof TourActivity);
        // By the time the tour is shown, each of these startup calls must appear in the log; only
        // presence is checked, not order or count.
        for (String call : new String[]{"POST ubika/registerPushOptIn", "GET ubika/checkVersion",
                "GET ubika/configurations", "GET ubika/getCvs", "GET files/sucursales.json"}) {
            assertTrue(call, server.log.contains(call));
        }
        ViewPager pager = tour.findViewById(R.id.vpTour);
        int[][] pages = {{R.string.tour_presentation_title, R.string.tour_presentation_body},
                {R.string.tour_store_title, R.string.tour_store_body}, {R.string.tour_plus_title, R.string.tour_plus_body},
                {R.string.tour_card_title, R.string.tour_card_body}};
        for (int[] page : pages) {
            // The fragment for the pager's current page is taken from the adapter, and its view is
            // awaited because it is built asynchronously.
            Fragment shown = ((TourPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            waitUntil(() -> shown.getView() != null);
            assertEquals(tour.getString(page[0]), ((TextView) shown.getView().findViewById(R.id.tvTittle)).getText().toString());
            assertEquals(tour.getString(page[1]), ((TextView) shown.getView().findViewById(R.id.tvBottom)).getText().toString());
            assertNotNull(((ImageView) shown.getView().findViewById(R.id.imageView6)).getDrawable());
            // Each click moves to the next page; after the fourth, the tour starts login.
            tour.findViewById(R.id.btnContinue).performClick();
        }
        assertTrue(next(tour) instanceof LoginActivity);
    }

    @Test
    public void requiredUpdateBlocksTheApp() throws Exception {
        // Sets the minimum version the server reports to 9.0.0, which this test takes to be above
        // the app's version, so the version check should block.
        server.state.getAsJsonObject("version").addProperty("minimum", "9.0.0");
        Activity splash = next(AppTestSupport.launch());
        waitUntil(() -> server.log.contains("GET ubika/checkVersion") && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.dialog_required_update),
                ((TextView) dialog.findViewById(R.id.tvDialogText)).getText().toString());
        // No configurations request and no started activity show that start stopped at the version
        // check.
        assertFalse(server.log.contains("GET ubika/configurations"));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void lostConnectionShowsRetry() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored for the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app sees itself offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = next(AppTestSupport.launch());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // While offline the app makes no request at all.
        assertTrue(server.log.isEmpty());
        shadowOf(cm).setActiveNetworkInfo(online);
        // The network is restored before the dialog's button is tapped, so the retry continues the
        // start to the tour.
        ShadowDialog.getLatestDialog().findViewById(R.id.btLeave).performClick();
        assertTrue(next(splash) instanceof TourActivity);
    }
}
