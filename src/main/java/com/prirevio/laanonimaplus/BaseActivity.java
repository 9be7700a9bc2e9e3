/*
 * Shared base screen that the app's activities extend. onCreate sets up portrait orientation, the
 * status bar colour, the Facebook SDK, preferences, the session user, a progress dialog, a
 * UbikaLoader when a base URL is stored, a Repository and Firebase analytics. Subclasses then call
 * initToolbar, initToolbarWithOutTitle or initDrawer to wire their toolbar and side menu, and
 * onNavigationItemSelected routes menu picks to other screens. runTla chains a device-model block
 * check on a worker thread, an esCliente Retrofit call and a GetStatusTlaUseCase continuation to
 * decide which onboarding screen opens. The prefs, currentUser, progress and drawer fields are
 * shared by most methods, and several methods assume initDrawer or onCreate already ran.
 */
package com.prirevio.laanonimaplus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.prirevio.laanonimaplus.account.LoginActivity;
import com.prirevio.laanonimaplus.alert.Alert;
import com.prirevio.laanonimaplus.alert.AlertActivity;
import com.prirevio.laanonimaplus.alert.Content;
import com.prirevio.laanonimaplus.catalogAndOffice.CatalogAndOfficeActivity;
import com.prirevio.laanonimaplus.catalogAndOffice.Location;
import com.prirevio.laanonimaplus.catalogAndOffice.ProvinceLocalityParser;
import com.prirevio.laanonimaplus.catalogAndOffice.SearchCityActivity;
import com.prirevio.laanonimaplus.genericWebviewScreen.GenericWebviewActivity;
import com.prirevio.laanonimaplus.giveaways.PromosAndGiveawaysActivity;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.home.MyProfileHolderActivity;
import com.prirevio.laanonimaplus.home.couponsFragment.CouponsFragment;
import com.prirevio.laanonimaplus.home.homeFragment.HomeFragment;
import com.prirevio.laanonimaplus.myPurchases.MyPurchasesActivity;
import com.prirevio.laanonimaplus.network.data.repository.Repository;
import com.prirevio.laanonimaplus.network.data.repository.RepositoryHelper;
import com.prirevio.laanonimaplus.network.data.repository.Result;
import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest;
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse;
import com.prirevio.laanonimaplus.network.useCases.GetStatusTlaUseCase;
import com.prirevio.laanonimaplus.savings.SavingsActivity;
import com.prirevio.laanonimaplus.tla.log.TlaTestingLogger;
import com.prirevio.laanonimaplus.tla.tla.activities.TlaPreExistingUserActivity;
import com.prirevio.laanonimaplus.tla.tla.activities.TlaProcessInformationActivity;
import com.prirevio.laanonimaplus.tla.tla.activities.TlaStartActivityFromCheckPoint;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity;
import com.prirevio.laanonimaplus.tla.tla.models.EsClienteRequest;
import com.prirevio.laanonimaplus.tla.tla.models.EsClienteResponse;
import com.prirevio.laanonimaplus.tla.tla.network.TlaLoader;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.EndDrawerToggle;
import com.prirevio.laanonimaplus.utils.Intefaces.OnServiceListener;
import com.prirevio.laanonimaplus.utils.NewDialogManager;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.laanonimaplus.utils.Utils;
import com.prirevio.ubika.network.UbikaLoader;
import com.prirevio.ubika.network.UbikaResponseList;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.Configurations;
import com.prirevio.ubika.network.models.NotificationQueue;
import com.prirevio.ubika.network.models.User;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the NavigationView listener so that initDrawer can register the activity itself as
 * the side menu's item handler.
 */
