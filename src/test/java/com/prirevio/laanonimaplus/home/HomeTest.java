/*
 * These Robolectric tests, run under the Phone runner, drive the home screen of a signed-in user
 * against a stub server. Each test starts the home activity through CouponsTestSupport.startHome,
 * waits on background loads with waitUntil, then taps views and checks which activity was started,
 * which fragment holds the container, which dialog shows, and what the server logged or now holds.
 * The server's request log and JSON state are shared by the app and the test, so later assertions
 * read back what the app's requests changed. currentFragment is the common probe for tab switches,
 * since those swap fragments rather than start activities.
 */
package com.prirevio.laanonimaplus.home;

import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.home.CouponsTestSupport.click;
import static com.prirevio.laanonimaplus.home.CouponsTestSupport.dialogTitle;
import static com.prirevio.laanonimaplus.home.CouponsTestSupport.row;
import static com.prirevio.laanonimaplus.home.CouponsTestSupport.started;
import static com.prirevio.laanonimaplus.home.CouponsTestSupport.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.alert.AlertActivity;
import com.prirevio.laanonimaplus.catalogAndOffice.CatalogAndOfficeActivity;
import com.prirevio.laanonimaplus.catalogAndOffice.SearchCityActivity;
import com.prirevio.laanonimaplus.giveaways.PromosAndGiveawaysActivity;
import com.prirevio.laanonimaplus.home.couponsFragment.CouponsFragment;
import com.prirevio.laanonimaplus.home.homeFragment.HomeFragment;
import com.prirevio.laanonimaplus.home.promotionsViews.benefits.BenefitDetailActivity;
import com.prirevio.laanonimaplus.myPurchases.MyPurchasesActivity;
import com.prirevio.laanonimaplus.savings.SavingsActivity;
import com.prirevio.laanonimaplus.tla.tla.activities.TlaPreExistingUserActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Home with a stored session: EnvActivity → Splash → getUser → Home. */
@RunWith(Phone.class)
public class HomeTest {

