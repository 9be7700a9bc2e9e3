/*
 * Hosts a bottom navigation bar that swaps a home fragment and a coupons fragment in one
 * container, and opens a chat bot activity. onCreate wires the views, then onPostCreate shows a
 * first fragment chosen by the "screen" extra, or home when that extra is empty, and calls the
 * notifications service when opened from the splash screen. loadFragment builds a back stack that
 * onBackPressed and onResume read to keep the checked menu item in step with the fragment on
 * screen. onResume also routes a "push" extra to another screen and then clears the extras.
 */
package com.prirevio.laanonimaplus.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.alert.AlertActivity;
import com.prirevio.laanonimaplus.home.couponsFragment.CouponsFragment;
import com.prirevio.laanonimaplus.home.homeFragment.HomeFragment;
import com.prirevio.laanonimaplus.myPurchases.MyPurchasesActivity;
import com.prirevio.laanonimaplus.savings.SavingsActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla.InsuranceActivity;

public class HomeNavigationActivity extends BaseActivity {
    private BottomNavigationView bottomNavigationView;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_navigation_content);

        initDrawer(true, "");
        // initViews must run here, because onPostCreate runs after onCreate and calls
        // initFromMenu, which needs bottomNavigationView and the listener set there.
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        String menuItem = getIntent().getStringExtra("screen");

        // A non-empty screen value goes through initFromMenu instead of loading home directly. A
        // value such as "profile" matches no case there, so no fragment is loaded.
        if(menuItem != null && !menuItem.equals("")) {
            initFromMenu(menuItem);

        } else  {
            try {
                // If building or loading the home fragment throws, the error is logged to
                // Crashlytics and the same call is tried once more. A second failure is not
                // caught.
                loadFragment(new HomeFragment(this, this.loader));
            } catch (Exception e){
                FirebaseCrashlytics.getInstance().log("Fallo al cargar la home, no se encontro ");
                FirebaseCrashlytics.getInstance().recordException(e);
                loadFragment(new HomeFragment(this, this.loader));
            }
        }

        String callingActivity = getIntent().getStringExtra(CALLING_ACTIVITY);
        // Calling equals on the constant gives false rather than a crash when the extra is absent.
        if (CALLING_ACTIVITY_SPLASH.equals(callingActivity)) {
            callNotificationsService(null);
        }
    }

    /**
     * Extra key and value that a caller sets to mark a start from the splash screen.
     */
    public static String CALLING_ACTIVITY = "CALLING_ACTIVITY";
    public static String CALLING_ACTIVITY_SPLASH = "CALLING_ACTIVITY_SPLASH";

    /**
     * Only "home" and "coupons" are handled, and any other value leaves the selection as it is.
     * Selecting an item runs the listener set in initViews, which loads the fragment.
     */
    public void initFromMenu(String menuItem) {
        if(menuItem != null && !menuItem.equals("")) {
            switch (menuItem) {
                case "home":
                    bottomNavigationView.setSelectedItemId(R.id.homeFragment);
                    logEvents(getString(R.string.bottomMenuEventHome));
                    break;

                case "coupons":
                    bottomNavigationView.setSelectedItemId(R.id.couponsFragment);
                    logEvents(getString(R.string.bottomMenuEventCoupons));
                    break;
            }
        }
    }

    private void initViews() {
        fragmentManager = getSupportFragmentManager();
        bottomNavigationView = findViewById(R.id.bottom_navigation_view);
        // Each branch returns true so the tapped item shows as selected. This includes ChatBot,
        // which starts an activity and leaves the current fragment in place.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.couponsFragment:
                    CouponsFragment couponsFragment = new CouponsFragment(loader, currentUser);
                    logEvents(getString(R.string.bottomMenuEventCoupons));
                    loadFragment(couponsFragment);
                    initDrawer(false, "Cupones");
                    enableBottomBar(true);
                    return true;

                case R.id.homeFragment:
                    HomeFragment homeFragment = new HomeFragment(this, loader);
                    logEvents(getString(R.string.bottomMenuEventHome));
                    loadFragment(homeFragment);
                    initDrawer(true, "");
                    return true;

                // When the user returns, onResume checks the home or coupons item again, which
                // undoes the ChatBot selection.
                case R.id.ChatBot:
                    Intent i = new Intent(this, ChatBotActivity.class);
                    i.putExtra("chatBotLoggedIn", true);
                    logEvents(getString(R.string.bottomMenuEventAsistente));
                    startActivity(i);
                    enableBottomBar(true);
                    return true;

            }
            return true;
        });
    }

    public void enableBottomBar(boolean enable) {
        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            bottomNavigationView.getMenu().getItem(i).setEnabled(enable);
        }
    }

    private void loadFragment(Fragment fragment) {
        // The fragment shown before the replace decides whether a back stack entry is added.
        Fragment fragmentToReplace = fragmentManager.findFragmentById(R.id.container_fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_fragment, fragment);
        // The first fragment always gets an entry, and later ones get one only when their class
        // differs from the one shown. For example, Home gives 1 entry, Coupons gives 2, and
        // Coupons again stays at 2 because it is replaced in place.
        if(fragmentManager.getBackStackEntryCount() == 0) {
            transaction.addToBackStack(null);
        } else {
            if(fragmentToReplace != null && !fragmentToReplace.getClass().equals(fragment.getClass()))
                transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The threshold is above one because the first fragment is on the back stack too. Popping
        // it would leave the container empty, so with one entry the activity closes instead.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
            Fragment curentFragment = fragmentManager.findFragmentById(R.id.container_fragment);
            if (curentFragment instanceof HomeFragment) {
                initDrawer(true, "");
                // Item 0 is checked for home and item 1 for coupons, so these indexes must match
                // the order of the menu layout.
                bottomNavigationView.getMenu().getItem(0).setChecked(true);
            } else if (curentFragment instanceof CouponsFragment) {
                initDrawer(false, "Cupones");
                bottomNavigationView.getMenu().getItem(1).setChecked(true);
            }
        } else {
            // As task root, finishAffinity also finishes the activities below it in the task that
            // share its affinity. Otherwise finish returns to the activity underneath.
            if(isTaskRoot()) {
                finishAffinity();
            }else {
                finish();
            }
        }
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Re-syncs the checked item with the fragment on screen, for instance after returning from
        // the chat bot.
        Fragment curentFragment = fragmentManager.findFragmentById(R.id.container_fragment);

        if (curentFragment instanceof HomeFragment) {
            bottomNavigationView.getMenu().getItem(0).setChecked(true);
        } else if (curentFragment instanceof CouponsFragment) {
            bottomNavigationView.getMenu().getItem(1).setChecked(true);
        }

        try {
            if(this.getIntent() != null && this.getIntent().getStringExtra("push") != null
                    && !this.getIntent().getStringExtra("push").equals("")) {
                // This bare Intent has neither component nor action, so hasTarget stays false
                // unless a case replaces it with one that has either.
                Intent intent = new Intent();

                switch (this.getIntent().getStringExtra("push")) {
                    case "catalogo":
                        intent = goToCatalog();
                        intent.putExtra("fromPush", true);
                        break;
                    case "onb":
                        runTla();
                        break;
                    case "alerts":
                        intent = new Intent(this, AlertActivity.class);
                        intent.putExtra("fromPush", true);
                        break;
                    case "sorteos":
                        loadAutoLoginEasyPromos(true);
                        break;
                    case "seguros":
                        intent = new Intent(this, InsuranceActivity.class);
                        intent.putExtra("fromPush", true);
                        break;
                    case "mis_ahorros":
                        intent =  new Intent(this, SavingsActivity.class);
                        intent.putExtra("fromPush", true);
                        break;
                    case "compras":
                        intent = new Intent(this, MyPurchasesActivity.class);
                        intent.putExtra("fromPush", true);
                        break;
                    case "asistente":
                        intent = new Intent(this, ChatBotActivity.class).putExtra("chatBotLoggedIn", true).putExtra("fromPush", true);
                        break;
                    default:
                        // Selecting home runs the item listener, which loads a new home fragment.
                        initFromMenu("home");
                        break;
                }
                // Only a case that built an Intent with a component or an action starts an
                // activity. The onb, sorteos and default cases leave this false.
                boolean hasTarget = intent.getComponent() != null || intent.getAction() != null;
                if (hasTarget) {
                    startActivity(intent);
                }

                // Borrar las extras para que no queden.
                Intent intentWithRemovedExtras = this.getIntent();
                intentWithRemovedExtras.removeExtra("push");
                // replaceExtras with an empty Bundle clears every extra, including screen and
                // CALLING_ACTIVITY, so a later onResume finds no push and routes it only once.
                intentWithRemovedExtras.replaceExtras(new Bundle());
                this.setIntent(intentWithRemovedExtras);

                // After routing a push, this activity is closed, leaving the target screen in
                // front. onb and unknown values start no target here, so home stays open for them.
                if (hasTarget) {
                    finish();
                }
            }
        } catch (Exception e){}
    }
}
