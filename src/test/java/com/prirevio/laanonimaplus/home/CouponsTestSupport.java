package com.prirevio.laanonimaplus.home;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters.CouponsFiltersSavedInstance;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.stubserver.StubServer;
import com.prirevio.ubika.network.models.User;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the home and coupon tests: a stored session, fresh in-memory coupon state, views. */
final class CouponsTestSupport {

    private CouponsTestSupport() {
    }

    /** Fresh prefs and the coupon cache and filters that outlive one Robolectric application. */
    static void freshState() throws Exception {
        AppTestSupport.freshApp();
        CouponsFiltersSavedInstance.INSTANCE.clearSavedFilters();
        CouponsFiltersSavedInstance.cvsList.clear();
    }

    /** Stores the session a log-in of this DNI stores (the server's user), then starts the app up to Home. */
    static HomeNavigationActivity startHome(StubServer server, String dni) throws Exception {
        return AppTestSupport.startHome(server, dni);
    }

    /** The coupon's state for the user as the server keeps it (2 when it has no entry). */
    static int state(StubServer server, String userId, int idCupon) {
        JsonObject states = server.state.getAsJsonObject("couponStates").getAsJsonObject(userId);
        JsonObject cs = states == null ? null : states.getAsJsonObject(String.valueOf(idCupon));
        return cs == null ? 2 : cs.get("state").getAsInt();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView t = d.findViewById(R.id.tvDialogTitle);
        return t == null ? null : t.getText().toString();
    }

    static Intent started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(activity).getNextStartedActivity();
        if (i == null) throw new AssertionError("nothing started");
        return i;
    }

    /** The row at a list position, scrolled into view and laid out on a phone-sized area. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a coupon list's rows, in order. */
    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(R.id.tv_coupon_decription)).getText().toString());
        }
        return out;
    }

    /** The texts a coupon row or screen shows in its tag cards (one use, exclusive for you, online or food). */
    static String tags(View view) {
        List<String> out = new ArrayList<>();
        for (int card : new int[]{R.id.cv_one_use_coupon, R.id.tv_exclusive_for_you, R.id.tv_exclusive_online}) {
            shownTexts(view.findViewById(card), out);
        }
        return String.join(" ", out);
    }

    private static void shownTexts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shownTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The page view at a pager position. */
    static View page(ViewPager pager, int position) throws Exception {
        pager.setCurrentItem(position, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 600);
        Field pos = ViewPager.LayoutParams.class.getDeclaredField("position");
        pos.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (pos.getInt(child.getLayoutParams()) == position) return child;
        }
        throw new AssertionError("no page " + position);
    }
}
