/*
 * Shows the loan process start screen and controls entry into the next step, which needs the
 * camera permission. The view setup wires the toolbar arrow and the system back button to the same
 * exit prompt. It fills in the remaining time from the first loan held by LoansManger. The start
 * button either navigates at once or asks for the camera permission. The permission launcher's
 * callback then sends a granted result to the same navigation and a denial to a two-button dialog.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentStartProcessBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager

class StartProcessFragment : BaseLoansFragment() {

    lateinit var binding: FragmentStartProcessBinding

    /**
     * Lazy because requireActivity() only works once the fragment is attached; the cast assumes
     * the host activity is a BaseActivity.
     */
    private val baseActivity by lazy { requireActivity() as BaseActivity }
    private val mFinishDialog: TlaDialogManager by lazy { TlaDialogManager(baseActivity) }

    /**
     * Registered as a field initializer so it runs before the fragment is created, which is when
     * the Activity Result API requires registration to happen.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        handleCameraPermissionResult(isGranted)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than attaching to container; the returned
        // root is the view that navigation later looks up.
        binding = FragmentStartProcessBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvents("prestamos_p_inicio_de_proceso")
        binding.apply {
            setupToolbar()

            // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed
            // and is not added again on each recreation.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        popUpExit()
                    }
                }
            )

            setHeader(root)

            // Runs only when the manager instance and its loan list are non-null, and reads the
            // first entry.
            LoansManger.getInstance()?.prestamos?.let { prestamos ->
                val prestamo = prestamos[0].segundosVencimiento
                // Converts seconds to minutes for the format string, so 300 seconds shows 5. A
                // null value stays null and is passed as the argument.
                tvTimeRemaining.text =
                    getString(R.string.time_remaining_text, prestamo?.div(60))
            }
            setupButtonStart()
            setupBuildVersion()
            if (resources.getBoolean(R.bool.debug_options_enabled)) logger.info(
                "Pantalla de inicio de proceso",
                "Ingreso a la pantalla de inicio del proceso de prestamos"
            )
        }
    }

    private fun FragmentStartProcessBinding.setupToolbar() {
        headerPrestamo.toolbar.apply {
            ivBackActivity.setOnClickListener {
                popUpExit()
            }
        }
    }

    private fun FragmentStartProcessBinding.setupButtonStart() {
        btnStart.setOnClickListener {
            logEvents("prestamos_click_iniciar_proceso")
            // When the camera permission is already granted, navigation happens right away.
            // Otherwise the system request is launched and the decision arrives later in
            // handleCameraPermissionResult.
            if (ContextCompat.checkSelfPermission(
                    baseActivity,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (resources.getBoolean(R.bool.debug_options_enabled)) logger.debug(
                    "Pantalla de inicio de proceso",
                    "Se solicitaron los permisos"
                )
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                if (resources.getBoolean(R.bool.debug_options_enabled)) logger.info(
                    "Pantalla de inicio de proceso",
                    "Acepto los permisos o la aplicaion ya tenia los permisos aceptados"
                )
                Navigation.findNavController(root)
                    .navigate(R.id.action_startProcessFragment_to_requestPhoneFragment)
            }
        }
    }

    /**
     * Called by the launcher callback. A granted result follows the same navigation action as the
     * already-granted path in setupButtonStart.
     */
    private fun handleCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            if (resources.getBoolean(R.bool.debug_options_enabled)) logger.info(
                "Pantalla de inicio de proceso",
                "Acepto los permisos"
            )
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_startProcessFragment_to_requestPhoneFragment)
        } else {
            if (resources.getBoolean(R.bool.debug_options_enabled)) logger.error(
                "Pantalla de inicio de proceso",
                "No acepto los permisos"
            )
            showErrorCameraDialog()
        }
    }

    /**
     * Only reads the build number so it can be logged when debug options are on. A failed package
     * lookup is reported to Crashlytics and the screen carries on.
     */
    private fun FragmentStartProcessBinding.setupBuildVersion() {
        try {
            val pInfo = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName,
                0
            )
            if (resources.getBoolean(R.bool.debug_options_enabled)) logger.info(
                "Pantalla de inicio de proceso",
                "Build número: ${pInfo.versionCode}"
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun showErrorCameraDialog() {
        // The first button only dismisses the dialog, which leaves the user on this screen to
        // press start again. The second button dismisses it and leaves through
        // exitWithOutConfirmation, skipping the exit prompt.
        mFinishDialog.showDialog2Buttons(
            icon = ContextCompat.getDrawable(requireActivity(), R.drawable.loans_warning_icon),
            title = getString(R.string.dialog_tla_onboarding_step_1_permission_denied_title),
            titleColor = R.color.violetLoans,
            firstText = getString(R.string.text_dialog_no_permissions),
            secondText = null,
            fbText = getString(R.string.button_provide_access),
            onClickFBListener = {
                logEvents("prestamos_permissions_denied_get_access")
                mFinishDialog.dismiss()
            },
            colorFb = R.color.violetLoans,
            sbText = "<u><b>FINALIZAR</b></u>",
            onClickSBListener = {
                logEvents("prestamos_permissions_denied_finish")
                mFinishDialog.dismiss()
                exitWithOutConfirmation()
            },
            colorSb = R.color.violetLoans,
        )
    }
}
