/*
 * Shows a loading screen that sends the chosen loan for confirmation and then routes on the
 * outcome. Once the view exists, it sets up the header and a back handler that opens the exit
 * popup, and shows a spinner. It then builds a SaveConfirmLoanRequest from the LoansManger and
 * OBManager singletons and runs SaveConfirmLoanUseCase in lifecycleScope. A Success whose response
 * has error equal to 0 goes to the thank-you page, and every other outcome shows the generic loans
 * error.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentScoringContactBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.SaveConfirmLoanRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostConfirmLoanResponse
import com.prirevio.laanonimaplus.network.useCases.SaveConfirmLoanUseCase
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager

import kotlinx.coroutines.launch

class ScoringContactFragment : BaseLoansFragment() {

    private lateinit var binding : FragmentScoringContactBinding
    /**
     * The cast happens on first access, inside initViews and callConfirmarPrestamo, and throws
     * ClassCastException if the host activity is not a BaseActivity.
     */
    private val baseActivity by lazy { requireActivity() as BaseActivity }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater without a parent, so the root is not attached
        // here and the fragment framework adds it to the container.
        binding = FragmentScoringContactBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvents("prestamos_scoring_de_contrato")
        // initViews includes the 1500 ms pause and starts the request, so the debug log below runs
        // only after both.
        initViews()

        //region LOGGER
        if (resources.getBoolean(R.bool.debug_options_enabled)) {
            logger.info("Pantalla de generacion de contrato", "Ingreso a la pantalla donde se confirma el prestamo")
        }
        //endregion
    }


    private fun initViews() {
        // This image is replaced by the spinner load further down on the same ImageView.
        Glide
            .with(this)
            .load(R.drawable.onb_charge_gift)
            .into(binding.ivTlaLoading)

        binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener {
            popUpExit()
        }

        setHeader(binding.root)
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and while it is enabled system back goes to popUpExit instead of leaving.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popUpExit()
            }
        })


        // Glide replaces the earlier request on the same target, so the spinner is the image left
        // showing.
        Glide
            .with(this)
            .load(R.drawable.spinner_loans)
            .into(binding.ivTlaLoading)

        // Pauses the calling thread for 1500 ms before the request is built.
        Thread.sleep(1500)
        callConfirmarPrestamo()
    }

    private fun callConfirmarPrestamo() {
        val loansManager = LoansManger.getInstance()
        val obManager = OBManager.getInstance(requireActivity() as BaseActivity)
        val repository = (requireActivity() as BaseActivity).repository


       // If LoansManger.getInstance() returns null, every loan id becomes null and the request is
       // still sent, with only obOperationId filled in.
       val request = SaveConfirmLoanRequest(
           id_prestamo = loansManager?.id_prestamo,
           obOperationId = obManager.obOperationId,
           id_Simulacion = loansManager?.simulacionSeleccionada?.id_Simulacion,
           id_sub_producto = loansManager?.simulacionSeleccionada?.id_sub_producto,
           id_xo_oferta = loansManager?.simulacionSeleccionada?.id_xo_oferta,
           id_xp_tipo_prestamo = loansManager?.simulacionSeleccionada?.id_xp_tipo_prestamo,
       )

        //region LOGGER
        if (resources.getBoolean(R.bool.debug_options_enabled)) {
            logger.debug("Request  confirmarPrestamos", "",request )
        }
        //endregion

        val useCase = SaveConfirmLoanUseCase(repository, prefs.userSession.access_token,request)

        // Runs in the fragment's lifecycleScope, so the call is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val res = useCase()

            //region LOGGER
            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                logger.debug("Resposne  confirmarPrestamos", "",res)
            }
            //endregion

            when (res) {
                is Result.Success -> {
                    // hideProgress is called only on this branch; the failure branch below does
                    // not call it.
                    hideProgress()
                    // A null data gives null == 0, which is false, so it goes to the error path,
                    // as does any nonzero error such as 1.
                    if ((res.data as GetPostConfirmLoanResponse?)?.error == 0) {
                        findNavController().navigate(R.id.action_scoringContactFragment_to_thankYouPageFragment)
                    } else {
                        //region LOGGER
                        if (resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.error("Resposne  confirmarPrestamos", "Ocurrio un error")
                        }
                        //endregion
                        showGenericWsErrorLoans()

                    }

                }
                else -> {
                    //region LOGGER
                    if (resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.error("Resposne  confirmarPrestamos", "Ocurrio un error")
                    }
                    //endregion
                    showGenericWsErrorLoans()
                }
            }
        }

    }


}
