/*
 * Runs the home screen: it feeds the view model's coupon and banner streams into three banner
 * pagers, a coupon list and an embedded shop web view, and sends taps on cards, banners and
 * dialogs to other screens. onViewCreated calls initViews to build the views and then setObservers
 * to subscribe to the view model. onResume asks the view model to reload and restarts auto-scroll;
 * onStop cancels it. Two static java.util.Timer fields advance the pagers every 5 seconds by
 * posting to a Handler, sharing page-index fields with the pager listeners. Values in prefs such
 * as doHaveCoupons, selectedProv, selectedCity and showComprasOnline carry state between the
 * methods and across screen creations.
 */
package com.prirevio.laanonimaplus.home.homeFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prirevio.common.EventJavaObserver;
import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.BaseFragment;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.LAApplication;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.catalogAndOffice.Location;
import com.prirevio.laanonimaplus.catalogAndOffice.ProvinceLocalityParser;
import com.prirevio.laanonimaplus.catalogAndOffice.SearchCityActivity;
import com.prirevio.laanonimaplus.entities.BannerActionLocal;
import com.prirevio.laanonimaplus.entities.PromotionsLocal;
import com.prirevio.laanonimaplus.genericWebviewScreen.GenericWebviewActivity;
import com.prirevio.laanonimaplus.home.CouponsInfoSingleton;
import com.prirevio.laanonimaplus.home.GetCouponsResults;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.home.promotionsViews.benefits.BenefitDetailActivity;
import com.prirevio.laanonimaplus.home.promotionsViews.benefits.NewHomeBenefitsVPAdapter;
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.CouponsAdapter;
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.CouponsScreensAdapter;
import com.prirevio.laanonimaplus.home.promotionsViews.smallBanners.SmallBannersAdapter;
import com.prirevio.laanonimaplus.home.promotionsViews.xSmallBanners.XSmallBannerAdapter;
import com.prirevio.laanonimaplus.myPurchases.MyPurchasesActivity;
import com.prirevio.laanonimaplus.pricesScanner.PricesScannerActivity;
import com.prirevio.laanonimaplus.savings.SavingsActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla.InsuranceActivity;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.Intefaces.IPromotionClickListener;
import com.prirevio.laanonimaplus.utils.NewDialogManager;
import com.prirevio.laanonimaplus.webViewWithSelector.WebViewWithSelectorActivityNavigation;
import com.prirevio.ubika.network.UbikaLoader;
import com.prirevio.ubika.network.models.Coupon;
import com.prirevio.ubika.network.models.Promotions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for the promotion adapters through IPromotionClickListener, and for
 * every tappable card on the screen and in the more-options dialog through View.OnClickListener,
 * so all routing happens in onPromotionClick and onClick.
 */
public class HomeFragment extends BaseFragment implements IPromotionClickListener, View.OnClickListener {

    /**
     * Request code sent with startActivityForResult whenever a promotion opens
     * BenefitDetailActivity.
     */
    private static final int REQ_CODE_PROMOTION_DETAIL = 1;

    /**
     * Shown while coupons are waiting to be activated and hidden when the doHaveCoupons pref is
     * true; initViews restores it from that pref.
     */
    private CardView cvActivateCoupons;
    /**
     * Shown in place of the coupon list when the coupons stream delivers anything other than
     * CouponsContent.
     */
    private ConstraintLayout tvEmptyCoupons;

    /**
     * Created in onViewCreated; the observers create it again if it is null before they show a
     * popup.
     */
    private NewDialogManager dialog;


    /**
     * Set by the two-argument constructor, or taken from requireActivity in onResume when the
     * no-argument constructor was used.
     */
    private BaseActivity baseActivity;
    private ViewPager vpBenefits;

    private NewHomeBenefitsVPAdapter adapter;
    /**
     * Backing list for the benefits pager. The banners observer clears and refills it in place,
     * and its size sets where timerOn wraps back to page 0.
     */
    private ArrayList<Promotions> bannersArray= new ArrayList<>();
    /**
     * Shared by reference with couponAdapter, so it is only changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<Coupon> couponsArray = new ArrayList<>();
    private CouponsAdapter couponAdapter;

    /**
     * Static, so it is shared by every instance of this fragment. A null value means no
     * auto-advance is scheduled, and timerOn checks this so it never schedules a second one.
     */
    private static Timer timer;

    /**
     * Index of the visible benefits page. The pager listener writes it and the timer runnable
     * advances it.
     */
    private int currentPage = 0;
    /**
     * Wait in milliseconds before the first automatic page change, and PERIOD_MS is the wait
     * between later changes; both timers use them.
     */
    private final long DELAY_MS = 5000;
    private final long PERIOD_MS = 5000;


    private SmallBannersAdapter smallBannersAdapter;

    private ViewPager smallBannerViewPager;

    /**
     * Backing list shared with smallBannersAdapter; it is only replaced in place by the
     * small-banner observer.
     */
    private ArrayList<Promotions> smallBannerItems = new ArrayList<>();


    /**
     * Same null-means-idle rule as timer, but for the small-banner pager.
     */
    private static Timer timerBannerSmall;
    private int currentPageBannerSmall = 0;


    private ViewPager xSmallBannerViewPager;
    private XSmallBannerAdapter xSmallBannerAdapter;

    /**
     * After each update it holds at most one promotion, because the observer clears it and adds
     * only the first element of the list.
     */
    private ArrayList<Promotions> xSmallBannerItems = new ArrayList<>();


