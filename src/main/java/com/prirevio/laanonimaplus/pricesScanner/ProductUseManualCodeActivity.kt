/*
 * Screen where the user types a product code and asks for its price. Each edit updates the submit
 * card: lengths 10 to 13 enable it, empty input resets it, and any other length disables it and
 * shows an error. Tapping the card sends the text to PricesScannerViewModel.getProducts and hides
 * the keyboard. The observers then show a spinner, a toast when nothing matches, an error dialog
 * that returns home, or open ScannedProductPricedActivity with the first product. Observers are
 * registered before the views are wired, so the first request's results are already observed.
 */
package com.prirevio.laanonimaplus.pricesScanner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityProductUseManualCodeBinding
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProductEmpty
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProductError
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProductSuccess
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.laanonimaplus.utils.Utils

class ProductUseManualCodeActivity : BaseActivity() {

    /**
     * Lazy, so the binding is inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityProductUseManualCodeBinding.inflate(layoutInflater)
    }

    private val viewModel: PricesScannerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        logEvents("s_manual_code")
        // An exception from the toolbar, observer or view setup falls back to the error dialog,
        // which sends the user home.
        try {
            initToolbar(getString(R.string.product_use_manual_code_activity_title))
            setObservers()
            initViews()
        } catch (e: Exception) {
            showErrorPrice()
        }
    }

    private fun setObservers() {
        viewModel.progress.observe(this,
            EventObserver { isEnabled ->
                if (isEnabled) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        )

        viewModel.productLisContent.observe(this,
            EventObserver {
                when (it) {
                    is CouponProductEmpty -> {
                        Toast.makeText(this, getString(R.string.manual_code_input_fail_text), Toast.LENGTH_SHORT)
                            .show()
                    }
                    is CouponProductError -> {
                        showErrorPrice()
                    }
                    is CouponProductSuccess -> {
                        // The input is cleared before leaving, so on return the field is empty and
                        // the text watcher has disabled the card again.
                        binding.tvEanCodeInput.text.clear()
                        // Only the first product of the response is passed on, under the extra key
                        // productInfo.
                        val productInfo = it.products.first()
                        startActivity(
                            Intent(
                                this,
                                ScannedProductPricedActivity::class.java
                            ).putExtra("productInfo", productInfo)
                        )
                    }
                }

            }
        )

    }

    private fun initViews() {
        // Starts disabled because the field is empty at creation, and the watcher reacts only to
        // later edits.
        checkField(false)
        binding.cvPutManualCode.setOnClickListener {
            logEvents("search_manual_code")
            // A null Editable is sent as an empty string.
            val ean = binding.tvEanCodeInput.text?.toString() ?: ""
            viewModel.getProducts(ean)
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only when some view has focus, since its window token is
            // needed for the call.
            currentFocus?.let { focused ->
                inputMethodManager.hideSoftInputFromWindow(focused.windowToken, 0)
            }
        }

        // The label reads "Province, City" only when both selectedProv and selectedCity are
        // non-empty. If the province is set but the city is empty, or the province is empty, an
        // empty string is formatted in.
        val province = if (prefs.getStringPref("selectedProv").isNotEmpty()) {
            if (prefs.getStringPref("selectedCity").isNotEmpty()) {
                Utils.capitalizeName(prefs.getStringPref("selectedProv")) + ", " + Utils.capitalizeName(
                    prefs.getStringPref("selectedCity")
                )
            } else {
                ""
            }

        } else {
            ""
        }
        binding.tvLocation.text = getString(R.string.coupo_with_price_location, province)


        binding.tvEanCodeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The check uses length only. For example, 12 characters falls in 10..13 and
                // enables the card, while 9 or 14 characters disable it and show the red error.
                val validEan = s?.length ?: 0

                // Codes between 10 and 13 digits are accepted
                when (validEan) {

                    // Empty input hides the error and restores the grey tint, so a cleared field
                    // is not flagged like other wrong lengths.
                    0 -> {
                        checkField(false)
                        binding.tvErrorCode.visibility = View.INVISIBLE
                        binding.tvEanCodeInput.backgroundTintList = ContextCompat.getColorStateList(this@ProductUseManualCodeActivity, R.color.mediumGrayLA)
                    }
                    in 10..13 -> {
                        checkField(true)
                        binding.tvErrorCode.visibility = View.INVISIBLE
                        binding.tvEanCodeInput.backgroundTintList = ContextCompat.getColorStateList(this@ProductUseManualCodeActivity, R.color.mediumGrayLA)
                    }

                    else -> {
                        checkField(false)
                        binding.tvErrorCode.visibility = View.VISIBLE
                        binding.tvEanCodeInput.backgroundTintList = ContextCompat.getColorStateList(this@ProductUseManualCodeActivity, R.color.redErrorLA)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })


    }

    /**
     * Both the enabled state and the colour are set here, blue when tappable and grey when not, so
     * the card's look always matches whether it accepts clicks.
     */
    fun checkField(enableButton: Boolean) {
        binding.cvPutManualCode.isEnabled = enableButton
        binding.cvPutManualCode.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                if (enableButton) R.color.blueLA else {
                    R.color.mediumGrayLA
                }
            )
        )
    }

    /**
     * Shows a one-button popup. Its action dismisses the popup, starts HomeNavigationActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing home instance, and
     * finishes this screen.
     */
    private fun showErrorPrice() {
        val manager = NewDialogManager(this)
        manager.showPopUpOneOption(
            getString(R.string.generic_error_change_psw_title),
            getString(R.string.generic_error_change_psw_subtitle),
            ResourcesCompat.getDrawable(resources, R.drawable.red_cross_svg, null)!!,
            resources.getString(R.string.aceptar),
            {
                manager.dismiss()
                startActivity(Intent(this, HomeNavigationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            },
            null,
            null,
            null,
            null,
            false
        )
    }
}
