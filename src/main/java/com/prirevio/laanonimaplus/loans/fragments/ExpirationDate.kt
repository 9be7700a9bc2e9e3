/*
 * Lets the user choose a loan due day of 10 or 20, stores it in the shared LoansManger singleton,
 * then requests loan simulations and saves the returned list back into that singleton. Control
 * runs from the continue button through setVencimiento into callGetSimulaciones. That method
 * builds a two-item request from manager fields filled earlier in the flow and runs the use case
 * in lifecycleScope. Both the toolbar back icon and system back go through popUpExit(true). Debug
 * logging runs only when the debug_options_enabled boolean resource is true.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentExpirationDateBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.GetSimulacionRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GetSimulacionesItem
import com.prirevio.laanonimaplus.network.useCases.GetSimulacionesUseCase
import kotlinx.coroutines.launch

class ExpirationDate : BaseLoansFragment() {
    private lateinit var binding: FragmentExpirationDateBinding
    /**
     * Lazy, so the cast and requireActivity run on first use in onViewCreated, when the fragment
     * is attached.
     */
    private val baseActivity by lazy {
        requireActivity() as BaseActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentExpirationDateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener{
            popUpExit(true)
        }

        setHeader(binding.root)
        // Registered with viewLifecycleOwner so the callback is removed with the view; created
        // enabled, so it takes over system back for as long as the view exists.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popUpExit(true)
                }

            })

        showSnackBar()

        binding.btnContinue.setOnClickListener {
            logEvents("prestamos_seleccion_vencimineto_continuar")
            // Anything other than option one being checked, including no selection, results in day
            // 20.
            if (binding.btOptionOne.isChecked){
                if (resources.getBoolean(R.bool.debug_options_enabled)){
                    logger.info("Pantalla de Vencimientos","Seleccionnop vencimiento el 10")
                }
                LoansManger.getInstance()?.setVencimiento(10)
            }else{
                if (resources.getBoolean(R.bool.debug_options_enabled)){
                    logger.info("Pantalla de Vencimientos","Seleccionnop vencimiento el 20")
                }
                LoansManger.getInstance()?.setVencimiento(20)
            }
            // Must run after setVencimiento, because the request reads manager.vencimiento when it
            // is built.
            callGetSimulaciones()
        }
        if (resources.getBoolean(R.bool.debug_options_enabled)){
            logger.info("Pantalla de Vencimientos", "Ingreso a la pantalla donde se selecciona el vencimiento")
        }
    }

    private fun callGetSimulaciones() {
        showProgress()
        val manager = LoansManger.getInstance()
        try {
            // The first item carries only "0" in its first field, and the second carries the loan
            // data. If the manager or its monto is null, the !! throws and the catch below shows
            // the generic error.
            val simulaciones = GetSimulacionRequest().apply {
                addAll(
                    arrayListOf(
                        GetSimulacionesItem(
                            "0",
                            null,
                            null,
                            null,
                            null,
                            null
                        ),
                        GetSimulacionesItem(
                            null,
                            manager?.id_carpeta,
                            manager?.id_tramite,
                            manager?.monto!!,
                            manager?.vencimiento,
                            ""
                        ),
                    )
                )
            }
            val baseActivity = requireActivity() as BaseActivity
            val repository = baseActivity.repository
            val getSimulacionesUseCase = GetSimulacionesUseCase(repository, simulaciones)
            if (resources.getBoolean(R.bool.debug_options_enabled)){
                logger.debug("Request getSimulaciones","",simulaciones)
            }
            // Tied to the fragment lifecycle, so the call is cancelled when the lifecycle is
            // destroyed. The enclosing try only covers building the request, because launch
            // returns before the use case runs.
            lifecycleScope.launch {
                val response = getSimulacionesUseCase()
                // Runs before the result is inspected, so the progress indicator is cleared on
                // both the success and error branches.
                hideProgress()
                if (response is Result.Success){
                    if (resources.getBoolean(R.bool.debug_options_enabled)){
                        logger.debug("Response getSimulaciones","",response)
                    }
                    response.data.let {
                        if (!it.isNullOrEmpty()){
                            // Items are handled in order, and an errcode of 0 or null counts as
                            // success. A later successful item overwrites the simulacion set by an
                            // earlier one. For example, with [{errcode null, simulaciones []},
                            // {errcode 0, simulaciones [a, b]}], index 0 is skipped without an
                            // error because i is 0, and index 1 sets simulacion to [a, b].
                            for ((i,item) in it.withIndex()){
                                if (item.errcode==0 || item.errcode==null){
                                    if (!item.simulaciones.isNullOrEmpty()){
                                        LoansManger.getInstance()?.simulacion = item.simulaciones!!
                                    }else{
                                        if (i>0){
                                            showGenericWsErrorLoans()
                                        }
                                    }
                                }else if (item.errcode!=null){
                                    if (resources.getBoolean(R.bool.debug_options_enabled)){
                                        logger.error("Response getSimulaciones","Ocurrio un error")
                                    }
                                    showGenericWsErrorLoans()
                                }
                            }
                        }else{
                            if (resources.getBoolean(R.bool.debug_options_enabled)){
                                logger.error("Response getSimulaciones","Ocurrio un error")
                            }
                            showGenericWsErrorLoans()
                        }
                    }

                }else{
                    if (resources.getBoolean(R.bool.debug_options_enabled)){
                        logger.error("Response getSimulaciones","Ocurrio un error")
                    }
                    showGenericWsErrorLoans()
                }
            }
        }catch (e:Exception){
            // Reached only by exceptions thrown while building the request or the use case.
            if (resources.getBoolean(R.bool.debug_options_enabled)){
                logger.error("Response getSimulaciones","Ocurrio un error",null,e)
            }
            showGenericWsErrorLoans()
        }
    }
}
