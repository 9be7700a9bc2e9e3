/*
 * Tests the savings screen opened from Home's drawer, and the tips screen it leads to, against the
 * stub server's savingsPurchases and configurations state. Tests that need other data edit
 * server.state before opening the screen. openSavings selects the drawer item directly and takes
 * the next started screen. It waits until GET ubika/userPoints is logged and the title has text,
 * so assertions run on loaded data. column reads one TextView per row, in row order, so whole
 * columns can be compared as lists.
 */
package com.prirevio.laanonimaplus.savings;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static com.prirevio.laanonimaplus.alert.AlertsTestSupport.click;
import static com.prirevio.laanonimaplus.alert.AlertsTestSupport.rows;
import static com.prirevio.laanonimaplus.alert.AlertsTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.alert.AlertActivity;
import com.prirevio.laanonimaplus.alert.AlertsTestSupport;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.tipsAhorro.TipsAhorrosActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** My savings and the savings tips, from Home's drawer. */
@RunWith(Phone.class)
public class SavingsTest {

    /**
     * Title shown when there are no purchases or nothing saved.
     */
    private static final String EMPTY = "¡Acá vas a ver tus ahorros Plus!";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AlertsTestSupport.fresh();
    }

    private SavingsActivity openSavings(HomeNavigationActivity home) throws Exception {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Calls the drawer's listener directly with the menu item instead of clicking the drawer.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.navMisAhorros));
        SavingsActivity savings = (SavingsActivity) next(home);
        // Waiting for the request alone could read the title before the reply fills it, so the
        // title text is checked too.
        waitUntil(() -> server.log.contains("GET ubika/userPoints")
                && !((TextView) savings.findViewById(R.id.titleSavings)).getText().toString().isEmpty());
        return savings;
    }

    private static List<String> column(List<View> rows, int id) {
        List<String> out = new ArrayList<>();
        // The id must name a TextView in every row; otherwise the cast throws.
        for (View row : rows) out.add(((TextView) row.findViewById(id)).getText().toString());
        return out;
    }

    @Test
    public void drawerShowsMonthlySavingsAndThisMonth() throws Exception {
        SavingsActivity savings = openSavings(AlertsTestSupport.startHome(server, "30111222"));
        assertEquals(savings.getString(R.string.saving_amount), ((TextView) savings.findViewById(R.id.titleSavings)).getText().toString());
        // The header shows this month's saving, the same amount as the first month row.
        assertEquals("$1.234,50", ((TextView) savings.findViewById(R.id.tvHeaderSaving)).getText().toString());
        RecyclerView outer = savings.findViewById(R.id.rvSavingItems);
        assertEquals(View.VISIBLE, outer.getVisibility());
        // The outer list's first row holds the inner list of months.
        RecyclerView months = rows(outer).get(0).findViewById(R.id.rvSavings);
        List<View> rows = rows(months);
        // Newest first, from this month back to the oldest purchase, 14 months ago (same month last year: $0).
        assertEquals(15, rows.size());
        // The third row reads "$0", so a month with no saving still gets a row.
        assertEquals(List.of("$1.234,50", "$980,25", "$0", "$2.150,00"), column(rows, R.id.tvAmount).subList(0, 4));
        assertEquals("$500,00", column(rows, R.id.tvAmount).get(14));
        // Row 12 is twelve months back. Its year is computed from today, so the check holds in any
        // month.
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.MONTH, -12);
        assertTrue(column(rows, R.id.tvDate).get(12).endsWith(" " + yearAgo.get(Calendar.YEAR)));
    }

    @Test
    public void noPurchasesOrNothingSavedShowsTheEmptyText() throws Exception {
        JsonObject purchases = server.state.getAsJsonObject("savingsPurchases");
        // With the "1001" entry removed there are no purchases, which is the first case of this
        // test.
        purchases.remove("1001");
        HomeNavigationActivity home = AlertsTestSupport.startHome(server, "30111222");
        SavingsActivity none = openSavings(home);
        assertEquals(EMPTY, ((TextView) none.findViewById(R.id.titleSavings)).getText().toString());
        assertEquals(View.GONE, none.findViewById(R.id.rvSavingItems).getVisibility());

        // One purchase this month with a saving of 0: the second case.
        JsonArray zero = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("monthsAgo", 0);
        p.addProperty("ahorro", 0);
        zero.add(p);
        purchases.add("1001", zero);
        // Clearing the log makes openSavings wait for a new GET ubika/userPoints instead of
        // matching the first screen's request.
        server.log.clear();
        SavingsActivity nothingSaved = openSavings(home);
        assertEquals(EMPTY, ((TextView) nothingSaved.findViewById(R.id.titleSavings)).getText().toString());
        assertEquals(View.GONE, nothingSaved.findViewById(R.id.rvSavingItems).getVisibility());
        // The header still shows "$0" even though the month list is hidden.
        assertEquals("$0", ((TextView) nothingSaved.findViewById(R.id.tvHeaderSaving)).getText().toString());
    }

    @Test
    public void tipsCardListsTipsThatOpenTheirScreens() throws Exception {
        SavingsActivity savings = openSavings(AlertsTestSupport.startHome(server, "30111222"));
        click(savings.findViewById(R.id.include_tips));
        TipsAhorrosActivity tips = (TipsAhorrosActivity) next(savings);
        List<View> rows = rows(tips.findViewById(R.id.rv_tips_ahorro_container));
        // The Monday tip comes first, as the configurations have it on; it goes nowhere.
        assertEquals(List.of("15% de Ahorro los Lunes", "Cupones Plus", "Activá las notificaciones", "Catálogos de ofertas",
                "Tarjeta La Anónima", "Educación Financiera LA"), column(rows, R.id.tv_item_title));
        // The first tip's "see more" is INVISIBLE, and tapping the tip starts nothing.
        assertEquals(View.INVISIBLE, rows.get(0).findViewById(R.id.tv_item_see_more).getVisibility());
        click(rows.get(0).findViewById(R.id.item_container));
        assertEquals(null, org.robolectric.Shadows.shadowOf(tips).getNextStartedActivity());
        click(rows.get(2).findViewById(R.id.item_container));
        assertEquals(AlertActivity.class.getName(), started(tips).getComponent().getClassName());
        // "Cupones Plus" opens Home with screen "coupons", not a screen of its own.
        click(rows.get(1).findViewById(R.id.item_container));
        Intent coupons = started(tips);
        assertEquals(HomeNavigationActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("coupons", coupons.getStringExtra("screen"));
        click(rows.get(5).findViewById(R.id.item_container));
        assertTrue(started(tips).getDataString().startsWith("https://www.supermarket.example/educacionfinanciera/"));
    }

    @Test
    public void mondayTipOnlyWhenConfiguredTrue() throws Exception {
        // With TIPS_PLUS_AHORRO_LUNES set to "TRUE", the list starts at "Cupones Plus" and has
        // five rows, one fewer than the default six.
        server.state.getAsJsonObject("configurations").addProperty("TIPS_PLUS_AHORRO_LUNES", "TRUE");
        SavingsActivity savings = openSavings(AlertsTestSupport.startHome(server, "30111222"));
        click(savings.findViewById(R.id.include_tips));
        TipsAhorrosActivity tips = (TipsAhorrosActivity) next(savings);
        List<View> rows = rows(tips.findViewById(R.id.rv_tips_ahorro_container));
        assertEquals("Cupones Plus", ((TextView) rows.get(0).findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals(5, rows.size());
    }
}
