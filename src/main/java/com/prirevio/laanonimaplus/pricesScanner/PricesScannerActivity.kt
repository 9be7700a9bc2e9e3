/*
 * Lets the user scan a product barcode with the camera and look up its price. Camera permission is
 * checked in onCreate and again on every onResume. The screenStarted flag, shared by onCreate, the
 * permission callback and onResume, decides whether the activity shows its own explanation dialog.
 * A scanned code vibrates the phone and goes to the view model. The productLisContent observer
 * then restarts scanning after an empty result, shows a closing error popup on failure, or opens
 * the price screen on success.
 */
package com.prirevio.laanonimaplus.pricesScanner

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityPricesScannerBinding
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProductEmpty
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProductError
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProductSuccess
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.laanonimaplus.utils.Utils
import com.prirevio.laanonimaplus.widgets.BarcodeScannerView

/**
 * User can check products prices in LA
 */
class PricesScannerActivity : BaseActivity() {
    /**
     * When true, onResume shows the explanation dialog if camera permission is still missing. It
     * stays false while the system permission request is pending, so the dialog is not stacked
     * over the system prompt.
     */
    private var screenStarted: Boolean = false
    /**
     * Kept so showPermissionExplanationDialog can skip building a second dialog while one is
     * already showing.
     */
    private var permissionDialog: AlertDialog? = null
    internal val binding by lazy {
        ActivityPricesScannerBinding.inflate(layoutInflater)
    }
    private val viewModel: PricesScannerViewModel by viewModels()

    /**
     * Receives each decoded code from the scanner view and forwards it to the view model.
     */
    inner class BarCodeScanner : BarcodeScannerView.OnBarcodeScannedListener {
        override fun onBarcodeScanned(result: String) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) { // Vibrator availability checking
                // VibrationEffect exists only from API 26 (O), so older devices use the
                // long-duration vibrate call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Vibrate for 500 milliseconds
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(500)
                }
            }
            // The lookup result does not return here; it arrives through the productLisContent
            // observer in setObservers.
            viewModel.getProducts(result)
        }

    }

    /**
     * Registered as a property because registerForActivityResult must be called before the
     * activity reaches STARTED. On denial it sets screenStarted to true, so later resumes show the
     * dialog again.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                binding.cameraScannerFocus.startScanning()
            } else {
                showPermissionExplanationDialog()
                screenStarted = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        logEvents("s_price_scanner")
        // Any exception during setup shows the error popup, whose button finishes the activity.
        try {
            initToolbar(getString(R.string.activity_prices_scanner_title))
            initViews()
            setObservers()

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // If no rationale is due, the system request is launched and screenStarted stays
                // false. Otherwise no request is made, and onResume shows the activity's own
                // dialog instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    screenStarted = false
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    screenStarted = true
                }
            }
        } catch (e: Exception) {
            showErrorPrice()
        }
    }

    override fun onResume(){
        super.onResume()
        // Skips the permission check while the activity is closing, for example after the dialog's
        // finish() call.
        if (!isFinishing && !isDestroyed) {
            checkAndRequestCameraPermission()
        }
    }

    private fun initViews() {
        var location = ""
        // The location is filled only when both province and city are saved; otherwise the string
        // is formatted with an empty location.
        if (prefs.getStringPref("selectedProv").isNotEmpty() && prefs.getStringPref("selectedCity").isNotEmpty())
            location = "${Utils.capitalizeName(prefs.getStringPref("selectedProv"))}, ${Utils.capitalizeName(
                prefs.getStringPref("selectedCity"))}"
        binding.tvLocation.text = getString(R.string.coupo_with_price_location, location)

        binding.cameraScannerFocus.setOnBarcodeScannedListener(BarCodeScanner())

        binding.cvPutManualCode.setOnClickListener {
            logEvents("price_scanner_use_manual_code_click")
            val goToManualCodeScreen = Intent(this, ProductUseManualCodeActivity::class.java)
            startActivity(goToManualCodeScreen)
        }
    }

    private fun setObservers() {
        viewModel.progress.observe(this, EventObserver { progress ->
            if (progress) showProgress() else hideProgress()
        })

        viewModel.productLisContent.observe(this, EventObserver {
            // EventObserver is used for each result, so a result is handled as an event rather
            // than as a lasting state.
            when(it) {
            is CouponProductEmpty -> {
                Toast.makeText(
                    this,
                    getString(R.string.error_reading_code_text),
                    Toast.LENGTH_SHORT
                ).show()
                // Restart scanning after a short pause
                val timer = object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                       binding.cameraScannerFocus.startScanning()
                    }
                }

                timer.start()
            }
            is CouponProductError -> {
                    showErrorPrice()
            }
            is CouponProductSuccess -> {
                    val goToProductPricedScreen = Intent(this, ScannedProductPricedActivity::class.java)
                    // Only the first product is passed, under the key productInfo; first()
                    // requires the list to hold at least one product.
                    goToProductPricedScreen.putExtra("productInfo", it.products.first())
                    startActivity(goToProductPricedScreen)
                }
            }
        })
    }

    /**
     * Runs on every resume. If permission is granted, for example after returning from the
     * settings screen, scanning starts; if not, the dialog appears only when screenStarted is
     * true.
     */
    private fun checkAndRequestCameraPermission() {
        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED) {
                if (screenStarted) {
                    showPermissionExplanationDialog()
                }
            } else {
                binding.cameraScannerFocus.startScanning()
            }
        } catch (e: Exception) {
            showErrorPrice()
        }
    }

    private fun showPermissionExplanationDialog() {
        // Returns early so repeated resumes or denials do not open a second copy while one is
        // visible.
        if (permissionDialog?.isShowing == true) return
        val mAlertDialog = this.layoutInflater.inflate(R.layout.dialog_text_button_and_button, null)

        val mDialogBuilder = AlertDialog.Builder(this)
            .setView(mAlertDialog)
            .setCancelable(false)

        val dialog = mDialogBuilder.create()
        permissionDialog = dialog

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // Full width plus a transparent window background lets the inflated layout's own
        // background decide how the dialog looks.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The first button opens this app's system settings page so the user can grant camera
        // access; onResume rechecks when the user comes back.
        val btActiveGPS = mAlertDialog.findViewById<Button>(R.id.btFirstAction)
        val btGoBackToStar = mAlertDialog.findViewById<TextView>(R.id.btSecondAction)

        btActiveGPS.text = getString(R.string.button_provide_access)
        btActiveGPS.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                val uri = Uri.fromParts("package", packageName, null)
                data = uri
            }
            startActivity(intent)
            dialog.dismiss()

        }

        val btGoBackToStartText = SpannableString(getString(R.string.go_to_start_bt_text))
        // The whole label is underlined, from index 0 to its length.
        btGoBackToStartText.setSpan(UnderlineSpan(), 0, btGoBackToStartText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        btGoBackToStar.text = btGoBackToStartText
        // The second button dismisses the dialog and closes the screen, because the scanner cannot
        // work without the camera.
        btGoBackToStar.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        dialog.show()
    }

    /**
     * Shows a one-button popup with a red cross icon; accepting dismisses it and finishes the
     * activity.
     */
    private fun showErrorPrice() {
        val dialogManager = NewDialogManager(this)
        dialogManager.showPopUpOneOption(
            getString(R.string.generic_error_change_psw_title),
            getString(R.string.generic_error_change_psw_subtitle),
            ResourcesCompat.getDrawable(resources, R.drawable.red_cross_svg, null)!!,
            resources.getString(R.string.aceptar),
            {
                dialogManager.dismiss()
                finish()
            },
            null,
            null,
            null,
            null,
            false)
        }

}
