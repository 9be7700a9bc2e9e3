/*
 * Loads installment simulations for the folder, process and amount held in LoansManger, and shows
 * each one as a selectable radio button. Only the first three buttons appear inline. A dialog
 * lists every option. The option list, LoansManger.simulacion and the radio button ids all share
 * the same index. Picking an option sets cuotas and numberDues from that index. setSimulaciones is
 * then posted, and on success the returned simulation is stored and the flow moves to the norms
 * screen. Every failed request, failed response or exception shows the generic web-service error.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentSelectDuesBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.GetSimulacionRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GetSimulacionesItem
import com.prirevio.laanonimaplus.network.data.source.model.request.SetSimulacionesItem
import com.prirevio.laanonimaplus.network.data.source.model.request.SetSimulacionesRequest
import com.prirevio.laanonimaplus.network.useCases.GetSimulacionesUseCase
import com.prirevio.laanonimaplus.network.useCases.SetSimulacionesUseCase
import com.prirevio.laanonimaplus.utils.Utils
import kotlinx.coroutines.launch

/**
 * Fills only the first field of the leading item in both requests. Every other field of that item
 * is null.
 */
private const val TOKEN_ZERO = "0"
/**
 * Passed to setVencimiento in onCreateView. Both requests then send it as vencimiento.
 */
private const val EXPIRATION_DATE = 10

class SelectDuesFragment: BaseLoansFragment() {

    lateinit var binding: FragmentSelectDuesBinding
    private val baseActivity: BaseActivity by lazy { requireActivity() as BaseActivity }
    /**
     * One display string per simulation, in the same order as LoansManger.simulacion. It is
     * cleared and refilled on each successful fetch. Index i here matches simulacion[i] and the
     * radio button id i.
     */
    val option = arrayListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before onViewCreated builds the requests, because both requests read vencimiento
        // from the manager.
        LoansManger.getInstance()?.setVencimiento(EXPIRATION_DATE)
        binding = FragmentSelectDuesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // The fetch is asynchronous. initViews registers its listeners before any radio button
            // exists, and the buttons are added when the result arrives.
            callGetSimulaciones()

            binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener {
                popUpExit(true)
            }

            val root : ViewGroup = binding.root

            setHeader(root)

            baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    popUpExit(true)
                }
            })

            initViews()

            if(resources.getBoolean(R.bool.debug_options_enabled))
                logger.info("Pantalla de Cuotas", "Ingreso a la pantalla donde se selecciona las cuotas")

        } catch (e: Exception) {
            showGenericErrorLoans()
        }
    }

    private fun initViews() {

        binding.moreOption.setOnClickListener{
            logEvents("prestamos_seleccion_cuotas_mas_opciones")
            showPopUpMoreOptions(option)
        }

        binding.btnContinue.setOnClickListener{
            logEvents("prestamos_seleccion_cuotas_continuar")
            // The checked id is used directly as an index, because createRadioButton sets id =
            // position. For example, checking the second inline button gives id 1, so the text
            // comes from option[1] and the count from simulacion[1].cant_Cuotas.
            LoansManger.getInstance()?.setCuotas(option[binding.radioGroup.checkedRadioButtonId])
            LoansManger.getInstance()?.numberDues = LoansManger.getInstance()?.simulacion?.get(binding.radioGroup.checkedRadioButtonId)?.cant_Cuotas
            callSetSimulaciones()
        }
    }

    /**
     * The id equals the list position instead of a generated view id, so a RadioGroup's checked id
     * doubles as the option index.
     */
    fun createRadioButton(position: Int, text: String): RadioButton {
        return RadioButton(baseActivity).apply {
            id = position
            this.text = text
            isChecked = false
            // A transparent button drawable hides the radio circle. The selector background and
            // text color then show the checked state.
            setButtonDrawable(R.color.transparent)
            setTextColor(ContextCompat.getColorStateList(baseActivity, R.drawable.radiobuttons_loans_selector))
            background = ContextCompat.getDrawable(baseActivity, R.drawable.radiobuttons_loans_selector)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            elevation = 2f
        }
    }

    /**
     * Lists every option, including the three shown inline. Tapping one selects it and submits
     * setSimulaciones at once, with no separate continue step.
     */
    private fun showPopUpMoreOptions(optionsArray: ArrayList<String>) {

        val dialog = Dialog(baseActivity)

        dialog.setContentView(R.layout.popup_more_options_fee)

        dialog.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val radioGroup = dialog.findViewById<RadioGroup>(R.id.radioGroup)

        // A 50dp row height converted to pixels. For example, density 2.0 gives 100px.
        val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (50 * resources.displayMetrics.density).toInt())

        optionsArray.forEachIndexed { index, text ->

            val radioButton = createRadioButton(index, text).apply {

                setOnClickListener {

                    val selectedOptionText = this.text.toString()
                    LoansManger.getInstance()?.setCuotas(selectedOptionText)
                    // Uses the index captured from forEachIndexed, so numberDues comes from the
                    // same simulation as the tapped text.
                    LoansManger.getInstance()?.numberDues = LoansManger.getInstance()?.simulacion?.get(index)?.cant_Cuotas
                    dialog.dismiss()
                    callSetSimulaciones()
                }
            }

            // Margins are raw pixels, not dp. The same params instance is reused for every button.
            params.setMargins(0, 20, 0, 20)
            radioGroup.addView(radioButton, params)

        }

        dialog.show()

    }

    /**
     * Sends two items. The first carries only TOKEN_ZERO. The second carries id_carpeta,
     * id_tramite, monto, numberDues, vencimiento and an empty string. If the manager or monto is
     * null, the !! throws here, and the catch below turns it into the generic error.
     */
    private fun callSetSimulaciones(){
        showProgress()
        val response = LoansManger.getInstance()
        try {

            val setRequest = SetSimulacionesRequest()
            setRequest.addAll(
                arrayListOf(
                    SetSimulacionesItem(TOKEN_ZERO,null,null,null,null,null,null),
                    SetSimulacionesItem(null, response?.id_carpeta, response?.id_tramite, response?.monto!!, response.numberDues, response.vencimiento, "")
                )
            )

            val setSimulaciones = SetSimulacionesUseCase((requireActivity() as BaseActivity).repository, setRequest)

            if(resources.getBoolean(R.bool.debug_options_enabled))
                logger.debug("Request setSimulaciones", "", setRequest)

            // The coroutine runs in the fragment's lifecycleScope. hideProgress is called before
            // the result is examined, so the spinner is removed on every outcome.
            lifecycleScope.launch {

                val simulaciones = setSimulaciones()
                hideProgress()

                if(simulaciones is Result.Success){

                    if(resources.getBoolean(R.bool.debug_options_enabled))
                        logger.debug("Response setSimulaciones", "", simulaciones)

                    if(!simulaciones.data.isNullOrEmpty()){
                        // Each response item is checked on its own. An item with errcode 0 or null
                        // and a non-empty list stores and navigates. An item with any other
                        // errcode shows the error. An acceptable item with an empty list does
                        // nothing.
                        simulaciones.data.forEach { item ->

                            if(item.errcode?.equals(0) == true || item.errcode == null){

                                if(item.simulaciones?.isNotEmpty() == true){

                                    // The first returned simulation becomes
                                    // simulacionSeleccionada, which is read after navigating to
                                    // the norms screen.
                                    LoansManger.getInstance()?.simulacionSeleccionada = item.simulaciones[0]
                                    (findNavController().navigate(R.id.action_selectDuesFragment_to_normsFragment))
                                }

                            }else{
                                if(resources.getBoolean(R.bool.debug_options_enabled))
                                    logger.debug("Response setSimulaciones", "Ocurrio un error")

                                showGenericWsErrorLoans()
                            }
                        }
                    }else{
                        if(resources.getBoolean(R.bool.debug_options_enabled))
                            logger.debug("Response setSimulaciones", "Ocurrio un error")

                        showGenericWsErrorLoans()
                    }

                }else{
                    if(resources.getBoolean(R.bool.debug_options_enabled))
                        logger.debug("Response setSimulaciones", "Ocurrio un error")

                    showGenericWsErrorLoans()
                }
            }

        }catch (e:Exception){
            if(resources.getBoolean(R.bool.debug_options_enabled))
                logger.debug("Response setSimulaciones", "Ocurrio un error", exception = e)

            showGenericWsErrorLoans()
        }
    }

    /**
     * Same two-item shape as the set request, without numberDues, because no plan has been chosen
     * yet.
     */
    private fun callGetSimulaciones(){
        showProgress()
        val response = LoansManger.getInstance()
        try {

            val getRequest = GetSimulacionRequest()
            getRequest.addAll(
                arrayListOf(
                    GetSimulacionesItem(TOKEN_ZERO,null,null,null,null,null),
                    GetSimulacionesItem(null, response?.id_carpeta, response?.id_tramite, response?.monto!!, response.vencimiento, "")
                )
            )

            val getSimulaciones = GetSimulacionesUseCase((requireActivity() as BaseActivity).repository, getRequest)

            if(resources.getBoolean(R.bool.debug_options_enabled))
                logger.debug("Request getSimulaciones", "", getRequest)

            lifecycleScope.launch{
                val simulaciones = getSimulaciones()
                hideProgress()

                if(simulaciones is Result.Success){

                    if(resources.getBoolean(R.bool.debug_options_enabled))
                        logger.debug("Response getSimulaciones", "", simulaciones)

                    if(!simulaciones.data.isNullOrEmpty()){

                        simulaciones.data.forEachIndexed { i, item ->

                            if(item.errcode?.equals(0) == true || item.errcode == null){

                                if(item.simulaciones?.isNotEmpty() == true){

                                    // Storing the whole list lets the continue button and the
                                    // popup look up entries by the same index used for option.
                                    LoansManger.getInstance()?.simulacion = item.simulaciones
                                    // Cleared first so a repeated successful fetch does not append
                                    // duplicate labels.
                                    option.clear()

                                    item.simulaciones.forEach { simulacione ->
                                        val simulaciones =  simulacione.cant_Cuotas.toString() + " cuotas de $ " + Utils.formateAmount(simulacione.monto_1ra_Cuota!!)
                                        option.add(simulaciones)
                                    }

                                    val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (50 * resources.displayMetrics.density).toInt())

                                    option.forEachIndexed { index, text ->

                                        val radioButton = createRadioButton(index, text).apply {
                                            // The first option starts checked, so continue has a
                                            // valid checked id without any user tap.
                                            if(index == 0) isChecked = true
                                        }

                                        params.setMargins(0, 20, 0, 20)
                                        // Only the first three options are shown inline; the rest are in the popup
                                        if(index < 3){
                                            binding.radioGroup.addView(radioButton, params)
                                        }
                                    }

                                    hideProgress()

                                }else{
                                    // An empty list on the first response item (i == 0) is
                                    // ignored, and only later items show the error. For example,
                                    // if item 0 is empty and item 1 has plans, the plans are shown
                                    // with no error.
                                    if(i > 0){
                                        showGenericWsErrorLoans()
                                    }
                                }

                            }else{
                                if(resources.getBoolean(R.bool.debug_options_enabled))
                                    logger.error("Response getSimulaciones", "Ocurrio un error")

                                showGenericWsErrorLoans()
                            }
                        }
                    }else{
                        if(resources.getBoolean(R.bool.debug_options_enabled))
                            logger.error("Response getSimulaciones", "Ocurrio un error")

                        showGenericWsErrorLoans()
                    }

                }else{
                    if(resources.getBoolean(R.bool.debug_options_enabled))
                        logger.error("Response getSimulaciones", "Ocurrio un error")

                    showGenericWsErrorLoans()
                }
            }

        }catch (e:Exception){
            if(resources.getBoolean(R.bool.debug_options_enabled))
                logger.error("Response getSimulaciones", "Ocurrio un error", exception = e)

            showGenericWsErrorLoans()
        }
    }
}
