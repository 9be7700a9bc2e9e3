/*
 * Holds direct references to the views of the fragment_home layout, so callers reach them through
 * typed fields instead of repeated id lookups. inflate turns the layout into a view tree and gives
 * its root to bind. bind fetches every required descendant by id in a fixed order and, only when
 * all are present, passes them to the private constructor. The first absent id ends the search and
 * is reported by name in a NullPointerException, so a returned binding holds no null field. The
 * fields mix containers, images, texts, a list, three pagers, a scroll view and a web view, and
 * nothing here sets their content or listeners.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.prirevio.laanonimaplus.R;

/**
 * Every field is final and set once by the constructor. Because the binding keeps references to
 * the views, anything that holds the binding also keeps the whole view tree reachable.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the layout root to that class;
   * callers get it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type is CardView, so bind must find a CardView under btn_choose_location_home. No
   * click listener is set on it in this class.
   */
  @NonNull
  public final CardView btnChooseLocationHome;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clCatalog;

  @NonNull
  public final ConstraintLayout clComprasOnline;

  @NonNull
  public final ConstraintLayout clCoupons;

  @NonNull
  public final ConstraintLayout clCouponsHome;

  /**
   * Typed LinearLayout although its name starts like the ConstraintLayout fields; the layout must
   * declare a LinearLayout under cl_functions.
   */
  @NonNull
  public final LinearLayout clFunctions;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clHeaderOnline;

  @NonNull
  public final ConstraintLayout clMoreOptions;

  @NonNull
  public final ConstraintLayout clPriceScannerHome;

  @NonNull
  public final ConstraintLayout clPurchases;

  @NonNull
  public final ConstraintLayout clTecnohogar;

  @NonNull
  public final CardView cvActivateCoupons;

  @NonNull
  public final CardView cvCategorias;

  @NonNull
  public final CardView defaultBanner;

  @NonNull
  public final FrameLayout flBgBlue;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ImageView ivComprasOnline;

  @NonNull
  public final ImageView ivCoupons;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final ImageView ivPriceScanner;

  @NonNull
  public final ImageView ivPuirchases;

  @NonNull
  public final ImageView ivTecnoHogar;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Only the RecyclerView reference is kept. Nothing in this class sets its adapter or layout
   * manager, so it shows no items until the caller does.
   */
  @NonNull
  public final RecyclerView rvCoupons;

  /**
   * The deprecation suppression is tied to the ViewPager type and is repeated on each ViewPager
   * field and on each ViewPager local in bind.
   */
  @NonNull
  @SuppressWarnings("deprecation")
  public final ViewPager smallBannerPager;

  @NonNull
  public final NestedScrollView svHome;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvCoupons;

  /**
   * Despite the tv prefix this is a ConstraintLayout, a container, so TextView methods are not
   * available on it.
   */
  @NonNull
  public final ConstraintLayout tvEmptyCoupons;

  @NonNull
  public final TextView tvMessageComprasOnline;

  @NonNull
  public final TextView tvMoreOptions;

  @NonNull
  public final TextView tvNewFeatureHome;

  @NonNull
  public final TextView tvPriceScanner;

  @NonNull
  public final TextView tvPurchases;

  @NonNull
  public final TextView tvTecnoHogar;

  @NonNull
  @SuppressWarnings("deprecation")
  public final ViewPager vpHomeHome;

  /**
   * Nothing in this class configures the WebView or loads a page into it.
   */
  @NonNull
  public final WebView wbCompraOnline;

  /**
   * The third ViewPager field; like the other two, it only references the pager and sets no
   * adapter.
   */
  @NonNull
  @SuppressWarnings("deprecation")
  public final ViewPager xSmallBannerPager;

  /**
   * Parameters must stay in the same order as the call in bind. Many share a type, so swapping two
   * ConstraintLayout, ImageView or TextView arguments still compiles but wires the wrong view to a
   * field.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnChooseLocationHome, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clCatalog, @NonNull ConstraintLayout clComprasOnline,
      @NonNull ConstraintLayout clCoupons, @NonNull ConstraintLayout clCouponsHome,
      @NonNull LinearLayout clFunctions, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clHeaderOnline, @NonNull ConstraintLayout clMoreOptions,
      @NonNull ConstraintLayout clPriceScannerHome, @NonNull ConstraintLayout clPurchases,
      @NonNull ConstraintLayout clTecnohogar, @NonNull CardView cvActivateCoupons,
      @NonNull CardView cvCategorias, @NonNull CardView defaultBanner,
      @NonNull FrameLayout flBgBlue, @NonNull ImageView ivBanner, @NonNull ImageView ivCard,
      @NonNull ImageView ivCatalog, @NonNull ImageView ivComprasOnline,
      @NonNull ImageView ivCoupons, @NonNull ImageView ivMoreOptions,
      @NonNull ImageView ivPriceScanner, @NonNull ImageView ivPuirchases,
      @NonNull ImageView ivTecnoHogar, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvCoupons, @NonNull ViewPager smallBannerPager,
      @NonNull NestedScrollView svHome, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView tvCard, @NonNull TextView tvCatalog, @NonNull TextView tvCoupons,
      @NonNull ConstraintLayout tvEmptyCoupons, @NonNull TextView tvMessageComprasOnline,
      @NonNull TextView tvMoreOptions, @NonNull TextView tvNewFeatureHome,
      @NonNull TextView tvPriceScanner, @NonNull TextView tvPurchases,
      @NonNull TextView tvTecnoHogar, @NonNull ViewPager vpHomeHome,
      @NonNull WebView wbCompraOnline, @NonNull ViewPager xSmallBannerPager) {
    // Plain assignments with no null checks; the @NonNull promise rests on bind having rejected
    // every missing view before this runs.
    this.rootView = rootView;
    this.btnChooseLocationHome = btnChooseLocationHome;
    this.clCard = clCard;
    this.clCatalog = clCatalog;
    this.clComprasOnline = clComprasOnline;
    this.clCoupons = clCoupons;
    this.clCouponsHome = clCouponsHome;
    this.clFunctions = clFunctions;
    this.clHeader = clHeader;
    this.clHeaderOnline = clHeaderOnline;
    this.clMoreOptions = clMoreOptions;
    this.clPriceScannerHome = clPriceScannerHome;
    this.clPurchases = clPurchases;
    this.clTecnohogar = clTecnohogar;
    this.cvActivateCoupons = cvActivateCoupons;
    this.cvCategorias = cvCategorias;
    this.defaultBanner = defaultBanner;
    this.flBgBlue = flBgBlue;
    this.ivBanner = ivBanner;
    this.ivCard = ivCard;
    this.ivCatalog = ivCatalog;
    this.ivComprasOnline = ivComprasOnline;
    this.ivCoupons = ivCoupons;
    this.ivMoreOptions = ivMoreOptions;
    this.ivPriceScanner = ivPriceScanner;
    this.ivPuirchases = ivPuirchases;
    this.ivTecnoHogar = ivTecnoHogar;
    this.linearLayout = linearLayout;
    this.rvCoupons = rvCoupons;
    this.smallBannerPager = smallBannerPager;
    this.svHome = svHome;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.tvCard = tvCard;
    this.tvCatalog = tvCatalog;
    this.tvCoupons = tvCoupons;
    this.tvEmptyCoupons = tvEmptyCoupons;
    this.tvMessageComprasOnline = tvMessageComprasOnline;
    this.tvMoreOptions = tvMoreOptions;
    this.tvNewFeatureHome = tvNewFeatureHome;
    this.tvPriceScanner = tvPriceScanner;
    this.tvPurchases = tvPurchases;
    this.tvTecnoHogar = tvTecnoHogar;
    this.vpHomeHome = vpHomeHome;
    this.wbCompraOnline = wbCompraOnline;
    this.xSmallBannerPager = xSmallBannerPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater, so a given parent only shapes layout parameters. The
    // addView below does the attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on a missing id the root is already inside the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A labelled block rather than a loop: each break skips the final return and lands at the
    // resource-name lookup below, with id still holding the failed id.
    missingId: {
      id = R.id.btn_choose_location_home;
      // findChildViewById looks through rootView's children and their subtrees, not rootView
      // itself, and returns null when no view carries the id.
      CardView btnChooseLocationHome = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLocationHome == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.cl_catalog;
      ConstraintLayout clCatalog = ViewBindings.findChildViewById(rootView, id);
      if (clCatalog == null) {
        break missingId;
      }

      id = R.id.cl_compras_online;
      ConstraintLayout clComprasOnline = ViewBindings.findChildViewById(rootView, id);
      if (clComprasOnline == null) {
        break missingId;
      }

      id = R.id.cl_coupons;
      ConstraintLayout clCoupons = ViewBindings.findChildViewById(rootView, id);
      if (clCoupons == null) {
        break missingId;
      }

      id = R.id.cl_coupons_home;
      ConstraintLayout clCouponsHome = ViewBindings.findChildViewById(rootView, id);
      if (clCouponsHome == null) {
        break missingId;
      }

      id = R.id.cl_functions;
      // The generic return is cast at this assignment, so a view of another class under
      // cl_functions throws ClassCastException instead of reaching the missing-id path.
      LinearLayout clFunctions = ViewBindings.findChildViewById(rootView, id);
      if (clFunctions == null) {
        break missingId;
      }

      id = R.id.clHeader;
      // Example: if clHeader and clHeaderOnline are both absent, the block breaks at the clHeader
      // step and the message names only clHeader. clHeaderOnline is reported on a later run, once
      // clHeader exists.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clHeaderOnline;
      ConstraintLayout clHeaderOnline = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderOnline == null) {
        break missingId;
      }

      id = R.id.cl_more_options;
      ConstraintLayout clMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (clMoreOptions == null) {
        break missingId;
      }

      id = R.id.cl_price_scanner_home;
      ConstraintLayout clPriceScannerHome = ViewBindings.findChildViewById(rootView, id);
      if (clPriceScannerHome == null) {
        break missingId;
      }

      id = R.id.cl_purchases;
      ConstraintLayout clPurchases = ViewBindings.findChildViewById(rootView, id);
      if (clPurchases == null) {
        break missingId;
      }

      id = R.id.cl_tecnohogar;
      ConstraintLayout clTecnohogar = ViewBindings.findChildViewById(rootView, id);
      if (clTecnohogar == null) {
        break missingId;
      }

      id = R.id.cvActivateCoupons;
      CardView cvActivateCoupons = ViewBindings.findChildViewById(rootView, id);
      if (cvActivateCoupons == null) {
        break missingId;
      }

      id = R.id.cv_categorias;
      CardView cvCategorias = ViewBindings.findChildViewById(rootView, id);
      if (cvCategorias == null) {
        break missingId;
      }

      id = R.id.default_banner;
      CardView defaultBanner = ViewBindings.findChildViewById(rootView, id);
      if (defaultBanner == null) {
        break missingId;
      }

      id = R.id.fl_bg_blue;
      FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBgBlue == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_compras_online;
      ImageView ivComprasOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivComprasOnline == null) {
        break missingId;
      }

      id = R.id.iv_coupons;
      ImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.iv_more_options;
      ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) {
        break missingId;
      }

      id = R.id.iv_price_scanner;
      ImageView ivPriceScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceScanner == null) {
        break missingId;
      }

      id = R.id.iv_puirchases;
      ImageView ivPuirchases = ViewBindings.findChildViewById(rootView, id);
      if (ivPuirchases == null) {
        break missingId;
      }

      id = R.id.iv_tecno_hogar;
      ImageView ivTecnoHogar = ViewBindings.findChildViewById(rootView, id);
      if (ivTecnoHogar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_Coupons;
      // The same type rule applies here: the layout must use the androidx RecyclerView under
      // rv_Coupons.
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.smallBannerPager;
      @SuppressWarnings("deprecation")
      ViewPager smallBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (smallBannerPager == null) {
        break missingId;
      }

      id = R.id.sv_home;
      // NestedScrollView comes from androidx.core, not the platform ScrollView, so the layout must
      // use that class under sv_home for this assignment to succeed.
      NestedScrollView svHome = ViewBindings.findChildViewById(rootView, id);
      if (svHome == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tvEmptyCoupons;
      // Looked up as ConstraintLayout to match its field. The step order mirrors the constructor,
      // so moving a step changes which id is reported when several are missing.
      ConstraintLayout tvEmptyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCoupons == null) {
        break missingId;
      }

      id = R.id.tv_message_compras_online;
      TextView tvMessageComprasOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageComprasOnline == null) {
        break missingId;
      }

      id = R.id.tv_more_options;
      TextView tvMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOptions == null) {
        break missingId;
      }

      id = R.id.tv_new_feature_home;
      TextView tvNewFeatureHome = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeatureHome == null) {
        break missingId;
      }

      id = R.id.tv_price_scanner;
      TextView tvPriceScanner = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceScanner == null) {
        break missingId;
      }

      id = R.id.tv_purchases;
      TextView tvPurchases = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchases == null) {
        break missingId;
      }

      id = R.id.tv_tecno_hogar;
      TextView tvTecnoHogar = ViewBindings.findChildViewById(rootView, id);
      if (tvTecnoHogar == null) {
        break missingId;
      }

      id = R.id.vpHome_home;
      @SuppressWarnings("deprecation")
      ViewPager vpHomeHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeHome == null) {
        break missingId;
      }

      id = R.id.wb_CompraOnline;
      WebView wbCompraOnline = ViewBindings.findChildViewById(rootView, id);
      if (wbCompraOnline == null) {
        break missingId;
      }

      id = R.id.xSmallBannerPager;
      @SuppressWarnings("deprecation")
      ViewPager xSmallBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (xSmallBannerPager == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast needs the layout root to be a
      // ConstraintLayout, and the arguments follow the constructor's order.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnChooseLocationHome, clCard,
          clCatalog, clComprasOnline, clCoupons, clCouponsHome, clFunctions, clHeader,
          clHeaderOnline, clMoreOptions, clPriceScannerHome, clPurchases, clTecnohogar,
          cvActivateCoupons, cvCategorias, defaultBanner, flBgBlue, ivBanner, ivCard, ivCatalog,
          ivComprasOnline, ivCoupons, ivMoreOptions, ivPriceScanner, ivPuirchases, ivTecnoHogar,
          linearLayout, rvCoupons, smallBannerPager, svHome, textView14, textView15, tvCard,
          tvCatalog, tvCoupons, tvEmptyCoupons, tvMessageComprasOnline, tvMoreOptions,
          tvNewFeatureHome, tvPriceScanner, tvPurchases, tvTecnoHogar, vpHomeHome, wbCompraOnline,
          xSmallBannerPager);
    }
    // Example: if only wb_CompraOnline is absent, every earlier lookup succeeds and the break
    // leaves id equal to R.id.wb_CompraOnline. getResourceName then returns that id's
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so only the message tells which required
    // view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
