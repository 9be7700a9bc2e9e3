/*
 * Runs a two-step scan of an identity document. The continue button opens an onboarding operation
 * for the session DNI. The front and back scanner screens supplied by OBManager are then launched
 * in turn through two activity-result launchers. Each scan result goes to OBManager and then to
 * the view model, whose front and back upload results decide whether to launch the back scan or
 * open the completed screen. Before the back upload, the scanned number is checked against the
 * session DNI. showCharge marks a flow in progress so the progress overlay can be restored on
 * resume and after recreation.
 */
package com.prirevio.laanonimaplus.tla.tla.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityTlaOnboardingStartNewDesignBinding
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager
import com.prirevio.laanonimaplus.tla.tla.viewModels.TlaOnboardingStep1DniScanViewModel
import com.prirevio.laanonimaplus.tla.vu.events.OnServiceResponse
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager
import com.prirevio.laanonimaplus.utils.Constants
import com.drareza.vuonboardingsdk.document.model.Document
import com.drareza.vuonboardingsdk.utils.Storage

class TlaOnboardingStep1DniScanActivity : TlaBaseActivity() {

    lateinit var binding: ActivityTlaOnboardingStartNewDesignBinding

    /**
     * Set to true by startOBProcess and cleared by the cancel and error paths; when true, onResume
     * shows the onboarding progress again, and the value is saved across recreation.
     */
    private var showCharge: Boolean = false

    /**
     * Built lazily on first launch, then the same Intent is reused for every front-scan retry.
     */
    private val intentFront: Intent by lazy {
        OBManager.getInstance(this)
            .documentFrontActivity
    }

    /**
     * Assigned in onCreate only when the session holds a DNI attribute; startOBProcess and the
     * back-result check read it, so both need it set.
     */
    private lateinit var userId: String
    private val intentBack: Intent by lazy {
        OBManager.getInstance(this)
            .documentBackActivity
    }

    val dialogManager by lazy { TlaDialogManager(this) }

