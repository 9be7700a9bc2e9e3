/*
 * Shows a loading spinner while a credit score is requested, then reacts to the actions the view
 * model posts: it continues to the selfie step, shows a generic loans error, or shows a
 * scoring-rejection dialog that ends the flow. onViewCreated sets up back handling and observers
 * before it calls callGetScore. Any exception thrown during that setup falls back to the generic
 * error. The toolbar arrow and the system back press both route to popUpExit.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentScoringProcessBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.loans.viewModels.ScoringProcessFragmentViewModel
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager

class ScoringProcessFragment : BaseLoansFragment() {

    lateinit var binding: FragmentScoringProcessBinding
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * while the fragment exists.
     */
    private val viewModel: ScoringProcessFragmentViewModel by viewModels()
    lateinit var baseActivity: BaseActivity
    /**
     * The lazy block reads baseActivity, which is assigned only inside the try in onViewCreated.
     * The dialog manager must therefore not be touched before that assignment, or the lateinit
     * access throws.
     */
    private val dialogManager by lazy {
        TlaDialogManager(
            baseActivity
        )
    }

    /**
     * Each value maps to exactly one branch in setObservers: a generic error, navigation to the
     * selfie step, or the scoring-rejection dialog.
     */
    enum class ScoringActions {
        GENERIC_ERROR, NAVIGATION, SCORING_ERROR
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScoringProcessBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) { headerPrestamo.toolbar.ivBackActivity.setOnClickListener { popUpExit() } }

        setHeader(binding.root)

        logEvents("prestamos_start_scoring")

        // On manual back 'arrow' or back 'gesture'
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popUpExit()
                }
            }
        )

        // Add log when entering the credit scoring screen
        if (resources.getBoolean(R.bool.debug_options_enabled)) {
            logger.info(
                "Pantalla de Scoring crediticio",
                "Ingreso a la pantalla donde se realiza el scoring crediticio"
            )
        }

        try {
            baseActivity = (requireActivity() as BaseActivity)

            Glide
                .with(this)
                .load(R.drawable.spinner_loans)
                .into(binding.ivTlaLoading)

            // setObservers runs before callGetScore, so a listener is attached before the request
            // that produces the action starts.
            setObservers()
            // If LoansManger has no instance, the !! throws NullPointerException. The catch below
            // turns that into the generic loans error.
            viewModel.callGetScore(
                LoansManger.getInstance()!!,
                OBManager.getInstance(baseActivity),
                resources.getBoolean(R.bool.debug_options_enabled),
                (requireActivity() as BaseActivity).repository
            )

        } catch (e: Exception) {
            e.printStackTrace()
            showGenericErrorLoans()
            // The stack trace is printed unconditionally, but the structured error log is written
            // only when debug options are enabled.
            if (resources.getBoolean(R.bool.debug_options_enabled))
                logger.error("Pantalla de Scoring crediticio", "", null, e)
        }
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed,
        // so navigation is never attempted on a dead view.
        viewModel.mutableLiveDataScoringAction.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                ScoringActions.GENERIC_ERROR -> showGenericErrorLoans()
                ScoringActions.NAVIGATION -> findNavController().navigate(R.id.action_scoringProcessFragment2_to_selfieStartFragment)
                ScoringActions.SCORING_ERROR -> goToScoringErrorActivity()
            }
        })
    }

    /**
     * The dialog offers only a finish button. Its handler dismisses the dialog and calls
     * exitWithOutConfirmation rather than popUpExit, so the loan flow ends without a second
     * prompt.
     */
    private fun goToScoringErrorActivity() {
        logEvents("prestamos_scoring_try_3_months")
        dialogManager.showDialog(
            ContextCompat.getDrawable(requireContext(), R.drawable.loans_warning_icon),
            resources.getString(R.string.tla_onboarding_step_2_scoring_error_title),
            resources.getString(R.string.body_error_scoring_prestamo),
            null,
            resources.getString(R.string.button_finalize),
            onClickFBListener = {
                dialogManager.dismiss()
                exitWithOutConfirmation()
            },
            color = R.color.violetLoans
        )
    }

    /**
     * The retry button dismisses the dialog and navigates back to the scanned DNI data screen,
     * where the CUIL data can be entered again.
     */
    private fun goToCuilErrorActivity() {
        logEvents("prestamos_error_cuil")
        dialogManager.showDialog(
            ContextCompat.getDrawable(requireContext(), R.drawable.loans_warning_icon),
            resources.getString(R.string.tla_onboarding_step_2_scoring_error_title),
            getString(R.string.tla_onboarding_step_2_scoring_error_message_cuil),
            null,
            getString(R.string.tla_onboarding_try_again),
            onClickFBListener = {
                dialogManager.dismiss()
                findNavController().navigate(R.id.action_scoringProcessFragment2_to_scannedDataDniFragment)
            },
            color = R.color.violetLoans
        )
    }
}
