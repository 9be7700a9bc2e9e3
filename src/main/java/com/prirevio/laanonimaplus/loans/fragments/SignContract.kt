/*
 * Shows the step before signing in the loan flow. initViews puts the session email into the
 * confirmation text, plays the signing animation through Glide, and on continue logs an event and
 * navigates to the signing fragment. The toolbar back icon and the system back press both call
 * popUpExit(true). Any exception during setup is caught, shows the generic error and, when debug
 * options are enabled, is logged.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentSignContractBinding
import com.prirevio.laanonimaplus.utils.Constants

class SignContract : BaseLoansFragment() {

    private lateinit var binding : FragmentSignContractBinding

    private val baseActivity: BaseActivity by lazy {
        requireActivity() as BaseActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignContractBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All view wiring runs inside this try, so one failure leaves the screen showing the
        // generic error instead of crashing.
        try {
            initViews()
        }catch (e: Exception){
            e.printStackTrace()
            showGenericError()
            if(resources.getBoolean(R.bool.debug_options_enabled)) {
                logger.error("Pantalla de previa a la firma", "", null, e)
            }
        }

    }

    private fun initViews(){

        binding.headerPrestamo.apply {
            toolbar.ivBackActivity.setOnClickListener {
                popUpExit(true)
            }
        }
        setHeader(binding.root)

        // The session attribute is converted with toString() before being formatted into the
        // confirmation string resource.
        val email = prefs.userSession.getAttr(Constants.ATTR.EMAIL.value).toString()
        binding.tvEmailConfirmation.text = getString(R.string.step_five_loan_confirmation_email, email)

        // Glide.with(this) ties the animation load to this fragment's lifecycle, so the request
        // stops when the fragment goes away.
        val requestOptions = Glide.with(this)
            .load(R.drawable.onb_firma_gif)
        requestOptions.into(binding.ivSignLoan)

        // Tied to viewLifecycleOwner so it is dropped with the view; it routes system back to the
        // same exit popup as the toolbar icon.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popUpExit(true)
            }
        })

        binding.btnContinue.setOnClickListener {
            logEvents("prestamos_pre_firma_continuar")
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_signContract_to_signingFragment)
        }

        if(resources.getBoolean(R.bool.debug_options_enabled)) {
            logger.info("Pantalla de previaz a la firma", "Ingreso a la pantalla donde se explica acerca de la firma")

        }

    }

}