    /**
     * A new stub server for each test. Its log holds entries written as method plus path, and its
     * state JSON can be edited mid-test to change later responses.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is created first and the coupon state reset second, before every test, so no
        // run depends on what an earlier one left behind.
        server = AppTestSupport.freshServer();
        CouponsTestSupport.freshState();
    }

    @Test
    public void homeShowsBannersCouponPreviewTilesAndMore() throws Exception {
        // Every test signs in as the same stored user. The returned activity is the one whose
        // views, started intents and dialogs are inspected.
        HomeNavigationActivity home = CouponsTestSupport.startHome(server, "30111222");
        ViewPager big = home.findViewById(R.id.vpHome_home);
        ViewPager small = home.findViewById(R.id.smallBannerPager);
        ViewPager xSmall = home.findViewById(R.id.xSmallBannerPager);
        RecyclerView preview = home.findViewById(R.id.rv_Coupons);
        // The pagers and the list fill in asynchronously, so the test polls until all four counts
        // match. These are 3 big banners, 1 small, 1 extra-small, and 5 preview rows, which are
        // four coupons plus the footer.
        waitUntil(() -> big.getAdapter().getCount() == 3 && small.getAdapter().getCount() == 1
                && xSmall.getAdapter().getCount() == 1 && preview.getAdapter().getItemCount() == 5);
        // The banners must come from this request, not from any cached data.
        assertTrue(server.log.contains("GET ubika/promotionsLinkedGroups"));
        ImageView picture = CouponsTestSupport.page(big, 0).findViewById(R.id.iv_banner);
        // Banner images load asynchronously, so the test waits for a drawable instead of checking
        // at once.
        waitUntil(() -> picture.getDrawable() != null);
        // Bariloche has the price scanner: its tile replaces the coupons tile.
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_price_scanner_home).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cl_coupons_home).getVisibility());
        // Coupon preview: four coupons, then the footer that opens the Coupons tab.
        assertEquals("Exclusivo: 30% en carnes", ((TextView) row(preview, 0).findViewById(R.id.tv_coupon_decription)).getText().toString());
        // Row index 4 is the fifth row, the footer; tapping it must switch to the Coupons tab.
        click(row(preview, 4).findViewById(R.id.llCouponContainer));
        waitUntil(() -> currentFragment(home) instanceof CouponsFragment);

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.homeFragment);
        waitUntil(() -> currentFragment(home) instanceof HomeFragment);
        click(home.findViewById(R.id.cl_purchases));
        // The purchases tile launches an activity, not a fragment.
        assertEquals(MyPurchasesActivity.class.getName(), started(home).getComponent().getClassName());
        click(home.findViewById(R.id.cl_more_options));
        // The more-options tile opens a dialog; ShadowDialog hands back the newest one.
        Dialog more = ShadowDialog.getLatestDialog();
        click(more.findViewById(R.id.cl_savings));
        // Picking an entry closes the dialog as well as launching its screen.
        assertFalse(more.isShowing());
        assertEquals(SavingsActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void bannerTapOpensAppScreenBrowserOrDetail() throws Exception {
        HomeNavigationActivity home = CouponsTestSupport.startHome(server, "30111222");
        ViewPager big = home.findViewById(R.id.vpHome_home);
        ViewPager small = home.findViewById(R.id.smallBannerPager);
        // The banner taps below need the pages to exist, so the test waits for both pagers to be
        // filled.
        waitUntil(() -> big.getAdapter().getCount() == 3 && small.getAdapter().getCount() == 1);
        // 601: APP AHORROS → savings; 602: URL → browser; 603: card request; 604 (small, no action) → detail.
        click(CouponsTestSupport.page(big, 0).findViewById(R.id.cv_banner));
        assertEquals(SavingsActivity.class.getName(), started(home).getComponent().getClassName());
        click(CouponsTestSupport.page(big, 1).findViewById(R.id.cv_banner));
        Intent browser = started(home);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.store.example/promociones-app", browser.getDataString());
        // 603, an onboarding banner: the card request starts, and finds that she already holds the card.
        click(CouponsTestSupport.page(big, 2).findViewById(R.id.cv_banner));
        // This banner's action first talks to the server, so the start is awaited.
        // peekNextStartedActivity does not consume the intent, which leaves it for started on the
        // next line.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TlaPreExistingUserActivity.class.getName(), started(home).getComponent().getClassName());
        // The small banner has no action of its own, so its whole container opens the detail
        // screen.
        click(CouponsTestSupport.page(small, 0).findViewById(R.id.container));
        Intent detail = started(home);
        assertEquals(BenefitDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Android hands the promotion over as a parcel.
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a parcel and reading it back unmarshals the extras, as a real
        // hand-over between activities would. The parcel is recycled only after the new intent has
        // been created from it.
        detail.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without this class loader the parcelled promotion in the extras could not be read back
        // as its own class.
        delivered.setExtrasClassLoader(BenefitDetailActivity.class.getClassLoader());
        // setup runs create, start and resume with the delivered intent, so the screen fills its
        // views from the extras.
        BenefitDetailActivity screen = Robolectric.buildActivity(BenefitDetailActivity.class, delivered).setup().get();
        assertEquals("Cuotas sin interés", ((TextView) screen.findViewById(R.id.tvBenefitTitle)).getText().toString());
        assertEquals("Hasta 6 cuotas sin interés con tarjetas bancarias.",
                ((TextView) screen.findViewById(R.id.tvBenefitLargeDesc)).getText().toString().trim());
        // Only the fixed prefix is checked, because the rest is a date taken from the data.
        assertTrue(((TextView) screen.findViewById(R.id.tvBenefitExpireDate)).getText().toString().startsWith("Válido hasta el "));
    }

    @Test
    public void drawerBottomBarBellAndLocation() throws Exception {
        HomeNavigationActivity home = CouponsTestSupport.startHome(server, "30111222");
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Each pair maps a drawer item id to the activity it must start. Both the catalogs item
        // and the branches item open CatalogAndOfficeActivity.
        Object[][] targets = {
                {R.id.navOnboarding, TLAHomeActivity.class}, {R.id.navMiCuenta, MyProfileHolderActivity.class},
                {R.id.navMisAhorros, SavingsActivity.class}, {R.id.navNotificaciones, AlertActivity.class},
                {R.id.navCatalogos, CatalogAndOfficeActivity.class}, {R.id.navSucursales, CatalogAndOfficeActivity.class},
                {R.id.navSorteo, PromosAndGiveawaysActivity.class}, {R.id.navAsistenteVirtual, ChatBotActivity.class},
                {R.id.navMyPurchases, MyPurchasesActivity.class}};
        for (Object[] t : targets) {
            // The listener is called directly with the menu item, so no drawer animation is
            // involved.
            home.onNavigationItemSelected(nav.getMenu().findItem((Integer) t[0]));
            assertEquals(((Class<?>) t[1]).getName(), started(home).getComponent().getClassName());
        }
        // This item opens a web address instead of a screen. Its data string, query included, is
        // compared in full.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.navMasAnonima));
        assertEquals("https://www.store.example/?utm_source=plus&utm_medium=app&utm_content=menu&cp=8400",
                started(home).getDataString());
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.navMisCupones));
        // Coupons and home are fragments inside this activity, so no intent is expected for them.
        waitUntil(() -> currentFragment(home) instanceof CouponsFragment);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.navInicio));
        waitUntil(() -> currentFragment(home) instanceof HomeFragment);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.navLogout));
        // Only the fact that a confirmation dialog shows is checked. It is then dismissed without
        // any of its buttons being pressed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.ChatBot);
        assertEquals(ChatBotActivity.class.getName(), started(home).getComponent().getClassName());
        click(home.findViewById(R.id.ct_bell));
        assertEquals(AlertActivity.class.getName(), started(home).getComponent().getClassName());
        click(home.findViewById(R.id.cl_location));
        assertEquals(SearchCityActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void newCouponsPopupOnceThenActivateAll() throws Exception {
        // A log-out leaves the one-time popup armed.
        PreferencesManager.getInstance().setBoolPref("PREF_DO_HAVE_COUPON_ONE_TIME", true);
        HomeNavigationActivity home = CouponsTestSupport.startHome(server, "30111222");
        waitUntil(() -> home.getString(R.string.title_activate_all_coupons).equals(dialogTitle()));
        // state reports a number for a user and a coupon id. Here it is read once before
        // activation and again after it.
        assertEquals(2, state(server, "1001", 502));
        // The first action of the popup accepts and sends the activate-all request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction));
        waitUntil(() -> home.getString(R.string.title_coupons_are_activated).equals(dialogTitle()));
        assertTrue(server.log.contains("POST ubika/activateCouponsWithLocality"));
        // After activation the numbers reported for 502 and 504 become 3 and the one for 503
        // becomes 4.
        assertEquals(3, state(server, "1001", 502));
        assertEquals(3, state(server, "1001", 504));
        assertEquals(4, state(server, "1001", 503));
        // The first action of the confirmation dialog leads to the Coupons tab.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction));
        waitUntil(() -> currentFragment(home) instanceof CouponsFragment);
        // The one-time flag is cleared, so the popup is not armed again.
        assertFalse(PreferencesManager.getInstance().getBoolPref("PREF_DO_HAVE_COUPON_ONE_TIME"));
    }

    @Test
    public void failedActivationLeavesTheRetryCard() throws Exception {
        HomeNavigationActivity home = CouponsTestSupport.startHome(server, "30111222");
        View card = home.findViewById(R.id.cvActivateCoupons);
        // Popup already shown once: new coupons show the activate card instead.
        waitUntil(() -> server.log.contains("GET ubika/haveCouponsWithLocality") && card.getVisibility() == View.VISIBLE);
        // This flag in the server state makes the activation request fail, as the error dialog
        // shows next.
        server.state.addProperty("couponsMaintenance", true);
        click(card);
        waitUntil(() -> home.getString(R.string.title_dialog_error_ativate_coupons).equals(dialogTitle()));
        // The failed request leaves the number reported for coupon 502 at 2, unchanged.
        assertEquals(2, state(server, "1001", 502));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction));
        // Closing the error dialog keeps the card visible, so the user can try again.
        assertEquals(View.VISIBLE, card.getVisibility());
        assertFalse(PreferencesManager.getInstance().getBoolPref("doHaveCoupons"));
    }

    /**
     * Returns the fragment in the container, or null while none is attached. A null fails every
     * instanceof check, so waitUntil keeps polling.
     */
    static Fragment currentFragment(HomeNavigationActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }
}
