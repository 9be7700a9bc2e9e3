/*
 * Shows the price details of a scanned product that the caller passes in as a CouponProduct
 * parcelable. onCreate inflates the binding, sets the toolbar and calls initViews to fill the
 * location, image, price and product text and to wire three buttons. Those buttons either close
 * this screen or open the catalog or coupons screens. If setup throws, an error popup replaces the
 * screen, and closing that popup finishes the activity.
 */
package com.prirevio.laanonimaplus.pricesScanner

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.catalogAndOffice.CatalogAndOfficeActivity
import com.prirevio.laanonimaplus.databinding.ActivityScannedProductPricedBinding
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProduct
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.laanonimaplus.utils.Utils
import com.prirevio.laanonimaplus.utils.formatDecimal

/**
 * Key under which callers put the CouponProduct parcelable that productInfo reads back.
 */
const val EXTRA_PRODUCT_INFO = "productInfo"

class ScannedProductPricedActivity : BaseActivity() {
    private val binding by lazy { ActivityScannedProductPricedBinding.inflate(layoutInflater) }
    /**
     * Read lazily on first access in initViews and null when the extra is absent; every use below
     * falls back to an empty string, so a null product still renders.
     */
    private val productInfo: CouponProduct? by lazy {
        intent.getParcelableExtra(EXTRA_PRODUCT_INFO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logEvents("s_product_scanned_detail")
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Any exception thrown while setting the toolbar or filling the views is caught, and the
        // error popup is shown instead of a partly filled screen.
        try {
            initToolbar(getString(R.string.activity_prices_scanner_title))
            initViews()
        } catch (e: Exception) {
            showErrorPrice()
        }
    }

    private fun initViews() {

        // Finishing returns to whichever activity launched this one, so another code can be
        // scanned.
        binding.cvTryOtherCode.setOnClickListener {
            logEvents("s_scanned_price_try_again")
            finish()
        }

        binding.cvCatalogButton.setOnClickListener {
            logEvents("s_scanned_price_catalog")
            startActivity(Intent(this, CatalogAndOfficeActivity::class.java))
        }

        binding.cvCouponsButton.setOnClickListener {
            logEvents("s_scanned_price_coupons")
            // Passes the value "coupons" under the "screen" extra to the home screen.
            startActivity(Intent(this, HomeNavigationActivity::class.java).putExtra("screen", "coupons"))
        }

        // The location is shown only when both the province and city prefs are non-empty, e.g.
        // "Province, City"; otherwise an empty string is still formatted into the label.
        val locationText = when {
            prefs.getStringPref("selectedProv").isNotEmpty() &&
                    prefs.getStringPref("selectedCity").isNotEmpty() ->
                Utils.capitalizeName(prefs.getStringPref("selectedProv")) + ", " +
                        Utils.capitalizeName(prefs.getStringPref("selectedCity"))
            else -> ""
        }
        binding.tvLocation.text = getString(R.string.coupo_with_price_location, locationText)
        // With no photos the model is an empty string, so the load fails and the error drawable is
        // shown.
        Glide.with(this)
                .load(productInfo?.photos?.firstOrNull() ?: "")
                .error(R.drawable.coupon_product_item_default_image)
                .into(binding.productImage)
        binding.productPrice.text = "$" + (productInfo?.currentPrice ?: "").formatDecimal() + "*"
        val ean = productInfo?.eanCode ?: ""
        val namePrd = productInfo?.description ?: ""
        // The span covers 0 until ean.length and is set before the description is appended, so
        // only the code is bold; e.g. ean "123" bolds characters 0–3 of "123 Milk".
        // EXCLUSIVE_EXCLUSIVE keeps appended text from inheriting it.
        val builder = SpannableStringBuilder()
        builder.append(ean)
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, ean.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(" " + namePrd)
        binding.tvProductInfo.text = builder
    }

    private fun showErrorPrice() {
        val manager = NewDialogManager(this)
        val title = getString(R.string.generic_error_change_psw_title)
        val subtitle = getString(R.string.generic_error_change_psw_subtitle)
        val cross = ResourcesCompat.getDrawable(resources, R.drawable.red_cross_svg, null)
        // Single-option popup whose callback dismisses the dialog and then finishes the activity,
        // so the user leaves the failed screen.
        manager.showPopUpOneOption(
                title,
                subtitle,
                cross!!,
                resources.getString(R.string.aceptar),
                {
                manager.dismiss()
                finish()
            },
                null,
                null,
                null,
                null,
                false)
    }
}