    private RecyclerView rv_coupons;
    private ConstraintLayout cl_compras_online;
    private WebView onlineShop;

    /**
     * Application context set in onCreateView, used for strings, drawables and the intents built
     * in onPromotionClick.
     */
    private Context ctx;

    /**
     * Created once in initViews; showMoreOptionsDialog sets its content and listeners each time it
     * opens.
     */
    private Dialog dialogMoreOptions;
    private HomeNavigationActivity homeNavigationActivity;
    private HomeFragmentViewModel viewModel;
    private UbikaLoader loader;
    private CardView defaultBanner;

    /**
     * Stores the host activity so onViewCreated can use baseActivity before onResume would fill it
     * in.
     */
    public HomeFragment(BaseActivity baseActivity, UbikaLoader loader) {
        this.baseActivity = baseActivity;
        this.loader = loader;
    }

    /**
     * Android recreates fragments through a no-argument constructor; in that case baseActivity
     * stays null until onResume assigns it.
     */
    public HomeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the application context, not the activity, so resources read through ctx do not
        // depend on the activity.
        ctx = LAApplication.getAppContext();
        // Scoping the view model to this fragment keeps it alive while the fragment's view is
        // destroyed and rebuilt.
        viewModel =new ViewModelProvider(this).get(HomeFragmentViewModel.class);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The whole setup runs inside a try whose catch ignores every exception, so a failure at
        // any step silently skips the steps after it.
        try {
            logScreen(getClass().getSimpleName());
            // initViews has to run before setObservers, because the observer callbacks use the
            // views, adapters and lists that initViews assigns.
            initViews(view);
            dialog = new NewDialogManager(requireActivity());
            setObservers();

            // On first login this logs the event once and then sets the pref to the "don't show"
            // string, so later view creations skip this branch.
            if (prefs.getFirstTimeLog().equals(ctx.getString(R.string.mostrar_inApp_messaging))){
                logEvents("s_loginUserFirstTime");
                prefs.setFirstTimeLog(ctx.getString(R.string.noMostrar_inApp_messaging));
            }


            //si el usuario no tiene una localidad seleccionada al momento de llegar a la pantalla home,
            //un dialog le pedirá que seleccione una.
            if (!(new ProvinceLocalityParser().currentUserHaveLaLocation())) {
                // With no location chosen, a dialog that cannot be cancelled asks for one;
                // otherwise the session's province and locality are copied into prefs.
                callSelectLocation();
            } else if (prefs.getUserSession() != null) {
                // Copies province and locality from the session attributes into selectedProv and
                // selectedCity, which setComprasOnline reads to choose the shop page.
                prefs.setStringPref("selectedProv", prefs.getUserSession().getAttr(Constants.ATTR.PROV.getValue()).toString());
                prefs.setStringPref("selectedCity", prefs.getUserSession().getAttr(Constants.ATTR.LOC.getValue()).toString());


                // Setting the pref to the "show" string makes refreshComprasOnline, two lines
                // below, load the shop web view.
                prefs.setStringPref("showComprasOnline", getString(R.string.mostrar_Compras_Online));
                baseActivity.refreshSelectLocaton();
                refreshComprasOnline();
            }


        } catch (Exception ignored) {
        }
    }

    /**
     * Subscribes to six view-model streams, each tied to getViewLifecycleOwner so callbacks stop
     * when the view is destroyed. Every callback first hides the progress indicator.
     */
    private void setObservers() {

        // A null result hides the activate card. A non-null result always reloads coupons, and its
        // value chooses between the activate popup or card (true) and enabling the bottom bar with
        // the card hidden (false).
        viewModel.getHaveCoupons().observe(getViewLifecycleOwner(), new EventJavaObserver<>((data)-> {
            hideProgress();
            if (data!=null) {
                viewModel.loadCoupons();
                if (data) {
                    CouponsInfoSingleton.INSTANCE.clearLastUpdate();
                    // PREF_DO_HAVE_COUPON_ONE_TIME acts as a one-shot flag: showNewCouponsDialog
                    // sets it to false, so the popup appears only while it is true; later results
                    // show the card instead.
                    boolean showTicketPopUp = prefs.getBoolPref("PREF_DO_HAVE_COUPON_ONE_TIME");
                    if (showTicketPopUp) {
                        if (dialog == null) {
                            dialog = new NewDialogManager(requireActivity());
                        }
                        showNewCouponsDialog();
                    } else {
                        // doHaveCoupons false means the activate card should be visible. initViews
                        // reads the same pref to restore the card's visibility on the next
                        // creation.
                        prefs.setBoolPref("doHaveCoupons", false);
                        cvActivateCoupons.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Passing true enables the host's bottom bar through swtichBottomNavigation.
                    swtichBottomNavigation(true);
                    prefs.setBoolPref("doHaveCoupons", true);
                    cvActivateCoupons.setVisibility(View.GONE);
                }
            } else {
                prefs.setBoolPref("doHaveCoupons", true);
                cvActivateCoupons.setVisibility(View.GONE);
            }
        }));


        // The result of activateAllCoupons: true reloads banners and coupons and shows the success
        // popup, false shows the retry popup. A null result only hides progress.
        viewModel.getActivationSuccess().observe(getViewLifecycleOwner(),new EventJavaObserver<>((data)-> {
            hideProgress();
            if (data != null) {
                if (dialog == null) {
                    dialog = new NewDialogManager(requireActivity());
                }
                if (data) {
                    viewModel.getBannersAndCoupons();
                    showCouponsActivatedDialog();
                } else {
                    showRetryActivateCoupons();
                }
            }
        }));

        // Only a CouponsContent result fills the list; any other result shows the empty state and
        // hides the activate card.
        viewModel.getAdapterCouponsContent().observe(getViewLifecycleOwner(), new EventJavaObserver<>((adapterContent -> {
            hideProgress();
            if (adapterContent instanceof GetCouponsResults.CouponsContent) {
                rv_coupons.setVisibility(View.VISIBLE);
                tvEmptyCoupons.setVisibility(View.GONE);
                couponsArray.clear();
                // The list is refilled in place with the output of viewModel.getFirstTen, so
                // couponAdapter's reference to couponsArray stays valid.
                couponsArray.addAll(viewModel.getFirstTen(((GetCouponsResults.CouponsContent)adapterContent).getCoupons()));
                couponAdapter.notifyDataSetChanged();
            }else{
                rv_coupons.setVisibility(View.INVISIBLE);
                prefs.setBoolPref("doHaveCoupons", true);
                cvActivateCoupons.setVisibility(View.GONE);
                tvEmptyCoupons.setVisibility(View.VISIBLE);
            }
        })));

        // Both timers are stopped before the banner data is swapped. A non-empty list installs a
        // new adapter and restarts the timers through resume; an empty list shows defaultBanner
        // and leaves the timers stopped.
        viewModel.getAdapterBannersContent().observe(getViewLifecycleOwner(), new EventJavaObserver<>(list-> {
            hideProgress();
            stop();
            if (list.size() > 0) {
                vpBenefits.setVisibility(View.VISIBLE);
                defaultBanner.setVisibility(View.GONE);
                bannersArray.clear();
                bannersArray.addAll(list);
                //Refresh viewpager con la nueva lista
                vpBenefits.destroyDrawingCache();
                // Clearing the adapter first makes the pager drop its current pages before the new
                // adapter, built over the refilled bannersArray, is attached.
                vpBenefits.setAdapter(null);
                vpBenefits.setAdapter(new NewHomeBenefitsVPAdapter(LAApplication.getAppContext(), bannersArray, this));
                adapter.notifyDataSetChanged();
                // Each timer starts only when its field is null, and stop() above has just ensured
                // that.
                resume();
            } else {
                vpBenefits.setVisibility(View.INVISIBLE);
                defaultBanner.setVisibility(View.VISIBLE);
            }
        }));


        // The small-banner items are replaced in place; the pager is hidden when the list is
        // empty. This stream does not touch the timers.
        viewModel.getSmallBannerContent().observe(getViewLifecycleOwner(), new EventJavaObserver<>( list-> {
            hideProgress();
            if (list.size() > 0) {
                smallBannerViewPager.setVisibility(View.VISIBLE);
                smallBannerItems.clear();
                smallBannerItems.addAll(list);
                smallBannersAdapter.notifyDataSetChanged();
            } else {
                smallBannerViewPager.setVisibility(View.GONE);
            }
        }));

        // Only the first promotion is kept, so the extra-small pager shows a single page even when
        // the list holds more.
        viewModel.getXSmallBannerContent().observe(getViewLifecycleOwner(), new EventJavaObserver<>(list -> {
            hideProgress();
            if (list.size() > 0) {
                xSmallBannerViewPager.setVisibility(View.VISIBLE);
                xSmallBannerItems.clear();
                xSmallBannerItems.add(list.get(0));
                xSmallBannerAdapter.notifyDataSetChanged();

            } else {
                xSmallBannerViewPager.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Finds the views, attaches listeners and adapters, sets initial visibility from prefs, and
     * starts the benefits and small-banner timers. currentPage is reset so auto-advance starts
     * from the first page.
     */
    private void initViews(@NonNull View view) {
        currentPage = 0;
        cvActivateCoupons = view.findViewById(R.id.cvActivateCoupons);
        // Shows progress, clears the coupons singleton's last update, and asks the view model to
        // activate; the outcome comes back through getActivationSuccess.
        cvActivateCoupons.setOnClickListener(v -> {
            showProgress();
            logEvents("click_button_activate_all_coupons_home");
            CouponsInfoSingleton.INSTANCE.clearLastUpdate();
            viewModel.activateAllCoupons();
        });
        if (prefs.getBoolPref("doHaveCoupons"))
            cvActivateCoupons.setVisibility(View.GONE);
        else
            cvActivateCoupons.setVisibility(View.VISIBLE);
        // A single Dialog object is reused for every opening of the more-options menu.
        dialogMoreOptions = new Dialog(requireActivity());
        smallBannerViewPager = view.findViewById(R.id.smallBannerPager);
        xSmallBannerViewPager = view.findViewById(R.id.xSmallBannerPager);
        smallBannersAdapter = new SmallBannersAdapter(smallBannerItems, this);
        xSmallBannerAdapter = new XSmallBannerAdapter(xSmallBannerItems,this);

        //Padding para ver los costados
        smallBannerViewPager.setPadding(32,0,32,0);
        // setPadding and setPageMargin take raw pixels, so pages sit 16 px apart inside 32 px of
        // side padding, whatever the screen density.
        smallBannerViewPager.setPageMargin(16);
        // Without this the neighbouring pages would be clipped at the padding, and the sides the
        // padding leaves room for would stay empty.
        smallBannerViewPager.setClipToPadding(false);
        smallBannerViewPager.setAdapter(smallBannersAdapter);
        xSmallBannerViewPager.setAdapter(xSmallBannerAdapter);

        vpBenefits = view.findViewById(R.id.vpHome_home);
        vpBenefits.setPadding(32,0,32,0);
        vpBenefits.setPageMargin(16);
        vpBenefits.setClipToPadding(false);

        defaultBanner = view.findViewById(R.id.default_banner);
        cl_compras_online = view.findViewById(R.id.cl_compras_online);
        view.findViewById(R.id.cl_purchases).setOnClickListener(this);
        view.findViewById(R.id.cl_coupons_home).setOnClickListener(this);
        onlineShop = view.findViewById(R.id.wb_CompraOnline);
        // JavaScript, zoom, a wide viewport and overview mode let the shop page run its scripts
        // and fit the view's width.
        onlineShop.getSettings().setJavaScriptEnabled(true);
        onlineShop.getSettings().setSupportZoom(true);
        onlineShop.isHorizontalScrollBarEnabled();
        onlineShop.isScrollbarFadingEnabled();
        onlineShop.getSettings().setUseWideViewPort(true);
        onlineShop.getSettings().setLoadWithOverviewMode(true);

        // Every navigation inside the web view is logged. A non-empty URL is handed to an external
        // ACTION_VIEW activity and returns true, so the web view does not load it. An empty URL
        // returns false and the web view handles it.
        onlineShop.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                logEvents("click_laol_producto");
                if (!url.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    requireActivity().startActivity(intent);
                    return true;
                } else {
                    return false;
                }

            }

        });
        // The null check comes first because equals is called on the pref value; only the "show"
        // string loads the shop page here.
        if (prefs.getStringPref("showComprasOnline") != null) {
            if (prefs.getStringPref("showComprasOnline").equals(requireContext().getString(R.string.mostrar_Compras_Online))) {
                setComprasOnline();
            }
        }

        //Coupons
        rv_coupons = view.findViewById(R.id.rv_Coupons);
        rv_coupons.setHasFixedSize(true);
        // The adapter shares couponsArray, which the coupons observer fills later.
        couponAdapter = new CouponsAdapter(couponsArray, CouponsScreensAdapter.HOME);
        rv_coupons.setAdapter(couponAdapter);

        view.findViewById(R.id.cl_price_scanner_home).setOnClickListener(this);
        // Runs after the scanner card gets its listener, and decides whether that card or the
        // coupons card is visible.
        checkFeatureScanner(view);

        view.findViewById(R.id.cl_tecnohogar).setOnClickListener(this);
        view.findViewById(R.id.cl_card).setOnClickListener(this);
        view.findViewById(R.id.cl_more_options).setOnClickListener(this);
        view.findViewById(R.id.cl_catalog).setOnClickListener(this);
        tvEmptyCoupons = view.findViewById(R.id.tvEmptyCoupons);

        view.findViewById(R.id.btn_choose_location_home).setOnClickListener(this);


        // Both calls start their auto-advance timers at once; the extra-small pager has no timer.
        startBannersAdapter();
        startSmallBannerAdapter();
    }

    /**
     * Any exception while reading the locality counts as scanner inactive. When active, the
     * scanner card replaces the coupons card and the new-feature label shows. Otherwise the label
     * is INVISIBLE, so it keeps its space in the layout.
     */
    private void checkFeatureScanner(@NonNull View view) {
        boolean isActive;
        try {
            isActive = new ProvinceLocalityParser().getLocality().getFeatureScanner();
        } catch (Exception ignored) {
            isActive = false;
        }
        if(isActive){
            view.findViewById(R.id.cl_price_scanner_home).setVisibility(View.VISIBLE);
            view.findViewById(R.id.cl_coupons_home).setVisibility(View.GONE);
            view.findViewById(R.id.tv_new_feature_home).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.cl_coupons_home).setVisibility(View.VISIBLE);
            view.findViewById(R.id.cl_price_scanner_home).setVisibility(View.GONE);
            view.findViewById(R.id.tv_new_feature_home).setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Hides cl_compras_online, shows the web view, and loads one of three shop pages chosen from
     * the selectedProv and selectedCity prefs. The map links an uppercase province name to its
     * string-array resource of cities.
     */
    private void setComprasOnline() {
        String selectedCity = prefs.getStringPref("selectedCity");
        cl_compras_online.setVisibility(View.GONE);
        onlineShop.setVisibility(View.VISIBLE);
        Map<String, String[]> laolCities = new HashMap<>();
        laolCities.put("SANTA CRUZ", getResources().getStringArray(R.array.laolSantaCruz));
        laolCities.put("CHUBUT", getResources().getStringArray(R.array.laolChubut));
        laolCities.put("NEUQUEN", getResources().getStringArray(R.array.laolNeuquen));
        laolCities.put("RIO NEGRO", getResources().getStringArray(R.array.laolRioNegro));
        // equalsIgnoreCase makes the lowercasing of the constant irrelevant, so any casing of the
        // stored province matches this first branch.
        if (prefs.getStringPref("selectedProv").equalsIgnoreCase("TIERRA DEL FUEGO".toLowerCase())) {
            onlineShop.loadUrl("https://www.shop.example/promo/solocarruseltdf/");
        } else if (laolCities.containsKey(prefs.getStringPref("selectedProv")) && containsIgnoreCase(laolCities.get(prefs.getStringPref("selectedProv")), selectedCity)) {
            onlineShop.loadUrl("https://www.shop.example/promo/solocarruselelectro/");
        } else {
            onlineShop.loadUrl("https://www.shop.example/promo/solocarrusel/");
        }
    }

    /**
     * A linear scan that returns true on the first case-insensitive match. An empty array returns
     * false, and a null city throws at toLowerCase.
     */
    private boolean containsIgnoreCase(String[] cities, String city) {
        for (String item : cities) {
            if (item.equalsIgnoreCase(city.toLowerCase())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Attaches the benefits adapter and a listener that tracks the current page and restarts the
     * timer when the user starts dragging, then starts the timer.
     */
    private void startBannersAdapter() {

        adapter = new NewHomeBenefitsVPAdapter(requireActivity(), bannersArray, this);
        vpBenefits.setAdapter(adapter);

        vpBenefits.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // During a drag this reports the leftmost visible page, so currentPage follows the
                // finger and the next automatic step continues from there.
                currentPage = i;
            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING. Calling timerOn here restarts
                // auto-advance after onPromotionLongClick stopped it, and does nothing while a
                // timer already exists.
                if(i == 1) {
                    timerOn();
                }
            }
        });

        //Cuando llegue al final reiniciamos el contador en la ultima imagen para que vuelva a la primera.
        timerOn();
    }

    /**
     * Same listener and timer pattern as startBannersAdapter, applied to the small-banner pager
     * and currentPageBannerSmall.
     */
    private void startSmallBannerAdapter() {
        //timerSmall Banner Small
        smallBannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                currentPageBannerSmall = i;
            }

            @Override
            public void onPageSelected(int i) {
                currentPageBannerSmall = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if(i == 1) {
                    timerOnSmallBanner();
                }
            }
        });

        //Cuando llegue al final reiniciamos el contador en la ultima imagen para que vuelva a la primera.
        timerOnSmallBanner();
    }


    /**
     * Método para parar el timer
     */
    private void stopTimer(){
        // The field is set to null because a cancelled java.util.Timer cannot accept new tasks;
        // timerOn needs null to create a fresh one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Método para empezar el viewpager por un tiempo fijo de 5 segundos
     */
    public void timerOn(){
        // Keeps a single schedule: a second call while a timer exists would otherwise double the
        // page-change rate.
        if (timer != null) {
            return;
        }

        // new Handler() binds to the looper of the calling thread. The TimerTask runs on the
        // Timer's own thread, so it posts update here instead of moving the pager directly.
        final Handler handler = new Handler();
        final Runnable update = () -> {
            // Wraps to page 0 after the last page: with 3 banners the pages go 0→1→2→0. Exceptions
            // are swallowed so a failing step does not escape the posted runnable.
            try {
                // this will make ViewPager to move to next page
                    if (currentPage == bannersArray.size()-1){
                        currentPage = 0;
                    }else {
                        currentPage++;
                    }

                vpBenefits.setCurrentItem(currentPage, true);
            }catch (Exception ignored){

            }
        };

        //Quick Fix para setearle un tiempo determinado al timer
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run()
            {
                // this will run the runnable on main thread
                handler.post(update);
            }
        };
        // Fixed-delay scheduling: the first step comes 5000 ms after this call and each later step
        // about 5000 ms after the previous one.
        timer.schedule(task, DELAY_MS, PERIOD_MS);
    }

    private void stopTimerSmallBanner() {
        if (timerBannerSmall != null) {
            timerBannerSmall.cancel();
            timerBannerSmall = null;
        }
    }

    /**
     * Mirrors timerOn for the small-banner pager, wrapping at smallBannerItems.size() - 1 and
     * using the same 5000 ms delay and period.
     */
    public void timerOnSmallBanner() {
        if (timerBannerSmall != null) {
            return;
        }

        final Handler handler = new Handler();
        final Runnable update = () -> {
            try {
                // this will make ViewPager to move to next page
                if (currentPageBannerSmall == smallBannerItems.size()-1){
                    currentPageBannerSmall = 0;
                }else {
                    currentPageBannerSmall++;
                }

                smallBannerViewPager.setCurrentItem(currentPageBannerSmall, true);

            }catch (Exception ignored){

            }
        };

        //Quick Fix para setearle un tiempo determinado al timer
        timerBannerSmall = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run()
            {
                // this will run the runnable on main thread
                handler.post(update);
            }
        };
        timerBannerSmall.schedule(task, DELAY_MS, PERIOD_MS);

    }

    /**
     * A banner that isViewModel.isTlaBanner accepts runs the host's runTla. An APP action opens
     * the screen named by its value, and a URL action opens a valid link. Any other action, or no
     * action at all, opens BenefitDetailActivity with the promotion as the "Promotion" extra. An
     * APP value not in the list does nothing.
     */
    @Override
    public void onPromotionClick(Promotions promotion) {
        // Built up front but used only by the branches that open the detail screen.
        Intent intent = new Intent(getActivity(), BenefitDetailActivity.class);
        if (viewModel.isTlaBanner(promotion)) {
                baseActivity.runTla();
        }
        else if(promotion.getBannerAction() != null){
            // The action and value are copied into local entities so the promotion can travel as
            // an Intent extra to the detail screen.
            BannerActionLocal bannerActionLoc = new BannerActionLocal(
                    promotion.getBannerAction().getAction(),
                    promotion.getBannerAction().getValue()
            );

            PromotionsLocal promotionsLocal = new PromotionsLocal(
                    promotion.getId(),
                    promotion.getName(),
                    promotion.getDescription(),
                    promotion.getHighlightlevel(),
                    promotion.getValue(),
                    promotion.getSmallimage(),
                    promotion.getBigimage(),
                    promotion.getHighlightfullimage(),
                    promotion.getHighlighthalfimage(),
                    promotion.getFulldescription(),
                    promotion.getDateTo(),
                    promotion.getLegal(),
                    promotion.getPriority(),
                    promotion.getVenuesnumber(),
                    bannerActionLoc
            );

            switch (promotion.getBannerAction().getAction()) {
                case "APP":
                    switch (promotion.getBannerAction().getValue()) {
                        case "AHORROS":
                            startActivity(new Intent(ctx, SavingsActivity.class));
                            break;
                        case "CATALOG":
                            startActivity(baseActivity.goToCatalog());
                            break;
                        case "ASISTENTE":
                            startActivity(new Intent(ctx, ChatBotActivity.class));
                            break;
                        case "COMPRAS":
                            startActivity(new Intent(ctx, MyPurchasesActivity.class));
                            break;
                        case "ONBOARDING":
                            // The DeepLink extra tells TLAHomeActivity it was opened from a banner
                            // and not from its menu card.
                            Intent intentTla = new Intent(getActivity(), TLAHomeActivity.class);
                            intentTla.putExtra("DeepLink", true);
                            startActivity(intentTla);
                            break;
                        case "SEGUROS":
                            startActivity(new Intent(getActivity(), InsuranceActivity.class));
                            break;
                        case "SORTEOS":
                            baseActivity.loadAutoLoginEasyPromos(false);
                            break;
                    }
                    break;
                case "URL":
                    // A string that URLUtil rejects is ignored without feedback.
                    if (URLUtil.isValidUrl(promotion.getBannerAction().getValue())) {
                        Uri webpage = Uri.parse(promotion.getBannerAction().getValue());
                        startActivity(new Intent(Intent.ACTION_VIEW, webpage));
                    }
                    break;
                default:
                    intent.putExtra("Promotion", promotionsLocal);
                    startActivityForResult(intent,REQ_CODE_PROMOTION_DETAIL);
                    break;
            }
        }else{
            // The same copy as above, but with a null banner action, since the promotion has none.
            PromotionsLocal promotionsLocal = new PromotionsLocal(
                    promotion.getId(),
                    promotion.getName(),
                    promotion.getDescription(),
                    promotion.getHighlightlevel(),
                    promotion.getValue(),
                    promotion.getSmallimage(),
                    promotion.getBigimage(),
                    promotion.getHighlightfullimage(),
                    promotion.getHighlighthalfimage(),
                    promotion.getFulldescription(),
                    promotion.getDateTo(),
                    promotion.getLegal(),
                    promotion.getPriority(),
                    promotion.getVenuesnumber(),
                    null
            );

            intent.putExtra("Promotion", promotionsLocal);
            startActivityForResult(intent,REQ_CODE_PROMOTION_DETAIL);
        }
    }

    /**
     * Stops both auto-advance timers so a pressed banner stays in place; the next drag on a pager
     * restarts that pager's timer through its listener.
     */
    @Override
    public void onPromotionLongClick(Promotions promotion) {
        //Quick fix para limpiar el handler del banner
        stopTimer();
        stopTimerSmallBanner();
    }

    /**
     * stop and resume act together on both timers; the banners observer and the lifecycle methods
     * use them as a pair.
     */
    public void stop() {
        stopTimer();
        stopTimerSmallBanner();
    }
    public void resume(){
        timerOn();
        timerOnSmallBanner();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A non-null adapter shows initViews got as far as startBannersAdapter, which is where the
        // timers are first started.
        if (adapter != null) {
           stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts both timers, each only if it is not already running.
        resume();
        // Fills baseActivity when the fragment came from the no-argument constructor; the calls
        // below need it.
        if (baseActivity == null)
            baseActivity = (BaseActivity) requireActivity();

        baseActivity.refreshSelectLocaton();
        refreshComprasOnline();
        // Every resume reloads coupon status, banners and coupons; the results arrive through the
        // observers set in setObservers.
        viewModel.checkNewCoupons();
        viewModel.getBannersAndCoupons();
        hideProgress();
        // getView() is non-null here because onResume runs after onViewCreated.
        checkFeatureScanner(getView());
    }

    /**
     * Reloads the shop page only when the pref holds the "show" string, picking up any province or
     * city change made while away.
     */
    private void refreshComprasOnline() {
        if (prefs.getStringPref("showComprasOnline").equals(baseActivity.getString(R.string.mostrar_Compras_Online))) {
            setComprasOnline();
        }
    }

    /**
     * The postal-code suffix is built before the switch, and only the tecnohogar link uses it; a
     * postal code of 1234 gives "&cp=1234", while an empty one adds nothing.
     */
    @Override
    public void onClick(@NonNull View view) {
        String postalCodeParam = "";
        Location locality = new ProvinceLocalityParser().getLocality();
        if (locality != null && !locality.getPostalCode().isEmpty())
            postalCodeParam = "&cp=" + locality.getPostalCode();

        Uri webpage;
        // One switch serves both the home-screen cards and the more-options dialog.
        // hideMoreOptionsDialog does nothing when the dialog is closed, so shared ids such as
        // cl_catalog and cl_card behave the same from either place.
        switch (view.getId()) {
            case R.id.btn_choose_location_home:
                logEvents("Home_Select_Location");
                baseActivity.requestSelectLocaton();
                break;

            case R.id.iv_close_more_options:
                logEvents("Home_close_pop_up_select_city");
                hideMoreOptionsDialog();
                break;

            case R.id.cl_easyPromos:
                logEvents("Home_EasyPromos");
                baseActivity.loadAutoLoginEasyPromos(false);
                hideMoreOptionsDialog();
                break;

            case R.id.cl_price_scanner_home:
                startActivity(new Intent(requireActivity(), PricesScannerActivity.class));
                break;

            case R.id.cl_back:
                logEvents("Home_Banking_Promotions");
                Intent intent = new Intent(requireActivity(), GenericWebviewActivity.class);
                intent.putExtra("seguro", getString(R.string.title_webview_banking_promotions));
                // The destination URL comes from the stored configuration, not from a constant
                // here.
                intent.putExtra("url", prefs.getConfig(Constants.CONFIGURATION.URL_TO_BANKING_PROMOTIONS));
                intent.putExtra("loading", false);
                startActivity(intent);
                hideMoreOptionsDialog();
                break;

            case R.id.cl_market:
                logEvents("Home_Laolfood");
                webpage = Uri.parse("https://market.shop.example/?utm_source=Plus&utm_medium=Home&utm_campaign=App");
                startActivity(new Intent(Intent.ACTION_VIEW, webpage));
                hideMoreOptionsDialog();
                break;

            case R.id.cl_tecnohogar:
                logEvents("Home_Laoltecno");
                webpage = Uri.parse("https://www.shop.example/?utm_source=plus&utm_medium=app&utm_content=home" + postalCodeParam);
                startActivity(new Intent(Intent.ACTION_VIEW, webpage));
                hideMoreOptionsDialog();
                break;

            case R.id.cl_savings:
                logEvents("Home_misahorros");
                startActivity(new Intent(baseActivity, SavingsActivity.class));
                hideMoreOptionsDialog();
                break;

            case R.id.cl_catalog:
                logEvents("Home_Catalogos");
                startActivity(baseActivity.goToCatalog());
                hideMoreOptionsDialog();
                break;

            case R.id.cl_quota:
                logEvents("Home_Installment_Plan");
                startActivity(new Intent(requireActivity(), WebViewWithSelectorActivityNavigation.class));
                hideMoreOptionsDialog();
                break;

            case R.id.cl_branchOffices:
                logEvents("Home_Sucursales");
                Intent intentSuc = baseActivity.goToCatalog();
                intentSuc.putExtra("sucursal", true);
                startActivity(intentSuc);
                hideMoreOptionsDialog();
                break;

            case R.id.cl_card:
                logEvents("Home_TLA");
                startActivity(new Intent(baseActivity, TLAHomeActivity.class));
                hideMoreOptionsDialog();
                break;

            case R.id.cl_help_dialog:
                logEvents("Home_chatbot");
                Intent chatBot = new Intent(baseActivity, ChatBotActivity.class);
                chatBot.putExtra("chatBotLoggedIn", true);
                startActivity(chatBot);
                hideMoreOptionsDialog();
                break;

            case R.id.cl_more_options:
                logEvents("Home_VerMas");
                showMoreOptionsDialog();
                break;

            case R.id.cl_coupons_home:
            case R.id.cl_coupons_dialog:
                logEvents("Home_Coupons_Plus");
                // Both coupon card ids switch the host to menu index 1 instead of starting a new
                // activity.
                baseActivity.changeMenu(1);
                hideMoreOptionsDialog();
                break;

            case R.id.cl_purchases:
            case R.id.cl_my_purchases:
                logEvents("Home_My_Purchases");
                // If starting the purchases screen throws, a generic error is shown and the
                // exception goes no further.
                try {
                    startActivity(new Intent(requireActivity(),MyPurchasesActivity.class));
                    hideMoreOptionsDialog();
                }catch (Exception ignored){
                    showGenericError();
                }
                break;
        }
    }

    /**
     * The content view is set on every opening, so the thirteen listeners below are attached to
     * fresh views and all of them lead to onClick. A full-width window with a transparent
     * background leaves only the layout's own drawing visible.
     */
    private void showMoreOptionsDialog() {
        dialogMoreOptions.setContentView(R.layout.dialog_more_options);
        Window window = dialogMoreOptions.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogMoreOptions.findViewById(R.id.cl_savings).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.cl_catalog).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.cl_coupons_dialog).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.cl_branchOffices).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.cl_help_dialog).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.cl_card).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.cl_easyPromos).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.cl_market).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.cl_tecnohogar).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.iv_close_more_options).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.cl_back).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.cl_quota).setOnClickListener(this);
        dialogMoreOptions.findViewById(R.id.cl_my_purchases).setOnClickListener(this);
        dialogMoreOptions.show();
    }

    /**
     * The one-time flag is cleared first so the haveCoupons observer will not show this popup
     * again. One callback activates all coupons with progress shown; the other marks doHaveCoupons
     * false, shows the activate card and reloads coupons. Both re-enable the bottom bar.
     */
    public void showNewCouponsDialog(){
        prefs.setBoolPref("PREF_DO_HAVE_COUPON_ONE_TIME",false);
        logEvents("pop_up_activate_coupons");
        dialog.showPopUpCloseable(
                ctx.getString(R.string.title_activate_all_coupons),
                ctx.getString(R.string.sub_title_activate_all_coupons),
                ContextCompat.getDrawable(ctx, R.drawable.new_ticket),
                ctx.getString(R.string.button_activate_all_coupons), v -> {
                    dialog.dismiss();
                    showProgress();
                    logEvents("click_activate_all_coupons_home");
                    viewModel.activateAllCoupons();
                    swtichBottomNavigation(true);
                }, null, null, v -> {
                    dialog.dismiss();
                    prefs.setBoolPref("doHaveCoupons", false);
                    cvActivateCoupons.setVisibility(View.VISIBLE);
                    CouponsInfoSingleton.INSTANCE.clearLastUpdate();
                    viewModel.loadCoupons();
                    logEvents("click_pop_up_quit_coupons");
                    swtichBottomNavigation(true);
                }, null, false);
    }

    /**
     * On accept, the activate card is shown again with doHaveCoupons set to false, so the user can
     * retry from the home screen.
     */
    public void showRetryActivateCoupons() {
        dialog.showPopUpOneOption(ctx.getString(R.string.title_dialog_error_ativate_coupons),
                ctx.getString(R.string.body_dialog_error_activate_coupons),
                ContextCompat.getDrawable(ctx, R.drawable.pink_rounded_cross),
                ctx.getString(R.string.aceptar), v -> {
                    dialog.dismiss();
                    prefs.setBoolPref("doHaveCoupons", false);
                    cvActivateCoupons.setVisibility(View.VISIBLE);
                    logEvents("click_retry_activate_all_coupons_home");
                    swtichBottomNavigation(true);
                }, ctx.getResources().getColor(R.color.pinkLA), null, null, null, false);
    }

    /**
     * Does nothing when the dialog is missing or not showing, so onClick can call it for any card.
     */
    private void hideMoreOptionsDialog() {
        if (dialogMoreOptions != null && dialogMoreOptions.isShowing())
            dialogMoreOptions.dismiss();
    }

    /**
     * On confirm it sets doHaveCoupons to true, hides the activate card, and tells the host to
     * open "coupons". The cast requires the host activity to be a HomeNavigationActivity.
     */
    public void showCouponsActivatedDialog() {
        dialog.showPopUpOneOption(ctx.getString(R.string.title_coupons_are_activated),
                ctx.getString(R.string.body_coupons_are_activated),
                ContextCompat.getDrawable(ctx, R.drawable.check_la_pink),
                ctx.getString(R.string.button_coupons_are_activated), v -> {
                    prefs.setBoolPref("doHaveCoupons", true);
                    logEvents("click_all_coupons_are_activated_home");
                    dialog.dismiss();
                    swtichBottomNavigation(true);
                    ((HomeNavigationActivity) getActivity()).initFromMenu("coupons");
                    cvActivateCoupons.setVisibility(View.GONE);
                }, ctx.getResources().getColor(R.color.pinkLA), null, null, null, false);
    }

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. On RESULT_OK the province and city are stored only when
     * both are non-empty. Whatever the result code, coupons and banners are reloaded, so a
     * cancelled search still refreshes the screen.
     */
    ActivityResultLauncher<Intent> locationResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent i = result.getData();
                        String provActual = i.getStringExtra("province");
                        String locActual = i.getStringExtra("city");
                        //Setear la informacion, si es que vienen datos validos
                        if (provActual != null && !provActual.isEmpty() && locActual != null && !locActual.isEmpty()) {
                            prefs.setStringPref("selectedProv", provActual);
                            prefs.setStringPref("selectedCity", locActual);
                        }
                    }
                    viewModel.checkNewCoupons();
                    viewModel.getBannersAndCoupons();
                }
            });

    /**
     * The dialog cannot be cancelled, so back and outside taps leave it open; only its two buttons
     * close it. Choosing launches SearchCityActivity through locationResult, while closing only
     * checks for new coupons.
     */
    private void callSelectLocation() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_first_time_choose_location);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CardView chooseLocationButton = dialog.findViewById(R.id.btn_choose_location);
        ImageView closeButtom = dialog.findViewById(R.id.iv_close_choose_location);
        chooseLocationButton.setOnClickListener(v -> {
            Intent searchCityIntent = new Intent(requireContext(), SearchCityActivity.class);
            searchCityIntent.putExtra("changeTitleProvAndLoc", true);
            logEvents("pop_up_select_city_select");
            locationResult.launch(searchCityIntent);
            dialog.dismiss();
        });
        closeButtom.setOnClickListener(view -> {
            logEvents("pop_up_select_city_dismiss");
            dialog.dismiss();
            viewModel.checkNewCoupons();
        });
        dialog.show();
        hideProgress();
    }

    /**
     * getActivity() returns null once the fragment is detached, so the bar is changed only while a
     * host exists. The cast requires that host to be a HomeNavigationActivity.
     */
    private void swtichBottomNavigation(Boolean switchOrNot){
        homeNavigationActivity = (HomeNavigationActivity) getActivity();
        if (homeNavigationActivity != null){
            homeNavigationActivity.enableBottomBar(switchOrNot);
        }
    }
}