    private val viewModel: TlaOnboardingStep1DniScanViewModel by viewModels()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onCreate.
        outState.putBoolean("showCharge", showCharge)
    }

    /**
     * Front scan result. Progress shows at once because OK leads to an upload whose outcome
     * arrives later through mutableAddFrontResult. An OK result without a data Intent throws at
     * data!!.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        showProgressOnb()
        val data = result.data
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                OBManager.getInstance(this@TlaOnboardingStep1DniScanActivity)
                    .processDocumentFrontResult(
                        Storage.getInstance()
                            .frontDocumentImageBase64,
                        data!!.getStringExtra(
                            "key_face_front_base64"
                        ),
                        data.getSerializableExtra("key_document_data") as Document?
                    )
                viewModel.runAddFrontProcess(this@TlaOnboardingStep1DniScanActivity)
            }

            Activity.RESULT_CANCELED -> {
                hideProgress()
                showCharge = false
            }

            else -> {
                // Any other result code offers a retry of the front scan; if the dialog itself
                // fails, the generic error with only a leave button is shown.
                try {
                    onDniError(true)
                } catch (e: Exception) {
                    showCharge = false
                    showGenericErrorDni()
                }
            }
        }
    }

    /**
     * Back scan result. It mirrors the front launcher but adds validation and DNI matching before
     * the upload.
     */
    private val backForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        showProgressOnb()
        val data = result.data
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                OBManager.getInstance(this@TlaOnboardingStep1DniScanActivity)
                    .processDocumentBackResult(
                        Storage.getInstance()
                            .backDocumentImageBase64,
                        data!!.getSerializableExtra("key_document_data") as Document?
                    )
                // A missing document or number calls onDniError(true), so the retry restarts from
                // the front scan, not the back.
                if (OBManager.getInstance(this@TlaOnboardingStep1DniScanActivity).documentData == null
                    || OBManager.getInstance(this@TlaOnboardingStep1DniScanActivity).documentData.number.isNullOrEmpty()
                ) {
                    onDniError(true)
                    return@registerForActivityResult
                }

                // The scanned document number, stripped of non-digits and leading zeros, must match the session DNI
                if (userId != OBManager.getInstance(this@TlaOnboardingStep1DniScanActivity).documentData.number.replace(Regex("\\D"), "").replaceFirst(Regex("^0+"), "")) {
                    // The mismatch clears OBManager's scanned flag. Then noMatchPerson offers a
                    // retry that starts again from the front scan.
                    OBManager.getInstance(this@TlaOnboardingStep1DniScanActivity).setDocumentScanned(false)
                    hideProgress()
                    showCharge = false
                    noMatchPerson()
                    return@registerForActivityResult
                }

                // The upload runs only when OBManager reports the document as scanned.
                if (OBManager.getInstance(this@TlaOnboardingStep1DniScanActivity).isDocumentScanned) {
                    try {
                        // The number is stored back in the same normalized form used for the
                        // match, so the upload sends what was compared. For example, "12.345.678"
                        // becomes "12345678" and "012345678" also becomes "12345678".
                        OBManager.getInstance(this@TlaOnboardingStep1DniScanActivity).documentData.number =
                            OBManager.getInstance(this@TlaOnboardingStep1DniScanActivity).documentData.number
                                .replace(Regex("\\D"), "").replaceFirst(Regex("^0+"), "")
                        viewModel.runAddBarBackProcess(this@TlaOnboardingStep1DniScanActivity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showCharge = false
                        showGenericErrorDni()
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                hideProgress()
                showCharge = false
            }

            else -> {
                try {
                    onDniError(false)
                } catch (e: Exception) {
                    showCharge = false
                    showGenericErrorDni()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityTlaOnboardingStartNewDesignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            backTBSetUp()

            // Without a DNI, the only way out is the leave button of the generic error dialog;
            // userId stays unassigned.
            if (prefs.getUserSession().getAttr(Constants.ATTR.DNI.value) == null) {
                showCharge = false
                showGenericErrorDni()
            } else {
                userId = prefs.getUserSession().getAttr(Constants.ATTR.DNI.value).toString()
            }

            binding.btnContinue.setOnClickListener {
                showProgress()
                startOBProcess()
            }

            // Restoring after the click listener is set still comes before onResume, which reads
            // showCharge.
            savedInstanceState?.let {
                showCharge = it.getBoolean("showCharge")
            }

            // Observers are registered once per Activity instance, tied to its lifecycle.
            setObservers()
        } catch (e: Exception) {
            showGenericErrorDni()
        }
    }

    override fun onResume() {
        super.onResume()
        if (showCharge) showProgressOnb()
    }

    private fun setObservers() {
        // Front upload finished. Success moves on to the back scan; failure offers a front-scan
        // retry.
        viewModel.mutableAddFrontResult.observe(this, EventObserver { success ->
            hideProgress()
            if (success) {
                runDocumentBackActivity()
            } else {
                onDniError(true)
            }
        })

        // Back upload finished. Success logs the event and opens the completion screen; failure
        // offers a back-scan retry.
        viewModel.mutableAddBackResult.observe(this, EventObserver { success ->
            hideProgress()
            if (success) {
                logEvents("tla_dni_subido")
                startActivity(Intent(this, TlaOnboardingStep1VuCompletedActivityK::class.java))
            } else {
                onDniError(false)
            }
        })
    }

    /**
     * Order matters: initOBProcess must succeed before the operation service is called. The front
     * scanner launches only from the onSuccess callback.
     */
    private fun startOBProcess() {
        showCharge = true
        logEvents("tla_dni_start_continue")
        try {
            // If initialization throws, the flow stops here with a generic error, and no service
            // call is made.
            OBManager.getInstance(this).initOBProcess(false)
        } catch (e: Exception) {
            showCharge = false
            showGenericError()
            return
        }

        OBManager.getInstance(this)
            .runNewOperationOnboardingService(userId, object : OnServiceResponse {
                override fun onFail(error: String) {
                    showCharge = false
                    showGenericErrorDni()
                }

                override fun onSuccess() {
                    runDocumentFrontActivity()
                }
            })
    }

    /**
     * front picks which scan the retry button relaunches. Both variants clear the progress state
     * first and offer an exit without confirmation.
     */
    private fun onDniError(front: Boolean) {
        hideProgress()
        showCharge = false
        try {
            if (front) {
                dialogManager.showDniDialog(
                    getString(R.string.button_retry),
                    getString(R.string.retry_later),
                    {
                        dialogManager.dismiss()
                        showProgress()
                        runDocumentFrontActivity()
                    },
                    {
                        dialogManager.dismiss()
                        exitTlaWithoutConfirmation()
                    }
                )
            } else {
                dialogManager.showDniDialog(
                    getString(R.string.button_retry),
                    getString(R.string.retry_later),
                    {
                        dialogManager.dismiss()
                        showProgress()
                        runDocumentBackActivity()
                    },
                    {
                        dialogManager.dismiss()
                        exitTlaWithoutConfirmation()
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showCharge = false
            showGenericErrorDni()
        }
    }

    /**
     * A person mismatch restarts the whole scan from the front side, since both sides must belong
     * to the session's DNI.
     */
    private fun noMatchPerson() {
        hideProgress()
        showCharge = false
        dialogManager.showDniErrorNoMatchPersonDialog(
            getString(R.string.button_retry),
            getString(R.string.retry_later),
            {
                dialogManager.dismiss()
                showProgress()
                runDocumentFrontActivity()
            },
            {
                dialogManager.dismiss()
                exitTlaWithoutConfirmation()
            }
        )
    }

    private fun runDocumentFrontActivity() {
        // Progress is hidden before launching because the scanner screen takes over; the result
        // callbacks show it again.
        hideProgress()
        logEvents("tla_run_scan_front")
        startForResult.launch(intentFront)
    }

    private fun runDocumentBackActivity() {
        hideProgress()
        logEvents("tla_run_scan_back")
        backForResult.launch(intentBack)
    }

    /**
     * Back navigation asks for confirmation, unlike the dialog exit buttons, which leave at once.
     */
    override fun onBackPressed() {
        exitTlaWithConfirmation()
    }

    private fun showGenericErrorDni() {
        // Uses a new TlaDialogManager rather than the shared dialogManager. It does not touch
        // showCharge, so callers clear it themselves where needed.
        TlaDialogManager(this).showDialog(ContextCompat.getDrawable(this, R.drawable.tla_big_warning),
                getString(R.string.srr_title),
                getString(R.string.tla_body_generic_error_dni),
                null,
                getString(R.string.txt_leave),
            {
                exitTlaWithoutConfirmation()
            })
    }
}
