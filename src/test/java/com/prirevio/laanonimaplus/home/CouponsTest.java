/*
 * Robolectric tests of Home's Coupons tab, its filter sheet and the coupon detail screens, run
 * against a StubServer whose JSON state each test edits before the app reads it. setUp gives each
 * test a new server and clears the coupon filter state. A test then starts Home with a stored
 * session, switches to the tab through the bottom navigation and waits on the list or on the
 * ViewFlipper child shown. Filters are applied through the bottom sheet that the coupons fragment
 * holds as a child fragment. Detail screens are built from the Intent the list click recorded.
 * Side effects are checked in the server's state and request log.
 */
package com.prirevio.laanonimaplus.home;

import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.home.CouponsTestSupport.click;
import static com.prirevio.laanonimaplus.home.CouponsTestSupport.dialogTitle;
import static com.prirevio.laanonimaplus.home.CouponsTestSupport.names;
import static com.prirevio.laanonimaplus.home.CouponsTestSupport.row;
import static com.prirevio.laanonimaplus.home.CouponsTestSupport.started;
import static com.prirevio.laanonimaplus.home.CouponsTestSupport.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.couponsFragment.CouponsFragment;
import com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters.CouponsFilterBottomSheetDialogFragment;
import com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters.CouponsFiltersSavedInstance;
import com.prirevio.laanonimaplus.home.homeFragment.HomeFragment;
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice.CouponDetailWithPriceActivity;
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponsDetail.DetailCouponActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The coupon list, its filters and the coupon detail screens. */
@RunWith(Phone.class)
public class CouponsTest {

