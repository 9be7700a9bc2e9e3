/*
 * Shows a spinner while the view model runs its end operation with the shared OBManager, then
 * reacts to the single action the view model posts. NAVIGATE marks the selfie as successful in
 * LoansManger and moves on to dues selection. SELFIE_FAIL records the failure and opens either a
 * retry dialog or a max-errors dialog. GENERIC_ERROR shows the generic loans error. The
 * processStarted flag is kept in saved instance state so the operation starts only once, even when
 * the fragment is recreated.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentScoringSelfieProgressBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.loans.viewModels.ScoringSelfieProgressViewModel
import com.prirevio.laanonimaplus.loans.viewModels.ScoringSelfieProgressViewModel.actions
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager

class ScoringSelfieProgress : BaseLoansFragment() {

    private lateinit var binding: FragmentScoringSelfieProgressBinding
    /**
     * Guards runEndOperation so it runs once. It is restored from the bundle in onViewCreated and
     * written back in onSaveInstanceState.
     */
    private var processStarted = false

    // managers
    private val baseActivity by lazy { requireActivity() as BaseActivity }
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val dialogManager: TlaDialogManager by lazy { TlaDialogManager(requireContext()) }
    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation and its userAction
     * result still reaches the new view.
     */
    private val viewModel: ScoringSelfieProgressViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentScoringSelfieProgressBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener {
                popUpExit()
            }
            setHeader(binding.root)

            // Tied to viewLifecycleOwner, so the callback is removed with the view. While the view
            // exists, system back shows the exit popup instead of popping the screen.
            baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popUpExit()
                }
            })

            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                logger.info("Pantalla de loading de biometria", "Ingreso a la pantalla donde se analiza la biometria")
            }

            Glide.with(baseActivity).load(R.drawable.spinner_loans).into(binding.ivTlaLoading)

            setObsrvers()

            // After recreation the restored flag stops a second runEndOperation call while the
            // first is still held by the view model.
            if (savedInstanceState != null) {
                processStarted = savedInstanceState.getBoolean("processStarted")
            }

            // In mock environments the analysis is skipped and the flow goes straight to dues
            // selection. The return keeps the real operation from starting.
            if (prefs.mockEnvEnable()) {
                findNavController().navigate(R.id.action_scoringSelfieProgress_to_selectDuesFragment)
                return
            }

            if (!processStarted) {
                processStarted = true
                val obManager = OBManager.getInstance(baseActivity)
                viewModel.runEndOperation(obManager)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", e.toString())
            showGenericErrorLoans()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("processStarted", processStarted)
    }

    private fun setObsrvers() {
        // Any action other than these three falls into else and is ignored.
        viewModel.userAction.observe(viewLifecycleOwner, EventObserver { action ->
            when (action) {
                actions.NAVIGATE -> {
                    onSelfieSuccess()
                    if (resources.getBoolean(R.bool.debug_options_enabled)) logger.info("Pantalla de loading de biometria", "Analisis ok")
                    findNavController().navigate(R.id.action_scoringSelfieProgress_to_selectDuesFragment)
                }
                actions.SELFIE_FAIL -> {
                    onSelfieFailed()
                    if (resources.getBoolean(R.bool.debug_options_enabled)) logger.info("Pantalla de loading de biometria", "Analisis fail")
                }
                actions.GENERIC_ERROR -> {
                    if (resources.getBoolean(R.bool.debug_options_enabled)) logger.info("Pantalla de loading de biometria", "Analisis fail")
                    showGenericErrorLoans()
                }
                else -> {}
            }
        })
    }

    /**
     * Records the success on the LoansManger singleton and logs the upload event. If getInstance
     * returns null, the state update is skipped.
     */
    private fun onSelfieSuccess() {
        LoansManger.getInstance()?.setSelfieSuccess()
        logEvents("prestamos_selfie_subida")
    }

    /**
     * selfieMustBeRetried is read after setSelfieFailed, so it reflects the failure just recorded.
     * It chooses between offering a retry and ending the flow.
     */
    private fun onSelfieFailed() {
        LoansManger.getInstance()?.setSelfieFailed()
        if (LoansManger.getInstance()?.selfieMustBeRetried!!) {
            showDialogSelfiError()
        } else {
            showDialogSelfiMaxErrors()
        }
    }

    // Esto podria ser un fragment dialog
    private fun showDialogSelfiMaxErrors() {
        // Has a single finalize button, which logs the event and leaves the loan flow without
        // asking for confirmation.
        dialogManager.showSelfieMaxErrorDialogLoans(getString(R.string.button_finalize)) {
            logEvents("prestamos_selfie_error_finish")
            dialogManager.dismiss()
            exitWithOutConfirmation()
        }
    }

    /**
     * The first callback retries by navigating to the selfie start screen with
     * launchSelfieActivity set to true. The second callback exits without confirmation.
     */
    private fun showDialogSelfiError() {
        dialogManager.showSelfieErrorDialogLoans(getString(R.string.button_retry), getString(R.string.retry_later), {
            logEvents("prestamos_selfie_error_try_again")
            dialogManager.dismiss()
            val bundle = Bundle()
            bundle.putBoolean("launchSelfieActivity", true)
            findNavController().navigate(R.id.action_scoringSelfieProgress_to_selfieStartFragment, bundle)

        }, {
            logEvents("prstamos_selfie_error_finish")
            dialogManager.dismiss()
            exitWithOutConfirmation()
        })
    }

}
