/*
 * Walks the app from its launch through the tour, login, home and several home destinations using
 * synthetic touches rather than performClick, so a control that is hidden, zero-sized, off-screen
 * or covered fails the walk. Each tap scrolls the view into sight and checks its size and screen
 * bounds. It then briefly wraps the view's touch listener to record delivery, sends a down and up
 * event at the view's centre through its root view, and restores the listener. The main looper is
 * idled around each step so layout and posted clicks run. frames() advances the looper in
 * display-sized steps so the drawer's slide finishes.
 */
package com.prirevio.laanonimaplus;

import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.laanonimaplus.account.LoginActivity;
import com.prirevio.laanonimaplus.account.RegisterActivity;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.home.MyProfileHolderActivity;
import com.prirevio.laanonimaplus.home.couponsFragment.CouponsFragment;
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponsDetail.DetailCouponActivity;
import com.prirevio.laanonimaplus.savings.SavingsActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation.GetSuffixCardActivity;
import com.prirevio.laanonimaplus.tour.TourActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The app on a phone of 360 by 740 dp, followed from its start by real touches: each control it
 * taps must have a size, lie on the screen (scrolled to, as a user would) and take the touch.
 */
@RunWith(Phone.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshServer();
        AppTestSupport.freshApp();
    }

    @Test
    public void everyWayInWorksByTouch() throws Exception {
        // Two next() steps pass the launched activity and the one it starts; StartTest shows the
        // second to be the splash, which opens the tour.
        Activity tour = AppTestSupport.next(AppTestSupport.next(AppTestSupport.launch()));
        assertTrue(tour instanceof TourActivity);
        // One tap per tour page (StartTest checks four); the fourth leaves the tour for login.
        for (int page = 0; page < 4; page++) tap(tour.findViewById(R.id.btnContinue));
        LoginActivity login = (LoginActivity) AppTestSupport.next(tour);
        // The login button opens the form; the register icon is only checked to start
        // RegisterActivity, and the walk keeps driving the login screen.
        tap(login.findViewById(R.id.loginButton));
        tap(login.findViewById(R.id.ivRegister));
        assertTrue(AppTestSupport.next(login) instanceof RegisterActivity);
        type(login.findViewById(R.id.etDni), "30111222");
        type(login.findViewById(R.id.etPassword), "clave123");
        tap(login.findViewById(R.id.ivLogin));
        HomeNavigationActivity home = (HomeNavigationActivity) AppTestSupport.next(login);
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.rv_Coupons)).getChildCount() > 0);
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();

        // The touch goes to the container inside the first coupon row, the view expected to take
        // it.
        tap(((RecyclerView) home.findViewById(R.id.rv_Coupons)).getChildAt(0).findViewById(R.id.llCouponContainer));
        assertTrue(AppTestSupport.next(home) instanceof DetailCouponActivity);
        // Each started activity is only checked by type; the walk returns to home's own views for
        // the next branch, except the card screen, which is driven one step further.
        tap(home.findViewById(R.id.cl_card));
        Activity card = AppTestSupport.next(home);
        assertTrue(card instanceof TLAHomeActivity);
        // The continue label is filled after loading, so the walk waits for text before tapping
        // the button around it.
        waitUntil(() -> ((TextView) card.findViewById(R.id.tvButtonContinue)).length() > 0);
        tap(card.findViewById(R.id.btn_continue));
        assertTrue(AppTestSupport.next(card) instanceof GetSuffixCardActivity);

        tap(home.findViewById(R.id.cl_more_options));
        // The latest dialog is the one the more-options tap just opened; its savings row is
        // touched inside that dialog's window.
        Dialog more = ShadowDialog.getLatestDialog();
        tap(more.findViewById(R.id.cl_savings));
        assertTrue(AppTestSupport.next(home) instanceof SavingsActivity);

        tap(home.findViewById(R.id.ivLeftMenu));
        // Runs about a second of frames so the drawer finishes sliding open and its rows sit at
        // their final positions before being checked and touched.
        frames(home);
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(home.findViewById(R.id.nav_view)));
        // The drawer row is found by its shown text, the way a user picks it.
        tap(withText(home.findViewById(R.id.nav_view), home.getString(R.string.menu_mi_cuenta)));
        assertTrue(AppTestSupport.next(home) instanceof MyProfileHolderActivity);
        // Another second of frames lets the drawer settle after the pick before the next touch.
        frames(home);

        tap(home.findViewById(R.id.couponsFragment));
        // The bottom tab is checked by the fragment now held in the container, not by a started
        // activity.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof CouponsFragment);
    }

    /** Types as a user does: a touch on the field, then the text. */
    private static void type(EditText field, String text) {
        // Touching the field first makes typing fail when the field is hidden, empty or off the
        // screen.
        tap(field);
        field.setText(text);
    }

    /**
     * Scrolls the view into sight as a user would, checks that it has a size and lies whole on
     * the screen, then touches its middle and checks that the touch reached it.
     */
    private static void tap(View view) {
        assertNotNull(view);
        // Runs pending layout so width, height and position are current.
        idle();
        // With immediate true, scrolling parents jump rather than animate to show the whole view;
        // the idle after it lets the resulting layout run.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        // Messages use the resource entry name when the view has an id, since View.NO_ID is -1,
        // and otherwise the view's toString.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        // Bounds are in pixels: a view at x 300 px, 100 px wide, on a 360 px wide screen fails
        // because 300 + 100 > 360.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.widthPixels && at[1] + view.getHeight() <= screen.heightPixels);
        // Reads the view's current touch listener from View's private listener holder so it can be
        // chained and put back; the holder is null when no listener was ever set.
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        View.OnTouchListener own = listeners == null ? null : ReflectionHelpers.getField(listeners, "mOnTouchListener");
        boolean[] reached = {false};
        // The wrapper records that the event reached the view and defers to the original listener;
        // returning false when there is none lets the view's own touch handling produce the click.
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return own != null && own.onTouch(v, event);
        });
        int[] inWindow = new int[2];
        // Window coordinates are used because the events enter at the window's root view; this
        // matters for views inside a dialog's window.
        view.getLocationInWindow(inWindow);
        // The centre of a 100 by 50 px view at (40, 200) in its window is (90, 225).
        float x = inWindow[0] + view.getWidth() / 2f, y = inWindow[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event at the same point 50 ms later completes a tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.setOnTouchListener(own);
        // Runs the click the view posts on the up event, and whatever that click starts.
        idle();
        assertTrue("the touch did not reach " + name, reached[0]);
    }

    /** The shown view under {@code root} whose text is {@code text}. */
    private static View withText(View root, String text) {
        // Depth-first search in child order; the first shown TextView whose text matches wins, and
        // null comes back when none does, which tap() then rejects.
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws the screen frame by frame for a second, as the display does while a drawer slides. */
    private static void frames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size; a zero width or height makes createBitmap
        // throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms advance the main looper by 960 ms, drawing after each step as the
        // display would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    private static void idle() {
        // Runs everything due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
