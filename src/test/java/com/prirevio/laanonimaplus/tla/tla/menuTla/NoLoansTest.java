/*
 * Checks that a start link stored in prefs takes a signed-in user from the splash through the card
 * home to the no-loans screen, once the loans list has been fetched from the stub server. It then
 * checks what that screen's two buttons start.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.loans.activities.NoLoansActivity;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The loans link for a user without pre-approved loans ends on the no-loans screen. */
@RunWith(Phone.class)
public class NoLoansTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        CardTestSupport.freshState();
    }

    @Test
    public void loansLinkWithoutLoansShowsNoLoansThenHome() throws Exception {
        CardTestSupport.storeSession(server, "30111222");
        // Set before launch, so the splash finds it when the app starts.
        PreferencesManager.getInstance().setLinkFromStartApp("https://www.shop.example/nuestra-tarjeta");
        Activity splash = next(AppTestSupport.launch());
        TLAHomeActivity tla = (TLAHomeActivity) next(splash);
        // The card home gets the loans flag from the link and moves on by itself to the no-loans
        // screen.
        assertTrue(tla.getIntent().getBooleanExtra("tlaLoansDl", false));
        Activity noLoans = next(tla);
        assertTrue(noLoans instanceof NoLoansActivity);
        assertTrue(server.log.contains("GET loans/getPrestamos"));

        noLoans.findViewById(R.id.infoLoans).performClick();
        // The info link starts a view intent, not one of the app's screens.
        assertEquals(Intent.ACTION_VIEW, shadowOf(noLoans).getNextStartedActivity().getAction());
        noLoans.findViewById(R.id.goShopping).performClick();
        assertEquals(HomeNavigationActivity.class.getName(),
                shadowOf(noLoans).getNextStartedActivity().getComponent().getClassName());
        // The shopping button starts Home and closes the no-loans screen.
        assertTrue(noLoans.isFinishing());
    }
}