public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned only in onCreate, and skipped there for the three activities that onCreate
     * excludes, so code that uses it must allow for null.
     */
    public Repository repository;

    public PreferencesManager prefs;
    /**
     * Cached session user. getUserName and getUserFristName reload it from prefs only when it is
     * null, while getNameToolbar and runTla always reload it.
     */
    public User currentUser;
    /**
     * Both stay null until initDrawer runs; onBackPressed and onPostCreate check for that before
     * using them.
     */
    private DrawerLayout drawer;
    private EndDrawerToggle drawerToggle;
    /**
     * Created only when URL_BASE holds a non-empty value, so the notification and configuration
     * calls depend on a base URL having been stored earlier.
     */
    public UbikaLoader loader;

    /**
     * One non-cancelable dialog shared by showProgress, showProgressOnb and hideProgress. The show
     * methods recreate it if onCreate failed before assigning it.
     */
    private ProgressDialog progress;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locks every screen built on this class to portrait and colours the status bar before the
        // superclass creates the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setBlueStatusBar();
        super.onCreate(savedInstanceState);
        // The Facebook SDK is initialized again on each activity creation, with automatic app
        // event logging turned on.
        FacebookSdk.sdkInitialize(this);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAutoLogAppEventsEnabled(true);

        // Any failure in this block shows the generic error dialog instead of crashing, and every
        // field after the failing step stays null.
        try {

            prefs = PreferencesManager.getInstance();
            currentUser = prefs.getUserSession();

            progress = new ProgressDialog(this);
            progress.setCancelable(false);

            // If no base URL is stored, loader stays null.
            if (!prefs.getStringPref("URL_BASE").isEmpty()) {
                loader = new UbikaLoader(this, prefs.getStringPref("URL_BASE"), prefs.getStringPref("PREF_API_KEY_BASE"));
            }

            // The bootstrap activities get no repository here; runTla creates one on demand when
            // it needs one.
            if (!(this instanceof EnvActivity) && !(this instanceof SplashActivity) && !(this instanceof DynamicLinksDelegate))
                repository = RepositoryHelper.INSTANCE.provideRepository(this);

            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // Tags crash reports with the session user's id, but only when a session and its id
            // exist.
            if (prefs != null) {
                if (prefs.getUserSession() != null && prefs.getUserSession().getId() != null) {
                    FirebaseCrashlytics.getInstance().setUserId(prefs.getUserSession().getId());
                }
            }
            // Forces the light theme for the whole app, whatever the system setting is.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } catch (Exception e) {
            showGenericError();
        }
    }

    /**
     * The translucent flag is cleared and system bar drawing is enabled because setStatusBarColor
     * only takes effect with both. Any failure leaves the default colour.
     */
    public void setBlueStatusBar() {
        try {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.blueLA));
        } catch (Exception ignore) {
        }
    }

    /**
     * Fetches the analytics instance lazily in case onCreate failed before assigning it. Logs the
     * named event with no parameters and ignores any error.
     */
    public void logEvents(String event) {
        try {
            if (firebaseAnalytics == null)
                firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            firebaseAnalytics.logEvent(event, null);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Expects the current layout to contain tlb_newHome with tvNameActivity and ivBackActivity
     * children, and throws if they are absent. The back icon goes through onBackPressed, so the
     * usual Back handling applies.
     */
    public void initToolbar(String nameActivity) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tlb_newHome);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.blueLA));

        TextView tvNameActivity = toolbar.findViewById(R.id.tvNameActivity);
        tvNameActivity.setText(nameActivity);

        ImageView ivBackActivity = toolbar.findViewById(R.id.ivBackActivity);
        ivBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Same as initToolbar but uses the tblNoTitle toolbar and sets no title text.
     */
    public void initToolbarWithOutTitle() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tblNoTitle);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.blueLA));

        ImageView ivBackActivity = toolbar.findViewById(R.id.ivBackActivity);
        ivBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds the home-style toolbar and the side drawer. With showFragment true, the toolbar shows
     * a greeting, the first name, the location picker and the bell, and the drawer is unlocked.
     * With false, the drawer is locked closed, the menu icon becomes a back arrow and name becomes
     * the title. A name equal to cupones, ignoring case, gets the coupons layout with the filter
     * icon.
     */
    public void initDrawer(boolean showFragment, String name) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tlb_newHome);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.blueLA));

        setSupportActionBar(toolbar);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.blueLA)));

        drawer = findViewById(R.id.drawer_layout);
        // onPostCreate syncs this toggle once it exists.
        drawerToggle = new EndDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(drawerToggle);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Some header layouts may lack cl_header_layout; the exception is ignored so the rest of
        // the setup still runs.
        try{
            ConstraintLayout constraintLayoutHeader = navigationView.getHeaderView(0).findViewById(R.id.cl_header_layout);
            constraintLayoutHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.blueLA));
        }catch (Exception ignore){}
        // Displays 500 pixels wide or narrower, measured with the deprecated getWidth, get the
        // menu_text_style text appearance for menu items.
        if (this.getWindowManager().getDefaultDisplay().getWidth() <= 500) {
            navigationView.setItemTextAppearance(R.style.menu_text_style);
        }
        View headerView = navigationView.getHeaderView(0);

        TextView tvUserName = headerView.findViewById(R.id.tv_complete_name);
        tvUserName.setText(getUserName());

        // Opens the START-side drawer, the same side that onBackPressed and
        // onNavigationItemSelected close.
        ImageView icLeftMenu = findViewById(R.id.ivLeftMenu);
        icLeftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.START);
                logEvents("right_menu_click");
            }
        });

        // A long press on the profile image copies the stored DEVICE_ID to the clipboard and
        // confirms with a toast. It returns false, so the long press is not marked as consumed.
        ImageView ivDrawerProfile = headerView.findViewById(R.id.iv_profile_drawer);
        ivDrawerProfile.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                logEvents("copiend_token");
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", prefs.getStringPref("DEVICE_ID"));
                clipboard.setPrimaryClip(clip);

                Toast.makeText(BaseActivity.this, "Su token fue copiado", Toast.LENGTH_SHORT).show();
                return false;
            }
        });

        // Clears the unread dot before opening AlertActivity. It does nothing when the current
        // screen already is AlertActivity.
        ConstraintLayout ctBell = findViewById(R.id.ct_bell);
        ctBell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvents("click_campana_notificaciones");
                if (!(BaseActivity.this instanceof AlertActivity)) {
                    setAlertState(false);
                    Intent intent = new Intent(BaseActivity.this, AlertActivity.class);
                    startActivity(intent);
                }
            }
        });

        TextView tvLocation = toolbar.findViewById(R.id.tv_location);
        ConstraintLayout clLocation = toolbar.findViewById(R.id.cl_location);

        // Secondary screens hide location, bell and greeting. The left icon is then reassigned
        // below, so it goes back instead of opening the drawer.
        if (!showFragment) {
            tvLocation.setVisibility(View.GONE);
            clLocation.setVisibility(View.GONE);
            ctBell.setVisibility(View.GONE);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            TextView tvtoolbarTittle = toolbar.findViewById(R.id.tv_toolbar_name);
            TextView tvWelcome = toolbar.findViewById(R.id.tv_welcome);
            // This listener replaces the one set above, so on these screens the drawer can open
            // neither by swipe nor by tap.
            icLeftMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            icLeftMenu.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back_24_white));

            // For the coupons screen, the bold title text goes into tvWelcome and the name field
            // is emptied. Other screens show Mi followed by name in bold, so a name of Ahorros
            // reads Mi Ahorros.
            if (name.equalsIgnoreCase("cupones")) {
                ImageView hiddeFilter = findViewById(R.id.tlb_filter);
                hiddeFilter.setVisibility(View.VISIBLE);
                tvWelcome.setTypeface(null, Typeface.BOLD);
                tvWelcome.setText(R.string.title_toolbar_my_coupons);
                tvtoolbarTittle.setText("");
                ctBell.setVisibility(View.GONE);
            } else {
                ctBell.setVisibility(View.GONE);
                tvWelcome.setText("Mi");
                tvWelcome.setTypeface(null, Typeface.BOLD);
                tvtoolbarTittle.setText(name);
                tvtoolbarTittle.setTypeface(null, Typeface.BOLD);
            }
        } else {
            // Home mode: it hides the filter, unlocks the drawer and restores the menu icon in
            // case an earlier call had set the back arrow.
            ImageView hiddeFilter = findViewById(R.id.tlb_filter);
            hiddeFilter.setVisibility(View.GONE);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            TextView tvWelcome = toolbar.findViewById(R.id.tv_welcome);
            TextView tvtoolbarTittle = toolbar.findViewById(R.id.tv_toolbar_name);
            icLeftMenu.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.left_menu_toolbar));

            ctBell.setVisibility(View.VISIBLE);
            tvtoolbarTittle.setText(getNameToolbar());
            tvtoolbarTittle.setTypeface(null, Typeface.NORMAL);
            tvWelcome.setText("Hola,");
            tvWelcome.setTypeface(null, Typeface.NORMAL);

            tvLocation.setVisibility(View.VISIBLE);
            clLocation.setVisibility(View.VISIBLE);
            // underlineText also writes the showComprasOnline preference as a side effect, so
            // building this label updates that flag.
            tvLocation.setText(underlineText());
            clLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logEvents("click_select_city");
                    requestSelectLocaton();
                }
            });
        }
    }

    /**
     * Joins the first and last name attributes with one space. Because of string concatenation, a
     * missing attribute shows up as the text null. With no session at all it returns an empty
     * string.
     */
    protected String getUserName() {
        if (currentUser == null) {
            currentUser = prefs.getUserSession();
        }
        if (currentUser != null) {
            return currentUser.getAttr(Constants.ATTR.FIRSTNAME.getValue()) + " " + currentUser.getAttr(Constants.ATTR.LASTNAME.getValue());
        } else {
            return "";
        }
    }

    /**
     * Always rereads the session from prefs. String.valueOf turns a missing first name into the
     * text null instead of throwing.
     */
    protected String getNameToolbar() {
        currentUser = prefs.getUserSession();

        return String.valueOf(currentUser.getAttr(Constants.ATTR.FIRSTNAME.getValue()));
    }

    /**
     * The leading space lets callers append the result right after a greeting word. Returns an
     * empty string when no session exists.
     */
    protected String getUserFristName() {
        if (currentUser == null) {
            currentUser = prefs.getUserSession();
        }

        if (currentUser != null)
            return " " + currentUser.getAttr(Constants.ATTR.FIRSTNAME.getValue());
        else
            return "";
    }


    /**
     * Shows or hides the red unread dot on the bell. It sets tlb_newHome as the support action bar
     * again, so that toolbar must be in the layout.
     */
    public void setAlertState(boolean hasNotRead) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tlb_newHome);
        setSupportActionBar(toolbar);

        ImageView ivAlertNotification = toolbar.findViewById(R.id.iv_alert_notification);
        ivAlertNotification.setVisibility(hasNotRead ? View.VISIBLE : View.GONE);
    }

    /**
     * The toggle must sync after the superclass restores the drawer's open or closed state, so its
     * icon matches that state.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    /**
     * When the start drawer is open, Back only closes it. Otherwise it leaves the screen normally.
     */
    @Override
    public void onBackPressed() {
        if (drawer != null) {

            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each branch logs an analytics event and opens the matching screen. Most branches skip the
     * launch when this activity already is that screen. The drawer is closed at the end, and
     * returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.navInicio) {

            logEvents("right_menu_click_inicio");
            if (!(this instanceof HomeNavigationActivity)) {
                Intent intent = new Intent(this, HomeNavigationActivity.class);
                intent.putExtra("screen", "home");
                startActivity(intent);
            } else {
                // Inside HomeNavigationActivity it switches the bottom navigation instead of
                // starting a second copy. Index 0 in changeMenu selects homeFragment.
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment);
                if (currentFragment instanceof HomeFragment) {
                    // The requested tab is already showing, so there is nothing to switch.
                    closeOptionsMenu();
                } else {
                    changeMenu(0);
                }
            }

        } else if (item.getItemId() == R.id.navOnboarding) {

            logEvents("right_menu_click_MenuTLA");
            if (!(this instanceof TLAHomeActivity)) {
                startActivity(new Intent(this, TLAHomeActivity.class));
            }

        } else if (item.getItemId() == R.id.navMisCupones) {

            logEvents("right_menu_click_misCupones");
            if (!(this instanceof HomeNavigationActivity)) {
                Intent intent = new Intent(this, HomeNavigationActivity.class);
                intent.putExtra("screen", "coupons");
                startActivity(intent);
            } else {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment);
                if (currentFragment instanceof CouponsFragment) {
                    closeOptionsMenu();
                } else {
                    // Index 1 in changeMenu selects couponsFragment.
                    changeMenu(1);
                }
            }

        } else if (item.getItemId() == R.id.navMiCuenta) {

            logEvents("right_menu_click_micuenta");
            if (!(this instanceof MyProfileHolderActivity)) {

                Intent intent = new Intent(this, MyProfileHolderActivity.class);
                intent.putExtra("screen", "profile");
                startActivity(intent);
            }

        } else if (item.getItemId() == R.id.navMisAhorros) {

            logEvents("right_menu_click_misAhorros");
            if (!(this instanceof SavingsActivity)) {
                startActivity(new Intent(this, SavingsActivity.class));
            }

        } else if (item.getItemId() == R.id.navNotificaciones) {

            logEvents("right_menu_click_notificaciones");
            if (!(this instanceof AlertActivity)) {
                startActivity(new Intent(this, AlertActivity.class));
            }
        } else if (item.getItemId() == R.id.navMasAnonima) {
            logEvents("right_menu_click_mas_la");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The cp query parameter is added only when ProvinceLocalityParser returns a location
            // with a non-empty postal code; otherwise the base link opens unchanged.
            Location location = new ProvinceLocalityParser().getLocality();
            intent.setData(Uri.parse("https://www.store.example/?utm_source=plus&utm_medium=app&utm_content=menu" + ((location != null && !location.getPostalCode().isEmpty()) ? "&cp=" + location.getPostalCode() : "")));
            startActivity(intent);
        } else if (item.getItemId() == R.id.navCatalogos) {
            logEvents("right_menu_click_mas_catalogo");
            // goToCatalog sends the user to city selection first when no province has been saved.
            startActivity(goToCatalog());
        } else if (item.getItemId() == R.id.navSucursales) {
            logEvents("right_menu_click_sucursales");
            if (!(this instanceof CatalogAndOfficeActivity)) {
                Intent intent = goToCatalog();
                // The sucursal extra asks the catalog screen for its branch view. The launch is
                // skipped when already in CatalogAndOfficeActivity.
                intent.putExtra("sucursal", true);
                startActivity(intent);
            }
        } else if (item.getItemId() == R.id.navLogout) {
            logEvents("right_menu_click_logout");
            showDialogLogout();
        } else if (item.getItemId() == R.id.navSorteo) {
            logEvents("right_menu_click_sorteos");

            if (!(this instanceof GenericWebviewActivity)) {
                // Passing false keeps this activity open under the promotions screen.
                loadAutoLoginEasyPromos(false);
            }

        } else if (item.getItemId() == R.id.navAsistenteVirtual) {

            logEvents("right_menu_click_chatbot");
            Intent intent=new Intent(this,ChatBotActivity.class);
            // Tells the chatbot screen that the user is already signed in.
            intent.putExtra("chatBotLoggedIn",true);
            startActivity(intent);

        } else if (item.getItemId() == R.id.navMyPurchases) {

            logEvents("right_menu_click_mis_compras");
            startActivity(new Intent(this,MyPurchasesActivity.class));

        }

        drawer.closeDrawer(Gravity.START);

        return true;
    }

    /**
     * Public entry point, which always runs the blocked-device check first.
     */
    public void runTla() {

        runTla(true);
    }

    /**
     * Runs in two passes. With validateBlockedPhones true it only runs the device check, then on
     * success calls itself again with false. With false it calls esCliente for the user's DNI: a
     * client goes to TlaPreExistingUserActivity, an error flag goes to isTLAHome(true), and anyone
     * else is routed by the status use case.
     */
    protected void runTla(boolean validateBlockedPhones) {

        // Runs on both passes. showProgress dismisses a dialog that is already showing first, so
        // the second pass does not stack dialogs.
        showProgress();

        if (validateBlockedPhones) {
            // validatePhone calls back on its worker thread, so the result is moved to the UI
            // thread before touching views or starting the next pass.
            validatePhone(isValid -> runOnUiThread(() -> {
                if (isValid) {

                    runTla(false);
                } else {
                    hideProgress();
                    String blockedMessage = getString(R.string.tla_blocked_phone_msg);
                    // A blocked model only gets an information dialog, and the flow stops here.
                    new NewDialogManager(BaseActivity.this, getResources().getString(R.string.dialog_info_title), blockedMessage, null, null);
                }
            }));
        } else {

            currentUser = prefs.getUserSession();

            // Starts the logger and initializes TlaManager before the first request of this
            // attempt.
            TlaTestingLogger.getInstance().start();
            TlaManager.getInstance().initialize();

            // The DNI attribute is cast to String, so a session stored with another type fails
            // here.
            final String dni = (String) currentUser.getAttr(Constants.ATTR.DNI.getValue());

            EsClienteRequest firstRequest = new EsClienteRequest();
            firstRequest.docNumber = dni;

            // A missing gender is sent as an empty string; otherwise Utils.getGender maps the
            // stored value before sending.
            if (currentUser.getAttr(Constants.ATTR.GENDER.getValue()) == null) {
                firstRequest.genero = "";
            } else {
                firstRequest.genero = Utils.getGender((String) currentUser.getAttr(Constants.ATTR.GENDER.getValue()));
            }

            TlaLoader tlaLoader = TlaLoader.getInstance(BaseActivity.this);

            Call<EsClienteResponse> esClienteResponseCall = tlaLoader.getApi().esCliente(firstRequest);
            // Retrofit runs the request asynchronously. On Android it delivers these callbacks on
            // the main thread, which is why dialogs and activities can start directly.
            esClienteResponseCall.enqueue(new Callback<EsClienteResponse>() {
                @Override
                public void onResponse(Call<EsClienteResponse> call, Response<EsClienteResponse> response) {
                    try {

                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getIsClient()) {
                                hideProgress();
                                goToTlaPreExistingUserActivity();
                            } else {
                                if (response.body().getError()) {
                                    isTLAHome(true);
                                } else {
                                    // onCreate leaves repository null in EnvActivity, SplashActivity
                                    // and DynamicLinksDelegate, so a deep link started there gets one here.
                                    GetStatusTlaUseCase getStatusTlaUseCase = new GetStatusTlaUseCase(repository != null ? repository : RepositoryHelper.INSTANCE.provideRepository(BaseActivity.this), new DniGenericRequest(dni));

                                    try {

                                        // The Kotlin suspend function is called from Java by
                                        // passing a hand-built Continuation with an empty context.
                                        // resumeWith gets the outcome, and anything other than
                                        // Result.Success falls back to isTLAHome(true).
                                        getStatusTlaUseCase.invoke(new Continuation<Result<? extends GetTlaStatusResponse>>() {
                                            @NonNull
                                            @Override
                                            public CoroutineContext getContext() {
                                                return EmptyCoroutineContext.INSTANCE;
                                            }

                                            @Override
                                            public void resumeWith(@NonNull Object o) {

                                                if (o != null && o instanceof Result.Success) {
                                                    // The order of checks matters. Mensaje TLA_INIT
                                                    // starts the process from the beginning, codigo
                                                    // FORBIDDEN sends the user to the menu, and any
                                                    // other mensaje is used as a checkpoint name. For
                                                    // example, mensaje X with codigo OK opens
                                                    // TlaStartActivityFromCheckPoint with tlaCheckpoint
                                                    // X.
                                                    if (((Result.Success<GetTlaStatusResponse>) o).getData().getBody().getMensaje().equals("TLA_INIT")) {
                                                        goToTlaPetitionStartActivity();
                                                    } else {
                                                        if (((Result.Success<GetTlaStatusResponse>) o).getData().getBody().getCodigo().equals("FORBIDDEN")) {
                                                            isTLAHome(true);
                                                        } else {
                                                            goToTlaCheckPolint(((Result.Success<GetTlaStatusResponse>) o).getData().getBody().getMensaje());
                                                        }
                                                    }
                                                } else {
                                                    isTLAHome(true);
                                                }
                                            }
                                        });

                                    } catch (Exception e) {

                                        // Catches failures thrown synchronously while starting the
                                        // use case, logs them to Crashlytics and sends the user to
                                        // the menu.
                                        FirebaseCrashlytics.getInstance().log("Error in repository");
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                        isTLAHome(true);
                                    }
                                }

                            }
                        } else {
                            // An unsuccessful HTTP status or an empty body goes to
                            // isTLAHome(false). Inside TLAHomeActivity that shows the generic
                            // error instead of the client message.
                            isTLAHome(false);
                        }
                    } catch (Exception e) {
                        // Any exception while reading the body, such as a null getIsClient, closes
                        // the progress dialog and shows the generic error.
                        hideProgress();
                        showGenericError(e);
                    }
                }

                @Override
                public void onFailure(Call<EsClienteResponse> call, Throwable t) {
                    try {
                        // A network failure is treated like an unsuccessful response.
                        hideProgress();
                        isTLAHome(false);

                    } catch (Exception e) {
                        showGenericError(e);
                    }
                }
            });
        }
    }

    /**
     * Finishes this screen so that Back does not return to it. The checkpoint name travels in the
     * tlaCheckpoint extra.
     */
    private void goToTlaCheckPolint(String checkpoint) {

        hideProgress();
        Intent intent = new Intent(this, TlaStartActivityFromCheckPoint.class);
        intent.putExtra("tlaCheckpoint", checkpoint);
        startActivity(intent);
        this.finish();
    }

    /**
     * Outside TLAHomeActivity it opens that screen with the error extra. CLEAR_TOP brings back an
     * existing instance and clears the activities above it. Inside it, isClient chooses between
     * the client-specific warning and the generic error dialog.
     */
    public void isTLAHome(boolean isClient) {

        hideProgress();
        if (!(this instanceof TLAHomeActivity)) {
            Intent intent = new Intent(this, TLAHomeActivity.class);
            intent.putExtra("error", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {

            if (isClient)
                new NewDialogManager(this, getResources().getString(R.string.error_title), getResources().getString(R.string.message_error_isClient), getResources().getDrawable(R.drawable.tla_big_warning), null);
            else
                showGenericError();
        }
    }

    /**
     * The check runs on a new thread because opening a URL stream on the main thread throws
     * NetworkOnMainThreadException. Each line of the downloaded list is a regular expression that
     * must match all of Build.MODEL. For example, the line ABC.* blocks model ABC-1, while the
     * line BC does not.
     */
    private void validatePhone(IValidatePhoneListener callback) {
        new Thread() {
            @Override
            public void run() {
                boolean isValid = true;
                try {
                    String urlBlockedPhones = prefs.getConfig(Constants.CONFIGURATION.TLA_ONBOARDING_BLOCKED_PHONES_URL);

                    ArrayList<String> regexLines = getBlockedRegexPhones(urlBlockedPhones);

                    String deviceModel = Build.MODEL;

                    // A single matching line is enough to block. The loop goes on, but the result
                    // stays false.
                    for (String regexLine : regexLines) {
                        if (Pattern.compile(regexLine).matcher(deviceModel).matches()) {
                            isValid = false;
                        }
                    }
                } catch (Exception ignored) {
                    FirebaseCrashlytics.getInstance().recordException(ignored);
                }

                // The callback runs on this background thread, not the UI thread.
                if (callback != null)
                    callback.isValid(isValid);
            }
        }.start();
    }

    /**
     * Downloads the text at url and keeps each line, blank ones included, as a pattern. A
     * malformed or null URL also ends up in the catch, because MalformedURLException is an
     * IOException. In that case the method returns null.
     */
    private ArrayList<String> getBlockedRegexPhones(String url) {

        ArrayList<String> lines = new ArrayList<>();

        try {

            URL regexTxtUrl = new URL(url);

            try (BufferedReader in = new BufferedReader(new InputStreamReader(regexTxtUrl.openStream()))) {

                String line;
                while ((line = in.readLine()) != null) {
                    lines.add(line);
                }
            }

        } catch (IOException e) {
            lines = null;
        }
        return lines;
    }

    /**
     * Finishes this screen so that Back from the process screen does not come back here.
     */
    private void goToTlaPetitionStartActivity() {

        hideProgress();
        startActivity(new Intent(this, TlaProcessInformationActivity.class));
        this.finish();
    }

    /**
     * Same finish as the other TLA exits, after the progress dialog is closed.
     */
    private void goToTlaPreExistingUserActivity() {
        hideProgress();
        startActivity(new Intent(this, TlaPreExistingUserActivity.class));
        this.finish();
    }


    /**
     * A dialog that is already showing is dismissed before the message is reset. show is skipped
     * while the activity is finishing, because a dialog cannot attach to a window that is going
     * away.
     */
    public void showProgress() {
        if (progress == null) {
            progress = new ProgressDialog(this);
            progress.setCancelable(false);
        }
        if (progress.isShowing()) {
            hideProgress();
        }
        progress.setMessage("Cargando...");
        if (!isFinishing()) {
            progress.show();
        }
    }

    /**
     * Same dialog as showProgress, with the Analizando message used during onboarding analysis.
     */
    public void showProgressOnb() {
        if (progress == null) {
            progress = new ProgressDialog(this);
            progress.setCancelable(false);
        }
        if (progress.isShowing()) {
            hideProgress();
        }
        progress.setMessage("Analizando...");
        progress.show();
    }

    /**
     * Dismisses only while the activity is not finishing. The catch covers a null progress dialog
     * when onCreate failed early.
     */
    public void hideProgress() {
        try {
            if (!isFinishing()) {
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Shortcut for the overload below, with no exception.
     */
    public void showGenericError() {
        showGenericError(null);
    }


    /**
     * Returns without a dialog while the activity is finishing. Any error while building the
     * dialog is ignored, so this method never throws.
     */
    public void showGenericError(Exception e) {

        try {

            if (isFinishing())
                return;

            new NewDialogManager(this, getResources().getString(R.string.error_title), getResources().getString(R.string.unexpected_error), getResources().getDrawable(R.drawable.tla_big_warning), null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same dialog as showGenericError, but its button closes the current screen.
     */
    public void showGenericErrorWithFinish() {
        try {
            if (isFinishing())
                return;

            new NewDialogManager(this, getResources().getString(R.string.error_title), getResources().getString(R.string.unexpected_error), getResources().getDrawable(R.drawable.tla_big_warning), view -> finish());
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the srr_title title and the web service error text, unlike the unexpected-error dialogs
     * above.
     */
    public void showGenericWsError() {

        new NewDialogManager(this, getResources().getString(R.string.srr_title), getResources().getString(R.string.ws_generic_error), getResources().getDrawable(R.drawable.tla_big_warning), null);
    }

    public void showGenericWsError(String errorCode) {

        // Same as above, with errorCode passed to the dialog as an extra detail.
        new NewDialogManager(this, getResources().getString(R.string.srr_title), getResources().getString(R.string.ws_generic_error), errorCode, getResources().getDrawable(R.drawable.tla_big_warning), null, null);
    }



    public void showGenericWsException(Exception e){

        // Passes the exception message as the detail, so a null e throws here.
        new NewDialogManager(this, getResources().getString(R.string.srr_title), getResources().getString(R.string.ws_generic_error), e.getMessage(), getResources().getDrawable(R.drawable.tla_big_warning), null, null);
    }

    public void showErrorDialogLogOut() {

        // The continue button logs the user out through logOut.
        new NewDialogManager(this, getResources().getString(R.string.srr_title), getResources().getString(R.string.dialog_error_information), getResources().getDrawable(R.drawable.tla_big_warning), getResources().getString(R.string.button_continue), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logOut();
            }
        });
    }


    /**
     * Fetches notifications through loader, which must be non-null. It splits them into Nuevas and
     * Anteriores sections with a header item each, stores the list in prefs and updates the bell
     * dot. listener is told of success or failure, and null is allowed.
     */
    protected void callNotificationsService(OnServiceListener listener) {
        loader.getNotifications("37", prefs.getStringPref("DEVICE_ID"), "", "E", new UbikaResponseList<NotificationQueue>() {
            @Override
            public void onResponse(List<NotificationQueue> elements) {

                List<Alert> alertsAll = new ArrayList<>();
                List<Alert> alertsNews = new ArrayList<>();
                List<Alert> alertsOld = new ArrayList<>();

                // Each flag records whether its section got at least one item, so that a header is
                // only added for a non-empty section.
                boolean isNewSec = false;
                boolean isNotReadAlert = false;
                boolean isOldSection = false;

                Date currentDate = Calendar.getInstance().getTime();

                // Runs first, to record expired notifications in the preferences delete map before
                // the list is built.
                isExpirationNotification(elements);

                for (NotificationQueue element : elements) {
                    try {

                        String read = element.getEstado();

                        // A state of E or R counts as unread for the bell dot.
                        if (read.equals("E") || read.equals("R"))
                            isNotReadAlert = true;

                        Date date = Utils.getDateByTimestamp(element.getEnviada());

                        // A difference of 0 from Utils.getDifferencesBTDates puts the item in
                        // Nuevas, 1 or more puts it in Anteriores, and a negative value puts it in
                        // neither section.
                        long difference = Utils.getDifferencesBTDates(currentDate, date);

                        String idNotification = String.valueOf(element.getNotification().getIdNotificacion());
                        // The content field holds JSON, which Gson parses for the description and
                        // action text.
                        Content content = new Gson().fromJson(element.getContenido(), Content.class);

                        String notificationMessage = content.getDescription();
                        String notificationAction = content.getAction();

                        // Null or non-positive received, shown and opened values are stored as 0.
                        long received = !Objects.isNull(element.getRecibida()) && element.getRecibida() > 0 ? element.getRecibida() : 0;
                        long showed = !Objects.isNull(element.getMostrada()) && element.getMostrada() > 0 ? element.getMostrada() : 0;
                        long opened = !Objects.isNull(element.getAbierta()) && element.getAbierta() > 0 ? element.getAbierta() : 0;

                        if (difference == 0) {
                            isNewSec = true;
                            alertsNews.add(new Alert(idNotification, 2, element.getEstado(), notificationMessage, notificationAction, date, "Nuevas", received, showed, opened));
                        } else if (difference >= 1) {
                            isOldSection = true;
                            alertsOld.add(new Alert(idNotification, 2, element.getEstado(), notificationMessage, notificationAction, date, "Anteriores", received, showed, opened));
                        }

                    } catch (Exception ignore) {
                        String id = String.valueOf(element.getNotification().getIdNotificacion());
                        Toast.makeText(BaseActivity.this, "Error en notificaion " + id, Toast.LENGTH_SHORT).show();
                    }
                }

                // Header items of type 1 go in front of each non-empty section. Two of today's
                // items plus one older item give five entries: Nuevas header, two items,
                // Anteriores header, one item.
                if (isNewSec) {
                    alertsNews.add(0, new Alert(1, "Nuevas"));
                    alertsAll.addAll(alertsNews);
                }

                if (isOldSection) {
                    alertsOld.add(0, new Alert(1, "Anteriores"));
                    alertsAll.addAll(alertsOld);
                }

                // The stored list replaces whatever was saved before.
                prefs.setAlerts(alertsAll);
                // AlertActivity has no bell dot to update.
                if (!(BaseActivity.this instanceof AlertActivity)) {
                    setAlertState(isNotReadAlert);
                }

                if (listener != null)
                    listener.onSuccess();
            }

            @Override
            public void onFail(BaseResponse error) {
                // The progress dialog is closed here only on failure; on success, closing it is
                // left to the caller.
                hideProgress();
                if (listener != null)
                    listener.onFail();
            }
        });
    }


    /**
     * Works on the activity passed in, which need not be this one.
     */
    protected void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();

        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Copies the incoming configuration and pins fontScale to 1.0, so the system font size setting
     * does not scale this app's text. Copying leaves the base context's own configuration
     * unchanged.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    /**
     * prefs.userLogout clears the session. The NEW_TASK and CLEAR_TASK flags make LoginActivity
     * the only screen in a fresh task, so Back cannot reach a signed-in screen.
     */
    protected void logOut() {
        prefs.userLogout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
    }

    /**
     * fechaVencimiento is read as epoch milliseconds. Each expired notification whose id is not
     * yet in the delete map is added with false, and ids already there keep their value. The map
     * is saved back even when nothing changed.
     */
    private void isExpirationNotification(List<NotificationQueue> elements) {
        HashMap<String, Boolean> alertsDeleteAux = prefs.getAlertsDelete();
        List<NotificationQueue> elementsBack = new ArrayList<>();
        for (NotificationQueue element : elements) {
            Date currentDate = Calendar.getInstance().getTime();
            Date date = new Date(element.getFechaVencimiento());
            //Si la notificacion vence
            if (date.compareTo(currentDate) < 0) {
                elementsBack.add(element);
                if (!alertsDeleteAux.containsKey(String.valueOf(element.getNotification().getIdNotificacion())))
                    alertsDeleteAux.put(String.valueOf(element.getNotification().getIdNotificacion()), false);
            }
        }

        prefs.setAlertsDelete(alertsDeleteAux);
    }


    /**
     * 0 selects home, 1 selects coupons and 2 selects profile; other values are ignored.
     * setSelectedItemId fires the bottom navigation's listener as if the user had tapped the item.
     */
    public void changeMenu(int fragmentType) {

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation_view);

        switch (fragmentType){
            case 0 :
                bottomNavigationView.setSelectedItemId(R.id.homeFragment);
                break;
            case 1 :
                bottomNavigationView.setSelectedItemId(R.id.couponsFragment);
                break;
            case 2 :
                bottomNavigationView.setSelectedItemId(R.id.myProfileFragment);
                break;
        }

    }

    /**
     * Keeps a reference to the dialog so the confirm button can dismiss it before logging out.
     */
    public void showDialogLogout() {
        NewDialogManager newDialogManager = new NewDialogManager(this);
        newDialogManager.logoutDialog(getResources().getDrawable(R.drawable.help), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDialogManager.dismiss();
                logOut();
            }
        });
    }

    /**
     * Without a saved province it returns city selection with withOutInfo set; otherwise it goes
     * straight to the catalog.
     */
    public Intent goToCatalog() {
        if (prefs.getStringPref("selectedProv").equals("") || prefs.getStringPref("selectedProv") == null) {
            return new Intent(this, SearchCityActivity.class).putExtra("withOutInfo", true);
        } else {
            return new Intent(this, CatalogAndOfficeActivity.class);
        }
    }

    /**
     * activityToClose is passed on as the push extra, and when it is true the current screen is
     * finished after the launch.
     */
    public void loadAutoLoginEasyPromos(boolean activityToClose) {
        startActivity(new Intent(this, PromosAndGiveawaysActivity.class).putExtra("push", activityToClose));
        if (activityToClose)
            finish();
    }


    /**
     * The dialog button returns to HomeNavigationActivity with CLEAR_TOP and finishes this screen.
     */
    public void showErrorInSorteos() {

        logEvents("p_promos_y_sortes_fail");

        new NewDialogManager(this, getResources().getString(R.string.error_title), getString(R.string.error_second_text_sorteos), getResources().getDrawable(R.drawable.tla_big_warning), view -> {
            startActivity(new Intent(this, HomeNavigationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }

    /**
     * Shows the default select-city label unless both province and city are saved. For example,
     * saved province p and city c give p, c after Utils.capitalizeName. It also sets
     * showComprasOnline to the show or hide value depending on that same check. The underline
     * spans the whole text.
     */
    private SpannableString underlineText() {
        String text = getString(R.string.select_city_toolbar_home);

        prefs.setStringPref("showComprasOnline", getString(R.string.noMostrar_Compras_Online));
        if (!prefs.getStringPref("selectedProv").isEmpty() && !prefs.getStringPref("selectedCity").isEmpty()) {
            text = Utils.capitalizeName(prefs.getStringPref("selectedProv")) + ", " + Utils.capitalizeName(prefs.getStringPref("selectedCity"));
            prefs.setStringPref("showComprasOnline", getString(R.string.mostrar_Compras_Online));
        }

        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        return content;
    }

    /**
     * The result comes back through cityActivityResultLauncher, which saves the choice.
     */
    public void requestSelectLocaton() {
        Intent intent = new Intent(this, SearchCityActivity.class);
        intent.putExtra("changeTitleProvAndLoc", true);
        cityActivityResultLauncher.launch(intent);
    }

    /**
     * Redraws the location label from prefs. It is ignored on screens without the home toolbar.
     */
    public void refreshSelectLocaton() {
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.tlb_newHome);
            TextView tvLocation = toolbar.findViewById(R.id.tv_location);

            tvLocation.setText(underlineText());
        } catch (Exception ignore) {
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The new province and city are saved only when both are
     * non-empty, so a partial result keeps the old choice.
     */
    ActivityResultLauncher<Intent> cityActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        String prov = data.getStringExtra("province");
                        String loc = data.getStringExtra("city");

                        if (prov != null && !prov.isEmpty() && loc != null && !loc.isEmpty()) {
                            prefs.setStringPref("selectedProv", prov);
                            prefs.setStringPref("selectedCity", loc);
                        }
                    }
                }
            });


    /**
     * Lets validatePhone hand its result back from the worker thread.
     */
    private interface IValidatePhoneListener {
        void isValid(boolean isValid);
    }

    /**
     * Uses the same name for both the screen name and the screen class parameters. Errors are
     * ignored so that logging never breaks the screen.
     */
    public void logScreen(String screeName) {

        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screeName);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screeName);

            if (firebaseAnalytics == null)
                firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignore) {
        }
    }

    public void getConfigurationsService() {

        try {
            // The list is saved only when non-null. Failures, including a null loader caught by
            // the try, leave the previously saved configurations in place.
            loader.configurations("37", Build.VERSION.RELEASE, "4.21.0", new UbikaResponseList<Configurations>() {
                @Override
                public void onResponse(List<Configurations> elements) {
                    if (elements != null)
                        prefs.setConfigurations(elements);
                }

                @Override
                public void onFail(BaseResponse error) {

                }
            });
        } catch (Exception ignore) {
        }

    }


}