    /**
     * Replaced in every setUp, so state edits made by one test do not reach the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        // The filter selections and the cvsList are static, so they would otherwise carry over
        // between tests run in the same JVM.
        CouponsTestSupport.freshState();
    }

    /** Home, then the Coupons tab, with its list loaded. */
    private RecyclerView couponsTab(HomeNavigationActivity home) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.couponsFragment);
        // Tab selection swaps fragments asynchronously, so this waits both for CouponsFragment and
        // for its flipper to be inflated before rvCoupons is looked up.
        waitUntil(() -> HomeTest.currentFragment(home) instanceof CouponsFragment
                && home.findViewById(R.id.flipper_coupons_content) != null);
        return home.findViewById(R.id.rvCoupons);
    }

    /**
     * Index of the flipper child on screen: these tests pair 1 with the empty_coupons_content
     * state and 2 with the filter_empty_coupons_content state.
     */
    private static int shown(HomeNavigationActivity home) {
        return ((ViewFlipper) home.findViewById(R.id.flipper_coupons_content)).getDisplayedChild();
    }

    /** First start after install: the filter sections come from the CVS call made once the configurations are stored. */
    @Test
    public void listIsDeduplicatedOrderedAndFiltered() throws Exception {
        // A featured coupon of Bariloche and of every locality: in both groups, listed once, first.
        server.state.getAsJsonArray("coupons").add(JsonParser.parseString("{\"idCupon\":507,\"externalId\":\"c507\","
                + "\"promotion\":{\"id\":707,\"name\":\"Destacado\",\"cvs\":\"-19,1,20,31\"}}"));
        // Must be added before Home starts, so that the sections the app loads already include
        // Bebidas.
        addBebidasSection();
        HomeNavigationActivity home = CouponsTestSupport.startHome(server, "30111222");
        RecyclerView list = couponsTab(home);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Coupon 507 was appended last to the server array, yet it is expected first and only
        // once.
        assertEquals(Arrays.asList("Destacado", "Exclusivo: 30% en carnes", "20% en yerbas",
                "15% en perfumería online", "25% en lácteos"), names(list));
        // Each entry joins the shown tag-card texts of one row, and is "" when no tag card is
        // visible.
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < 5; i++) tags.add(CouponsTestSupport.tags(row(list, i)));
        assertEquals(Arrays.asList("", "1 uso Exclusivo para vos", "", "Exclusivo online", "Exclusivo gastronomía"), tags);

        // Section "Frescos" (32): the coupons tagged 32.
        CouponsFilterBottomSheetDialogFragment sheet = openFilters(home);
        // Four sections: the server's sections plus Bebidas, which sits at row 3.
        RecyclerView sections = sheet.requireView().findViewById(R.id.rv_filter_list);
        assertEquals(4, sections.getAdapter().getItemCount());
        // click() idles the main looper, so the checkbox change is applied before the apply button
        // is pressed.
        click(row(sections, 1).findViewById(R.id.cb_filter));
        click(sheet.requireView().findViewById(R.id.bt_apply_filters));
        waitUntil(() -> names(list).equals(Arrays.asList("Exclusivo: 30% en carnes", "25% en lácteos")));
        // Adding type "online" (1002) keeps what matches either.
        sheet = openFilters(home);
        click(sheet.requireView().findViewById(R.id.cb_exclusive_online));
        click(sheet.requireView().findViewById(R.id.bt_apply_filters));
        waitUntil(() -> names(list).equals(Arrays.asList("Exclusivo: 30% en carnes", "15% en perfumería online", "25% en lácteos")));
        // Clear, then "Bebidas" alone: no coupon has it.
        sheet = openFilters(home);
        click(sheet.requireView().findViewById(R.id.bt_clear_filters));
        // Clearing brings back all five coupons of the unfiltered list.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        sheet = openFilters(home);
        sections = sheet.requireView().findViewById(R.id.rv_filter_list);
        // Row 3 is Bebidas, the section no coupon carries.
        click(row(sections, 3).findViewById(R.id.cb_filter));
        click(sheet.requireView().findViewById(R.id.bt_apply_filters));
        // With nothing matching, the flipper switches to the filter empty state instead of showing
        // an empty list.
        waitUntil(() -> shown(home) == 2);
        assertEquals(home.getString(R.string.empty_coupons_from_filters), emptyText(home, R.id.filter_empty_coupons_content, R.id.textView14));
    }

    /** Home re-created (the phone turned, or the process restored) while the filter sheet is open: Home comes back, the sheet closed. */
    @Test
    public void filterSheetOpenWhenHomeIsRecreated() throws Exception {
        // Home is built here through an ActivityController, not through startHome, because
        // recreate() below needs the controller.
        addBebidasSection();
        AppTestSupport.storeSession(server, "30111222");
        Activity splash = AppTestSupport.next(AppTestSupport.launch());
        // The splash starts Home asynchronously, so this waits until it has started something
        // before taking that intent.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<HomeNavigationActivity> controller = Robolectric.buildActivity(HomeNavigationActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        HomeNavigationActivity home = controller.get();
        RecyclerView list = couponsTab(home);
        // The wait also covers cvsList reaching four, so that row 3 of the sheet exists before it
        // is clicked.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && CouponsFiltersSavedInstance.cvsList.size() == 4);
        CouponsFilterBottomSheetDialogFragment sheet = openFilters(home);
        click(row(sheet.requireView().findViewById(R.id.rv_filter_list), 3).findViewById(R.id.cb_filter));
        click(sheet.requireView().findViewById(R.id.bt_apply_filters));
        waitUntil(() -> shown(home) == 2);
        // The empty result's "change filters" opens the sheet on Home itself.
        click(home.findViewById(R.id.filter_empty_coupons_content).findViewById(R.id.bt_change_filters));
        // Destroys and rebuilds Home while the sheet opened by the change-filters button is still
        // attached.
        controller.recreate();
        // The rebuilt Home comes back on HomeFragment, not on the Coupons tab.
        waitUntil(() -> HomeTest.currentFragment(controller.get()) instanceof HomeFragment);
        // Only the activity's own fragment manager is searched here, not the fragments' child
        // managers.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof CouponsFilterBottomSheetDialogFragment);
        }
    }

    /** A fourth filter section, "Bebidas" (34), that no coupon is tagged with. */
    private void addBebidasSection() {
        // Its parent is 30 and its order is 4, which places it last among the four sections.
        server.state.getAsJsonArray("cvs").add(JsonParser.parseString(
                "{\"id\":34,\"classifier\":1,\"name\":\"Bebidas\",\"order\":4,\"main\":false,\"parent\":30}"));
    }

    private CouponsFilterBottomSheetDialogFragment openFilters(HomeNavigationActivity home) throws Exception {
        // Taken before the click, so the wait below checks the child fragments of the coupons
        // fragment itself.
        Fragment coupons = HomeTest.currentFragment(home);
        click(home.findViewById(R.id.tlb_filter));
        // Waits until the sheet is attached and its view exists; the cast below fails if the first
        // child is some other fragment.
        waitUntil(() -> !coupons.getChildFragmentManager().getFragments().isEmpty()
                && coupons.getChildFragmentManager().getFragments().get(0).getView() != null);
        return (CouponsFilterBottomSheetDialogFragment) coupons.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void noCouponsAndMaintenance() throws Exception {
        // Replaces the coupon array, so the groups call returns no coupons.
        server.state.add("coupons", new JsonArray());
        // A cache of 0 minutes: every visit of the tab asks the server again.
        server.state.getAsJsonObject("configurations").addProperty("CUPONS_CACHE_OFFSET", "0");
        HomeNavigationActivity home = CouponsTestSupport.startHome(server, "30111222");
        couponsTab(home);
        // Waits for the groups request in the server log and for flipper child 1, the no-coupons
        // state.
        waitUntil(() -> server.log.contains("GET ubika/couponsGroups") && shown(home) == 1);
        assertEquals(home.getString(R.string.empty_coupons), emptyText(home, R.id.empty_coupons_content, R.id.textView14));
        assertEquals(home.getString(R.string.empty_coupons_sub_title), emptyText(home, R.id.empty_coupons_content, R.id.textView15));

        // Set only after the first load; because the cache is zero minutes, leaving the tab and
        // coming back makes a new request that sees it.
        server.state.addProperty("couponsMaintenance", true);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.homeFragment);
        waitUntil(() -> HomeTest.currentFragment(home) instanceof HomeFragment);
        couponsTab(home);
        // The maintenance case shows up as a dialog titled with the empty_coupons text, not as a
        // flipper state.
        waitUntil(() -> home.getString(R.string.empty_coupons).equals(dialogTitle()));
        // The dialog's first action sends the user back to the Home tab.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction));
        waitUntil(() -> HomeTest.currentFragment(home) instanceof HomeFragment);
    }

    /** Opens the coupon with this name from the Coupons tab: the screen it starts. */
    private Intent openCoupon(HomeNavigationActivity home, String name) throws Exception {
        RecyclerView list = couponsTab(home);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The row is found by its text; a missing name gives index -1 and the row lookup fails.
        click(row(list, names(list).indexOf(name)).findViewById(R.id.llCouponContainer));
        // Only the started Intent is returned; each test builds the screen itself with
        // Robolectric.
        return started(home);
    }

    @Test
    public void detailShowsStatesDatesCodeAndBuyLink() throws Exception {
        HomeNavigationActivity home = CouponsTestSupport.startHome(server, "30111222");
        // Used, online code: code box, copy, buy at the coupon's URL, use date with the DNI.
        Intent used = openCoupon(home, "15% en perfumería online");
        // The used online coupon opens the plain detail screen, not the one with prices.
        assertEquals(DetailCouponActivity.class.getName(), used.getComponent().getClassName());
        DetailCouponActivity detail = Robolectric.buildActivity(DetailCouponActivity.class, used).setup().get();
        assertEquals(detail.getString(R.string.coupon_used_short_msj_detail), text(detail, R.id.tv_coupon_activate_label));
        assertTrue(text(detail, R.id.tv_user_activation_date_info).endsWith("con el DNI 30111222"));
        assertEquals("PLUS503", text(detail, R.id.tvCouponNumber));
        assertEquals("Exclusivo online", CouponsTestSupport.tags(detail.getWindow().getDecorView()));
        click(detail.findViewById(R.id.btnCopy));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PLUS503", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(detail.getString(R.string.text_info_copy_toast_message), ShadowToast.getTextOfLatestToast());
        // Buying starts a view of the coupon's URL, which is read back from the detail activity's
        // started intent.
        click(detail.findViewById(R.id.btnBuy));
        assertEquals("https://www.store.example/perfumeria", started(detail).getDataString());

        // Activated: expiry in days and the activation date.
        detail = Robolectric.buildActivity(DetailCouponActivity.class, openCoupon(home, "20% en yerbas")).setup().get();
        assertEquals(detail.getString(R.string.coupon_activated_short_msj), text(detail, R.id.tv_coupon_activate_label));
        // The end of the first coupon's promotion in server state, in epoch milliseconds.
        long hasta = server.state.getAsJsonArray("coupons").get(0).getAsJsonObject()
                .getAsJsonObject("promotion").get("hasta").getAsLong();
        // Counted as calendar days in the system zone. For example, an end date four days from
        // today gives days = 4, and the label uses the quantity 5.
        int days = (int) ChronoUnit.DAYS.between(LocalDate.now(),
                Instant.ofEpochMilli(hasta).atZone(ZoneId.systemDefault()).toLocalDate());
        // Days left plus today.
        assertEquals(detail.getResources().getQuantityString(R.plurals.coupons_item_expires_cant_Days, days + 1, days + 1),
                text(detail, R.id.tv_coupon_expiration_label));
        String activated = text(detail, R.id.tv_user_activation_date_info);
        assertTrue(activated, activated.matches("Activaste este cupón el \\d\\d/\\d\\d/2025 a las .* hs\\. con el DNI 30111222"));
        // The code box stays hidden for this activated coupon.
        assertEquals(View.GONE, detail.findViewById(R.id.laol_code_information_container).getVisibility());

        // Inactive: its button activates all the user's coupons on the server.
        detail = Robolectric.buildActivity(DetailCouponActivity.class, openCoupon(home, "Exclusivo: 30% en carnes")).setup().get();
        assertEquals(detail.getString(R.string.inactive_coupon), text(detail, R.id.tv_coupon_activate_label));
        assertEquals("1 uso Exclusivo para vos", CouponsTestSupport.tags(detail.getWindow().getDecorView()));
        // The activate button calls the server; the success dialog appears only after the reply.
        click(detail.findViewById(R.id.cv_button_activate_coupon));
        // An effectively final copy, so the lambda below can use it.
        DetailCouponActivity d = detail;
        waitUntil(() -> d.getString(R.string.title_coupons_are_activated).equals(dialogTitle()));
        // Coupon 504 of user "1001" now has state 3 on the server; with no entry the helper would
        // return 2.
        assertEquals(3, state(server, "1001", 504));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction));
        // After the dialog is closed, the label reads as activated without reopening the screen.
        assertEquals(detail.getString(R.string.coupon_activated_short_msj), text(detail, R.id.tv_coupon_activate_label));
    }

    @Test
    public void couponWithPricesShowsProductsSearchAndEanFallback() throws Exception {
        HomeNavigationActivity home = CouponsTestSupport.startHome(server, "30111222");
        Intent intent = openCoupon(home, "25% en lácteos");
        assertEquals(CouponDetailWithPriceActivity.class.getName(), intent.getComponent().getClassName());
        CouponDetailWithPriceActivity screen = Robolectric.buildActivity(CouponDetailWithPriceActivity.class, intent).setup().get();
        RecyclerView products = screen.findViewById(R.id.rv_products_prices);
        // The products arrive from a separate request, so this waits for the adapter to hold all
        // three.
        waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        assertTrue(server.log.contains("GET etrade/getCouponFoodInfoProducts"));
        assertEquals("Exclusivo gastronomía", CouponsTestSupport.tags(screen.getWindow().getDecorView()));
        View milk = row(products, 0);
        assertEquals("7790001000019 Leche entera 1 l", ((TextView) milk.findViewById(R.id.productDescription)).getText().toString());
        assertEquals("$ 1.250,00", ((TextView) milk.findViewById(R.id.productPrice)).getText().toString());
        // The discounted price is 25% off the list price: 1250 × 0.75 = 937.50, formatted with a
        // dot for thousands and a comma for decimals.
        assertEquals("$ 937,50", ((TextView) milk.findViewById(R.id.productPriceDiscount)).getText().toString());
        ((EditText) screen.findViewById(R.id.search_edit_text)).setText("queso");
        // Typing filters the adapter at once, so no wait is needed before counting.
        assertEquals(1, products.getAdapter().getItemCount());

        // Without the products (the key is refused), the coupon's EAN list is shown and searched.
        server.state.getAsJsonObject("configurations").addProperty("TICKET_EXTERNAL_KEY", "otra");
        // A second screen built from the same intent, so the refused key applies from its first
        // request.
        CouponDetailWithPriceActivity fallback = Robolectric.buildActivity(CouponDetailWithPriceActivity.class, intent).setup().get();
        RecyclerView eans = fallback.findViewById(R.id.rv_products_prices);
        waitUntil(() -> eans.getAdapter() != null);
        // The fallback lists the coupon's three EANs instead of the products.
        assertEquals(3, eans.getAdapter().getItemCount());
        ((EditText) fallback.findViewById(R.id.search_edit_text)).setText("026");
        // Searching "026" leaves the one EAN that matches.
        assertEquals(1, eans.getAdapter().getItemCount());
    }

    /** A text of one of the coupon tab's empty states. */
    private static String emptyText(HomeNavigationActivity home, int state, int id) {
        // state is the id of the empty-state container, and id is the text view inside it, e.g.
        // textView14 for the title.
        return ((TextView) home.findViewById(state).findViewById(id)).getText().toString();
    }

    /**
     * Assumes the id names a TextView; any other view fails with a ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
