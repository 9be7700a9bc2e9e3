/*
 * Runs a two-step identity document scan for the loans flow. It opens an onboarding operation for
 * the session DNI and launches the front-scan activity, then passes that result to OBManager and
 * StartDniScanViewModel. It then launches the back-scan activity and checks the scanned document
 * number against the session DNI. Results return through two ActivityResult launchers, and the
 * view model's one-shot events then start the next scan, navigate to the scanned-data screen or
 * open a retry dialog. The shared showCharge flag marks a scan in progress; it survives recreation
 * and decides whether progress is redrawn on resume and whether the entry snackbar shows.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentStartDniScanBinding
import com.prirevio.laanonimaplus.loans.viewModels.StartDniScanViewModel
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager
import com.prirevio.laanonimaplus.tla.vu.events.OnServiceResponse
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager
import com.prirevio.laanonimaplus.utils.Constants
import com.drareza.vuonboardingsdk.document.model.Document
import com.drareza.vuonboardingsdk.utils.Storage

class StartDniScanFragment : BaseLoansFragment() {

    lateinit var binding: FragmentStartDniScanBinding

    /**
     * Lazy, so the host is resolved only on first use after attachment; the cast throws if the
     * host is not a BaseActivity.
     */
    val baseActivity by lazy {
        requireActivity() as BaseActivity
    }

    /**
     * Both scan intents come from the OBManager singleton and are resolved once per fragment
     * instance, so every retry relaunches the same Intent object.
     */
    private val intentFront by lazy {
        OBManager.getInstance(baseActivity).documentFrontActivity
    }

    private val intentBack by lazy {
        OBManager.getInstance(baseActivity).documentBackActivity
    }

    val dialogManager: TlaDialogManager by lazy { TlaDialogManager(baseActivity) }

    private val viewModel: StartDniScanViewModel by viewModels()

    /**
     * Set when the user starts scanning and cleared on cancel or error paths; saved under
     * "showCharge" so a recreated fragment keeps the in-progress state.
     */
    private var showCharge = false
    private lateinit var userId: String
    /**
     * Launchers are created as property initializers because AndroidX requires
     * registerForActivityResult to be called unconditionally before the fragment reaches STARTED.
     */
    private val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        showProgressAnalyzing()
        val resultCode = result.resultCode
        val data = result.data


        // OK hands the front data to OBManager and starts the upload, whose outcome arrives
        // through mutableAddFrontResult. A cancel only clears the progress and the flag. Any other
        // code offers a retry of the front scan.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (resources.getBoolean(R.bool.debug_options_enabled))
                    logger.info("Escaneo de frente", "Se escaneo correctamente el frente del dni")
                // The front image is read from the SDK's Storage singleton, while the face image
                // and parsed Document come from the result intent's extras.
                OBManager.getInstance(baseActivity).processDocumentFrontResult(
                    Storage.getInstance().frontDocumentImageBase64,
                    data!!.getStringExtra("key_face_front_base64"),
                    data.getSerializableExtra("key_document_data") as Document?
                )
                viewModel.runAddFrontProcess(baseActivity)
            }

            Activity.RESULT_CANCELED -> {
                if (resources.getBoolean(R.bool.debug_options_enabled))
                    logger.info("Escaneo de frente", "Se cancelo el escaneo del frente")
                hideProgress()
                showCharge = false
            }

            else -> {
                if (resources.getBoolean(R.bool.debug_options_enabled))
                    logger.error("Escaneo de frente", "Ocurrio algo inesperado en el escaneo del frente")
                // onDniError catches its own dialog failures, so this catch only covers what runs
                // before its try block, such as hideProgress.
                try {
                    onDniError(true)
                } catch (e: Exception) {
                    showCharge = false
                    e.printStackTrace()
                    showGenericErrorLoans(e)
                }
            }
        }
    }

    private val backForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        showProgressAnalyzing()
        val resultCode = result.resultCode
        val data = result.data
        when (resultCode) {
            Activity.RESULT_OK -> {

                if (resources.getBoolean(R.bool.debug_options_enabled))
                    logger.info("Escaneo de dorso", "Se escaneo correctamente el dorso del dni")

                // Stores the back image and document data first, because the DNI check below reads
                // documentData from the same OBManager instance.
                OBManager.getInstance(baseActivity).processDocumentBackResult(
                    Storage.getInstance().backDocumentImageBase64,
                    data!!.getSerializableExtra("key_document_data") as Document?
                )

                // A null document or empty number counts as a failed read, and the user is sent
                // back to the front scan rather than the back scan.
                if (OBManager.getInstance(baseActivity).documentData != null &&
                    !OBManager.getInstance(baseActivity).documentData.number.isNullOrEmpty()
                ) {

                    // Keep only digits and drop leading zeros before comparing with the session DNI
                    val regex = "\\D".toRegex()
                    // Non-digits are removed, then leading zeros are stripped in the comparison,
                    // e.g. "01.234.567" becomes "01234567" and then "1234567". Only the scanned
                    // side is normalized; userId is compared as stored.
                    val numberDni =
                        regex.replace(OBManager.getInstance(baseActivity).documentData.number, "")

                    // On a mismatch the document is marked as not scanned, and the no-match
                    // dialog's retry restarts from the front scan.
                    if (userId != numberDni.replaceFirst(Regex("^0+"), "")) {
                        if (resources.getBoolean(R.bool.debug_options_enabled))
                            logger.info(
                                "Escaneo de dorso",
                                "El dni del usuario de la app y el escaneado no coinciden"
                            )
                        OBManager.getInstance(baseActivity).setDocumentScanned(false)
                        noMatchPerson()
                    } else {
                        // The back upload runs only while OBManager still reports the document as
                        // scanned; its outcome arrives through mutableAddBackResult.
                        if (OBManager.getInstance(baseActivity).isDocumentScanned) {
                            try {
                                viewModel.runAddBarBackProcess(baseActivity)
                            } catch (e: Exception) {
                                showCharge = false
                                e.printStackTrace()
                                showGenericErrorLoans()
                            }
                        }
                    }
                } else {
                    if (resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.error(
                            "Error sdk VU",
                            "El numero de documento no fue tomado correctamente es null o esta vacio"
                        )
                        // The third argument passes the whole OBManager instance to the logger for
                        // diagnosis.
                        logger.error("Error sdk VU", "", OBManager.getInstance(baseActivity))
                    }

                    onDniError(true)
                }
            }

            Activity.RESULT_CANCELED -> {
                if (resources.getBoolean(R.bool.debug_options_enabled))
                    logger.info("Escaneo de dorso", "Se cancelo el escaneo del dorso")
                hideProgress()
                showCharge = false
            }

            else -> {
                if (resources.getBoolean(R.bool.debug_options_enabled))
                    logger.error("Escaneo de dorso", "Ocurrio algo inesperado en el escaneo del dorso")
                try {
                    // An unexpected back-scan result offers a retry of the back scan only, keeping
                    // the front data already processed.
                    onDniError(false)
                } catch (e: Exception) {
                    showCharge = false
                    e.printStackTrace()
                    showGenericErrorLoans(e)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStartDniScanBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Read back in onViewCreated before the snackbar decision.
        outState.putBoolean("showCharge", showCharge)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener(View.OnClickListener {
            popUpExit()
        })

        setHeader(binding.root)

        // Bound to viewLifecycleOwner, so the callback is removed with the view; the toolbar arrow
        // and the system back button both lead to popUpExit.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popUpExit()
            }
        })

        // With no DNI in the session, a generic error is shown and userId stays unassigned;
        // reading it later would throw, since it is lateinit.
        val dni = prefs.userSession.getAttr(Constants.ATTR.DNI.value)
        if (dni == null) {
            showGenericErrorLoans()
        } else {
            userId = dni.toString()
        }

        binding.btnContinue.setOnClickListener {
            showProgress()
            startOBProcess()
        }

        // The flag is restored before the check below, so a fragment recreated mid-scan skips the
        // snackbar and the entry log.
        if (savedInstanceState != null) {
            showCharge = savedInstanceState.getBoolean("showCharge")
        }

        if (!showCharge) {
            showSnackBar()
            if (resources.getBoolean(R.bool.debug_options_enabled))
                logger.info(
                    "Pantalla de Escaneo de dni",
                    "Ingreso a la pantalla de Escaneo de dni"
                )
        }

        setObservers()
    }

    override fun onResume() {
        super.onResume()

        // Redraws the analyzing progress when the user returns while a scan is still in progress.
        if (showCharge) {
            showProgressAnalyzing()
        }
    }

    private fun setObservers() {
        // Observers use viewLifecycleOwner and EventObserver. A successful back upload navigates
        // to the scanned-data screen, and a failure offers a back-scan retry.
        viewModel.mutableAddBackResult.observe(viewLifecycleOwner, EventObserver { success ->
            hideProgress()
            if (success) {
                findNavController().navigate(R.id.action_startDniScanFragment_to_scannedDataDniFragment)
            } else {
                onDniError(false)
            }
        })

        // A successful front upload chains directly into the back scan; a failure offers a front
        // retry.
        viewModel.mutableAddFrontResult.observe(viewLifecycleOwner, EventObserver { success ->
            hideProgress()
            if (success) {
                runDocumentBackActivity()
            } else {
                onDniError(true)
            }
        })
    }

    /**
     * initOBProcess must run before the operation request. If it throws, a generic error is shown
     * but the request below is still made; the front scan starts only from onSuccess.
     */
    private fun startOBProcess() {
        showCharge = true
        logEvents("prestamos_dni_start_continue")
        if (resources.getBoolean(R.bool.debug_options_enabled))
            logger.info("Pantalla de Escaneo de dni", "Inicio de proceso de escaneo")
        try {
            OBManager.getInstance(baseActivity).initOBProcess(true)
        } catch (e: Exception) {
            showGenericError()
        }

        OBManager.getInstance(baseActivity)
            .runNewOperationOnboardingService(userId, object : OnServiceResponse {
                override fun onSuccess() {
                    if (resources.getBoolean(R.bool.debug_options_enabled))
                        logger.info("Pantalla de Escaneo de dni", "Inicio de escaneo de frente")
                    runDocumentFrontActivity()
                }

                override fun onFail(error: String) {
                    if (resources.getBoolean(R.bool.debug_options_enabled))
                        logger.error("Pantalla de Escaneo de dni", "Mensaje: $error")
                    showGenericErrorLoans()
                }
            })
    }

    /**
     * isFront selects which scan the retry button relaunches, and "retry later" finishes the host
     * activity. If showing the dialog throws, showCharge is cleared and a generic loans error is
     * shown instead.
     */
    private fun onDniError(isFront: Boolean) {
        hideProgress()
        try {
            if (isFront) {
                dialogManager.showDniDialogLoans(
                    baseActivity.getString(R.string.button_retry),
                    baseActivity.getString(R.string.retry_later),
                    {
                        dialogManager.dismiss()
                        showProgress()
                        runDocumentFrontActivity()
                    },
                    {
                        dialogManager.dismiss()
                        baseActivity.finish()
                    })
            } else {
                dialogManager.showDniDialogLoans(
                    baseActivity.getString(R.string.button_retry),
                    baseActivity.getString(R.string.retry_later),
                    {
                        dialogManager.dismiss()
                        showProgress()
                        runDocumentBackActivity()
                    },
                    {
                        dialogManager.dismiss()
                        baseActivity.finish()
                    })
            }
        } catch (dialogError: Exception) {
            showCharge = false
            dialogError.printStackTrace()
            showGenericErrorLoans(dialogError)
        }

    }

    /**
     * A DNI mismatch invalidates the whole document, so retry restarts at the front scan and not
     * the back.
     */
    private fun noMatchPerson() {
        hideProgress()

        dialogManager.showDniErrorNoMatchPersonDialogLoans(
            baseActivity.getString(R.string.button_retry),
            baseActivity.getString(R.string.retry_later),
            {
                dialogManager.dismiss()
                showProgress()
                runDocumentFrontActivity()
            },
            {
                dialogManager.dismiss()
                baseActivity.finish()
            })
    }

    /**
     * Hides the progress shown by the button or the retry action before the scan activity takes
     * over, and records an analytics event for each launch.
     */
    private fun runDocumentFrontActivity() {
        hideProgress()
        logEvents("prestamos_run_scan_front")

        startForResult.launch(intentFront)
    }

    /**
     * Reached from a successful front upload or a back retry; it reuses the same back intent every
     * time.
     */
    private fun runDocumentBackActivity() {
        hideProgress()
        if (resources.getBoolean(R.bool.debug_options_enabled))
            logger.info("Pantalla de Escaneo de dni", "Inicio de escaneo de dorso")
        logEvents("prestamos_run_scan_back")
        backForResult.launch(intentBack)
    }
}
