/*
 * Runs the selfie step of the loan flow. The screen launches the selfie activity supplied by
 * OBManager, either when the continue button is tapped or right away when the
 * "launchSelfieActivity" argument is true, and branches on the result code. RESULT_OK navigates on
 * to the scoring progress screen, and a cancel only logs. Any other code records the failure in
 * LoansManger and shows either a retry dialog or a final max-errors dialog, depending on
 * selfieMustBeRetried. The toolbar back icon and the system back press both go through popUpExit,
 * and debug logging is gated by the debug_options_enabled boolean resource.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentSelfieStartBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager

class SelfieStartFragment : BaseLoansFragment() {

    lateinit var binding: FragmentSelfieStartBinding

    private val baseActivity: BaseActivity by lazy {
        requireActivity() as BaseActivity
    }

    /**
     * Resolved lazily on the first launch, then the same Intent is reused for every retry.
     */
    private val intentSelfie: Intent by lazy {
        OBManager.getInstance(baseActivity).selfieActivity
    }

    val dialogManager: TlaDialogManager by lazy {
        TlaDialogManager(this.baseActivity)
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * which AndroidX requires for registerForActivityResult.
     */
    private val resultSelfie = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                if(resources.getBoolean(R.bool.debug_options_enabled)) {
                    logger.info("Pantalla de Selfie", "Proceso ok, en espera de resultado")
                }
                logEvents("prestamos_selfie_start")
                Navigation.findNavController(binding.root)
                    .navigate(R.id.action_selfieStartFragment_to_scoringSelfieProgress)
            }

            // A user cancel leaves the screen as it is and records no failure, so the user can tap
            // continue again.
            Activity.RESULT_CANCELED -> {
                if(resources.getBoolean(R.bool.debug_options_enabled)) {
                    logger.info("Pantalla de Selfie", "Proceso cancelado")
                }
            }

            else -> {
                // The failure is recorded before selfieMustBeRetried is read just below.
                LoansManger.getInstance()?.setSelfieFailed()
                if(resources.getBoolean(R.bool.debug_options_enabled)) {
                    logger.info("Pantalla de Selfie", "Fallo el proceso")
                }
                if (LoansManger.getInstance()?.selfieMustBeRetried!!) showDialogSelfiError()
                else showDialogSelfiMaxErrors()
            }
        }
    }

    private fun showDialogSelfiError() {
        // The retry option only dismisses the dialog, so the user has to tap continue to relaunch
        // the selfie; the other option dismisses and leaves the flow through
        // exitWithOutConfirmation.
        this.dialogManager.showSelfieErrorDialogLoans(getString(R.string.button_retry),
            getString(R.string.retry_later),
            { logEvents("prestamos_selfie_error_try_again"); dialogManager.dismiss() },
            { logEvents("prestamos_selfie_error_finish"); dialogManager.dismiss(); exitWithOutConfirmation() })
    }

    /**
     * The positive action is null, so the only way out is the finalize button, which exits the
     * flow without confirmation.
     */
    private fun showDialogSelfiMaxErrors() {
        this.dialogManager.showDialog(
            ContextCompat.getDrawable(requireContext(), R.drawable.loans_warning_icon),
            getString(R.string.dialog_tla_onboarding_step_1_permission_denied_title),
            getString(R.string.tla_onboarding_step_2_selfie_max_errors_subtitle),
            null,
            getString(R.string.button_finalize),
            { logEvents("prestamos_selfie_error_finish"); dialogManager.dismiss(); exitWithOutConfirmation() },
            ContextCompat.getColor(requireContext(), R.color.violetLoans)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelfieStartBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception thrown while wiring the screen is printed and replaced by the generic
        // error, so setup never crashes the fragment.
        try{
            binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener {
                popUpExit()
            }
            setHeader(binding.root)

            // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
            // created enabled, so it takes over the system back press.
            baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popUpExit()
                }
            })

            showSnackBar()

            binding.btnContinue.setOnClickListener {
                startSelfiProcess()
            }

            if(resources.getBoolean(R.bool.debug_options_enabled)) {
                logger.info("Pantalla de Selfie", "Ingreso a la pantalla donde se realiza la biometria")
            }

            // A missing key or null arguments both give false, so the selfie then waits for the
            // button tap.
            val arglaunchSelfieActivity = arguments?.getBoolean("launchSelfieActivity") ?: false
            if(arglaunchSelfieActivity) {
                startSelfiProcess()
            }
        }catch (e: Exception){
            e.printStackTrace()
            showGenericError()
        }
    }

    private fun startSelfiProcess() {
        if(resources.getBoolean(R.bool.debug_options_enabled)) {
            logger.info("Pantalla de Selfie", "Inicio de biometria")
        }
        this.resultSelfie.launch(intentSelfie)
    }

}
