/*
 * Shows the detail of one coupon, read from the launching intent's "COUPON_INFORMATION_EXTRA"
 * parcelable, and lets the user activate coupons through CouponDetailWithPriceViewModel. onCreate
 * sets the layout and registers the view model observers before initViews starts the product
 * request. The coupon's cuponActive code picks one of three render methods, and the promotionCvs
 * text decides which tag badges appear. Products come back through productLisContent and fill
 * either a two-column product grid or, if the list is empty, a plain list of the coupon's EAN
 * codes; the search view filters whichever adapter was installed. A tap on the activate button
 * goes through activateAllCoupons to activationSuccess, which opens a success or a retry dialog.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityCouponDetailWithPriceBinding
import com.prirevio.laanonimaplus.home.CouponsInfoSingleton
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.InformationCouponDetailScreen
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice.adapter.CouponDetailProductsAdapter
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice.adapter.CouponDetailProductsShimmerAdapter
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice.adapter.CouponWithPriceEanListAdapter
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.laanonimaplus.utils.Utils
import com.prirevio.laanonimaplus.utils.formatExpirationDateToCouponItem
import com.prirevio.laanonimaplus.utils.toFormattedTime
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.absoluteValue

class CouponDetailWithPriceActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so the binding exists before
     * any view is touched.
     */
    private val binding by lazy {
        ActivityCouponDetailWithPriceBinding.inflate(layoutInflater)
    }
    private val viewModel: CouponDetailWithPriceViewModel by viewModels()

    /**
     * Built when the activity is constructed, before onCreate. Both dialogs use and dismiss this
     * one instance.
     */
    private var dialog = NewDialogManager(this)

    /**
     * Read from the intent only once. It is null when the extra is absent, so every use below is
     * null-safe and falls back to defaults.
     */
    private val couponInfo by lazy {
        intent.getParcelableExtra<InformationCouponDetailScreen>("COUPON_INFORMATION_EXTRA")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initToolbar(resources.getString(R.string.headerCouponDetail))
        // When couponInfo is null, the string template writes "null" as the id part of the event
        // name.
        logEvents("p_detalleCupon_id_${couponInfo?.promotionDetailId}")
        setObservers()
        initViews()
    }

    private fun initViews() {

        // The progress shown here is hidden by the activationSuccess observer on both success and
        // failure. The singleton's last update is cleared before the activation request is sent.
        binding.cvButtonActivateCoupon.setOnClickListener {
            showProgress()
            CouponsInfoSingleton.getInstance().clearLastUpdate()
            viewModel.activateAllCoupons()
        }

        // The shimmer list sits in child 0 of viewFlipperDetailCoupon and is visible while
        // couponProductsLoad reports true.
        binding.rvProductsPricesLoading.adapter = CouponDetailProductsShimmerAdapter()

        binding.tvCouponDiscount.text = couponInfo?.promotionDetailShortDesc.orEmpty()

        // 3 renders activated and 4 renders used. Any other code, including 0 when the coupon is
        // missing, renders inactive.
        val couponIsActive = couponInfo?.cuponActive ?: 0
        when (couponIsActive) {
            3 -> renderViewCouponActivated()
            4 -> renderViewCouponUsed()
            else -> renderViewCouponInactive()
        }

        setViewInfoByCvs()

        // Products are requested only when jsonDesc is non-empty and its parsed EAN list is
        // non-empty. The EANs are sent as one string, so ["123", "456"] becomes "123, 456". The !!
        // depends on the check in this condition.
        if (!couponInfo?.jsonDesc.isNullOrEmpty() && !couponInfo?.parseToProductDiscountInfo()?.ean.isNullOrEmpty()) {
            binding.searchView.visibility = View.VISIBLE
            binding.viewFlipperDetailCoupon.visibility = View.VISIBLE
            viewModel.getCouponProducts(couponInfo?.parseToProductDiscountInfo()?.ean!!.joinToString(", "))
        } else {
            binding.searchView.visibility = View.GONE
            binding.viewFlipperDetailCoupon.visibility = View.GONE
        }


        // Hide the LAOL food disclaimer
        binding.termsAndConditionsCouponContianer.clLaolFoodDisclaimer.visibility = View.GONE
        //Updating UI with terms and conditions
        binding.termsAndConditionsCouponContianer.tvTermsAndConditionsInfo.text =
            Html.fromHtml(couponInfo?.promotionDetailLegal.orEmpty(), Html.FROM_HTML_MODE_COMPACT)

        // The label gets "Prov, City" only when both the province and city prefs are set.
        // Otherwise an empty string goes into the format string.
        val location = if (prefs.getStringPref("selectedProv").isNotEmpty() &&
            prefs.getStringPref("selectedCity").isNotEmpty()
        ) {
            Utils.capitalizeName(prefs.getStringPref("selectedProv")) + ", " +
                    Utils.capitalizeName(prefs.getStringPref("selectedCity"))
        } else {
            ""
        }

        binding.tvLocation.text = getString(R.string.coupo_with_price_location, location)
    }

    /**
     * Installs a search listener that passes each query to the product grid's filter.
     */
    private fun filterProducts(adapter: CouponDetailProductsAdapter) {
        binding.searchView.setOnQueryTextChanged {
            adapter.filter(it)
        }
    }

    /**
     * Same as filterProducts, but for the EAN list shown when the product list comes back empty.
     */
    private fun filterEans(adapter: CouponWithPriceEanListAdapter) {
        binding.searchView.setOnQueryTextChanged {
            adapter.filter(it)
        }
    }

    private fun setObservers() {
        viewModel.progress.observe(this, EventObserver { showProgress ->
            if (showProgress) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        // true shows child 0 (shimmer) and false shows child 1 (the product list).
        viewModel.couponProductsLoad.observe(this, EventObserver { loadShimmer ->
            if (loadShimmer) {
                showViewFlipperPosition(0)
            } else {
                showViewFlipperPosition(1)
            }
        })

        viewModel.productLisContent.observe(this, EventObserver { list ->
            if (list.isNotEmpty()) {
                // Each product adapter gets the coupon's discount and unit count, or 0.0 and 0
                // when the parsed info is missing.
                val adapter = CouponDetailProductsAdapter(
                    list,
                    couponInfo?.parseToProductDiscountInfo()?.discount ?: 0.0,
                    couponInfo?.parseToProductDiscountInfo()?.units ?: 0
                )
                binding.rvProductsPrices.layoutManager =
                    GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
                binding.rvProductsPrices.adapter = adapter
                filterProducts(adapter)
            } else {
                // With no products and no usable EAN, meaning null, empty or every entry null or
                // empty, both the list and the search view are hidden.
                if (couponInfo?.parseToProductDiscountInfo()?.ean.isNullOrEmpty() ||
                    couponInfo?.parseToProductDiscountInfo()?.ean?.all { it.isNullOrEmpty() } == true
                ) {
                    binding.rvProductsPrices.visibility = View.GONE
                    binding.searchView.visibility = View.GONE
                } else {
                    // The raw EAN codes are shown in a single-column list so the user still sees
                    // what the coupon covers.
                    val adapterEanList = couponInfo?.parseToProductDiscountInfo()?.ean
                        ?: arrayListOf()
                    val adapterEan = CouponWithPriceEanListAdapter(adapterEanList)
                    binding.rvProductsPrices.layoutManager =
                        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    binding.rvProductsPrices.adapter = adapterEan
                    filterEans(adapterEan)
                }

            }
        })

        // Both branches hide the progress that the activate button's click showed.
        viewModel.activationSuccess.observe(this, EventObserver { success ->
            if (success) {
                hideProgress()
                showCouponsActivatedDialog()
            } else {
                hideProgress()
                showRetryActivateCoupons()
            }
        })
    }

    /**
     * position is a child index of the flipper; setObservers uses only 0 and 1.
     */
    private fun showViewFlipperPosition(position: Int) {
        binding.viewFlipperDetailCoupon.displayedChild = position
    }

    /**
     * Inactive is the only state that enables the activate button. The expiration label formats
     * promotionDetailValidez and falls back to the current time when it is null.
     */
    private fun renderViewCouponInactive() {
        binding.tvCouponActivateLabel.text = getString(R.string.inactive_coupon)
        binding.clCouponActivationInformation.setBackgroundColor(
            ContextCompat.getColor(this, R.color.mediumGrayLA)
        )
        binding.tvCouponDiscount.setTextColor(
            ContextCompat.getColor(this, R.color.mediumGrayLA)
        )
        binding.cvButtonActivateCoupon.isEnabled = true
        binding.cvButtonActivateCoupon.isClickable = true
        binding.clActivateCouponContainer.visibility = View.VISIBLE
        binding.tvCouponExpirationLabel.text =
            couponInfo?.promotionDetailValidez?.formatExpirationDateToCouponItem()
                ?: Date().time.formatExpirationDateToCouponItem()
        binding.tvUserActivationDateInfo.visibility = View.GONE
        binding.tvCouponExpirationLabel.visibility = View.VISIBLE
        binding.viewCouponUsed.visibility = View.GONE
    }

    /**
     * A used coupon hides the activation controls, disables search and shows an overlay with the
     * usage date and the user's DNI.
     */
    private fun renderViewCouponUsed() {
        binding.cvButtonActivateCoupon.isEnabled = false
        binding.cvButtonActivateCoupon.isClickable = false
        binding.clActivateCouponContainer.visibility = View.GONE
        binding.tvCouponActivateLabel.text = getString(R.string.coupon_used_short_msj_detail)
        binding.clCouponActivationInformation.setBackgroundColor(
            ContextCompat.getColor(this, R.color.mediumGrayLA)
        )
        binding.searchView.isEnabled = false
        binding.tvCouponDiscount.setTextColor(
            ContextCompat.getColor(this, R.color.pinkLA)
        )
        binding.tvCouponExpirationLabel.visibility = View.GONE
        binding.viewCouponUsed.visibility = View.VISIBLE
        binding.tvUserActivationDateInfo.visibility = View.VISIBLE
        // Swallow clicks on the used-coupon overlay
        binding.viewCouponUsed.setOnClickListener {}
        // A null or 0 couponUsedDate both fall back to the current time.
        val couponUsedTime = if (couponInfo?.couponUsedDate != null && couponInfo?.couponUsedDate != 0L) {
            couponInfo?.couponUsedDate ?: 0L
        } else {
            Date().time
        }

        // The DNI comes from the user session attribute and is converted with toString, so a
        // missing attribute is shown as whatever toString gives for it.
        val userDni = prefs.getUserSession().getAttr(Constants.ATTR.DNI.value).toString()
        binding.tvUserActivationDateInfo.text = getString(
            R.string.coupon_used_date_text,
            Utils.toFormattedDate(couponUsedTime),
            userDni
        )
    }

    /**
     * Also called from the success dialog's button. couponInfo is not reloaded then, so an empty
     * couponActivationDate makes the texts below show the current time.
     */
    private fun renderViewCouponActivated() {
        binding.cvButtonActivateCoupon.isEnabled = false
        binding.cvButtonActivateCoupon.isClickable = false
        binding.clActivateCouponContainer.visibility = View.GONE
        binding.tvCouponActivateLabel.text = getString(R.string.coupon_activated_short_msj)
        binding.clCouponActivationInformation.setBackgroundColor(
            ContextCompat.getColor(this, R.color.pinkLA)
        )
        binding.tvCouponDiscount.setTextColor(
            ContextCompat.getColor(this, R.color.pinkLA)
        )
        // Today is cut to midnight so only the calendar day is compared with the expiry day.
        val today = Calendar.getInstance()
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0

        val expDate = Calendar.getInstance()
        // A null promotionDetailValidez uses today's date, which leads to the "expires today"
        // text.
        expDate.time = couponInfo?.promotionDetailValidez?.let { Date(it) } ?: Date()
        expDate[Calendar.HOUR_OF_DAY] = 0
        expDate[Calendar.MINUTE] = 0
        expDate[Calendar.SECOND] = 0
        expDate[Calendar.MILLISECOND] = 0
        // Both calendars are set to midnight, so the difference is a whole number of days. The
        // count includes the expiry day
        // itself. For example, expiry two days ahead gives 2 + 1 = 3. Because of absoluteValue, a
        // past expiry date also gives a positive count.
        val days = TimeUnit.MILLISECONDS.toDays((expDate.timeInMillis - today.timeInMillis).absoluteValue)
            .toInt()
            .plus(1)
        // Date.toString stops at seconds, so equal strings mean both dates fall on the same
        // midnight.
        binding.tvCouponExpirationLabel.text = if (today.time.toString() == expDate.time.toString()) {
            this.getString(R.string.coupons_item_expires_today)
        } else {
            // days is both the plural selector and the number put into the text.
            resources.getQuantityString(
                R.plurals.coupons_item_expires_cant_Days,
                days,
                days,
            )
        }
        binding.tvCouponExpirationLabel.visibility = View.VISIBLE
        binding.viewCouponUsed.visibility = View.GONE
        binding.tvUserActivationDateInfo.visibility = View.VISIBLE
        // The time part converts the stored activation value from UTC to local time. Without it,
        // the current time is formatted instead.
        val activationTime = if (!couponInfo?.couponActivationDate.isNullOrEmpty()) {
            Utils.getLocalTimeFromUtc(couponInfo?.couponActivationDate!!.toLong())
        } else {
            Date().time.toFormattedTime()
        }

        // The same activation value, read as epoch millis, gives the date part. Without it, the
        // current time is used.
        val activationDate = if (!couponInfo?.couponActivationDate.isNullOrEmpty()) {
            couponInfo?.couponActivationDate!!.toLong()
        } else {
            Date().time
        }
        // The activated text combines the formatted date, the time from above and the DNI, in that
        // order of arguments.
        val userDni = prefs.getUserSession().getAttr(Constants.ATTR.DNI.value).toString()
        binding.tvUserActivationDateInfo.text = getString(
            R.string.coupon_activated_date_text,
            Utils.toFormattedDate(activationDate),
            activationTime,
            userDni
        )
    }

    /**
     * Each flag below searches promotionCvs for one ID_COUPONS code as a whole word, using \b on
     * both sides. Any exception during compiling or matching counts as false. A missing
     * promotionCvs is searched as an empty string and matches nothing.
     */
    private fun setViewInfoByCvs() {
        val isExclusiveForYou = try {
            val pattern: Pattern =
                Pattern.compile("\\b" + Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value + "\\b")
            pattern.matcher(couponInfo?.promotionCvs.orEmpty()).find()
        } catch (e: java.lang.Exception) {
            false
        }
        binding.tvExclusiveForYou.visibility = if (isExclusiveForYou) View.VISIBLE else View.GONE

        val isLaol = try {
            val pattern: Pattern =
                Pattern.compile("\\b" + Constants.ID_COUPONS.LAOL.value + "\\b")
            pattern.matcher(couponInfo?.promotionCvs.orEmpty()).find()
        } catch (e: java.lang.Exception) {
            false
        }

        val isLaolFood = try {
            val pattern: Pattern =
                Pattern.compile("\\b" + Constants.ID_COUPONS.FOOD.value + "\\b")
            pattern.matcher(couponInfo?.promotionCvs.orEmpty()).find()
        } catch (e: java.lang.Exception) {
            false
        }

        // LAOL and food share one badge card. LAOL is checked first, so a coupon carrying both
        // codes shows only the LAOL color and text.
        binding.tvExclusiveOnline.visibility = when {
            isLaol -> {
                binding.tvExclusiveOnline.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.lightBlueLAOL
                    )
                )
                binding.tvTextExclusiveLaolTag.text = getString(R.string.text_exclusive_online)

                View.VISIBLE
            }
            isLaolFood -> {
                binding.tvExclusiveOnline.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.greenLaolFood
                    )
                )
                binding.tvTextExclusiveLaolTag.text = getString(R.string.text_exclusive_food)

                View.VISIBLE
            }

            else -> {
                View.GONE
            }
        }

        // Same whole-word check for the one-use code.
        val isOneUseCoupon = try {
            val pattern: Pattern = Pattern.compile("\\b" + Constants.ID_COUPONS.ONE_USE.value + "\\b")
            pattern.matcher(couponInfo?.promotionCvs.orEmpty()).find()
        } catch (e: java.lang.Exception) {
            false
        }
        binding.cvOneUseCoupon.visibility = if (isOneUseCoupon) View.VISIBLE else View.GONE
        // The pink color is applied whether or not the one-use badge is visible.
        binding.cvOneUseCoupon.setCardBackgroundColor(
            ContextCompat.getColor(this, R.color.pinkLA)
        )

        // The tag row stays visible if at least one of the four badges is shown, and is hidden
        // otherwise.
        if (isOneUseCoupon || isLaol || isExclusiveForYou || isLaolFood) {
            binding.llCvsTags.visibility = View.VISIBLE
        } else {
            binding.llCvsTags.visibility = View.GONE
        }
    }

    /**
     * The button stores "doHaveCoupons" as true, logs the click, closes the dialog and redraws the
     * screen as activated.
     */
    private fun showCouponsActivatedDialog() {
        dialog.showPopUpOneOption(
            getString(R.string.title_coupons_are_activated),
            getString(R.string.body_coupons_are_activated),
            ContextCompat.getDrawable(this, R.drawable.check_la_pink),
            getString(R.string.button_coupons_are_activated),
            { _ ->
                prefs.setBoolPref("doHaveCoupons", true)
                logEvents("click_all_coupons_are_activated_home")
                dialog.dismiss()
                renderViewCouponActivated()
            },
            ContextCompat.getColor(this, R.color.pinkLA),
            null,
            null,
            null,
            false
        )
    }

    /**
     * The button only closes the dialog, stores "doHaveCoupons" as false and logs. Because the
     * screen is not redrawn, the activate button stays as it was, so a new attempt goes through it
     * again.
     */
    private fun showRetryActivateCoupons() {
        dialog.showPopUpOneOption(
            getString(R.string.title_dialog_error_ativate_coupons),
            getString(R.string.body_dialog_error_activate_coupons),
            ContextCompat.getDrawable(this, R.drawable.pink_rounded_cross),
            getString(R.string.aceptar),
            { _ ->
                dialog.dismiss()
                prefs.setBoolPref("doHaveCoupons", false)
                logEvents("click_retry_activate_all_coupons_home")
            },
            ContextCompat.getColor(this, R.color.pinkLA),
            null,
            null,
            null,
            false
        )
    }
}
