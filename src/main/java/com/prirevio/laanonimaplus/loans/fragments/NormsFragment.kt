/*
 * Shows a screen with two yes/no questions, stores the answers on the shared LoansManger
 * singleton, then builds and sends a client-file save request. On continue, callAltaTramite
 * collects loan data from LoansManger, identity data from OBManager's scanned document and the
 * email from the user session into a DatosCliente. It wraps that in a two-item
 * SetLegajoClienteRequest and runs SaveLegajoClienteUseCase in the fragment's lifecycleScope. Only
 * an errcode of 0 on the first response item moves on to the pay-day detail screen; every other
 * outcome shows the generic web-service error. Earlier steps must have filled in the loan and
 * document data.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentNormsBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.bo.DatosCliente
import com.prirevio.laanonimaplus.network.data.source.model.request.SetLegajoClienteRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SetLegajoClienteRequestItem
import com.prirevio.laanonimaplus.network.data.source.model.response.SaveLegajoClienteResponse
import com.prirevio.laanonimaplus.network.useCases.SaveLegajoClienteUseCase
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.Utils
import kotlinx.coroutines.launch

class NormsFragment : BaseLoansFragment() {

    /**
     * Resolved lazily on first use, after the fragment is attached; a host that is not a
     * BaseActivity fails the cast.
     */
    private val baseActivity: BaseActivity by lazy { requireActivity() as BaseActivity }
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentNormsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater; the view is not attached to the container here.
        binding = FragmentNormsBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception thrown while wiring the views is caught and turned into the generic loans
        // error instead of a crash; logging happens only when the debug flag is on.
        try {
            initViews()
        } catch (e: Exception) {
            if(resources.getBoolean(R.bool.debug_options_enabled)) {
                logger.error("Pantalla de PeP SO","",null,e)
            }
            e.printStackTrace()
            showGenericErrorLoans()
        }
    }

    private fun initViews() {
        // The toolbar arrow and the system back button both call popUpExit(true), so both paths
        // behave the same.
        binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener { popUpExit(true) }
        setHeader(binding.root)


        // The callback is bound to viewLifecycleOwner, so it is removed with the view; created
        // enabled, it takes every back press while the view exists.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popUpExit(true)
            }
        })

        binding.btnContinue.setOnClickListener {
            logEvents("prestamos_PEP_SO_continue")
            // The answers are stored only if the singleton exists; callAltaTramite runs either
            // way. SO comes from rbYesFq and PEP from rbYesSq.
            LoansManger.getInstance()?.let {
                it.SO = binding.rbYesFq.isChecked
                it.PEP = binding.rbYesSq.isChecked
            }
            callAltaTramite()
        }

        if(resources.getBoolean(R.bool.debug_options_enabled)) {
            logger.info("Pantalla de PeP SO","Ingreso a la pantalla normas, pep y so")
        }
    }

    private fun callAltaTramite() {
        showProgress()
        val loanMgr = LoansManger.getInstance()
        val oBManager = OBManager.getInstance(baseActivity)
        val documentData = oBManager.documentData
        // Without scanned document data no request is built or sent.
        if (documentData == null) {
            showGenericErrorLoans()
            return
        }
        val id_Carpeta : Int?= loanMgr?.id_carpeta
        val id_Tramite : Int?= loanMgr?.id_tramite
        val id_Simulacion : String?= loanMgr?.simulacionSeleccionada?.id_Simulacion
        val id_Xo_Oferta : Int?= loanMgr?.simulacionSeleccionada?.id_xo_oferta
        val id_sub_Producto : Int?= loanMgr?.simulacionSeleccionada?.id_sub_producto
        val id_Xp_Tipo_Prestamo : Int?= loanMgr?.simulacionSeleccionada?.id_xp_tipo_prestamo
        val apellido : String? = documentData.lastNames
        // Dashes are stripped so the CUIL can be parsed as a Long below, e.g. "20-12345678-3"
        // becomes 20123456783.
        val cuil : String? = loanMgr?.getmCuil()?.replace("-","")
        val direccion : String?= loanMgr?.street
        val prefijoTel : Int?= loanMgr?.codArea?.toIntOrNull()
        // After dash removal, "4567-8901" parses to 45678901; a value that does not fit in an Int
        // becomes null.
        val telefono : Int?= loanMgr?.telNumber?.replace("-","")?.toIntOrNull()
        val descripcion : String? = loanMgr?.prestamoSeleccionado?.descripcion
        val imagen1 : String?= ""
        val imagen2 : String?= Utils.unescapeString(oBManager.documentFrontBase64)
        val numeroCalle : String?= loanMgr?.addressDoor
        val tipoEstadoCivil : Int?= loanMgr?.civilStatus?.id?.toIntOrNull()
        val fechaNacimiento : String? = documentData.birthdate
        val lugarNacimiento : String? = ""
        val sexo : String? = documentData.gender
        val localidad : String?= loanMgr?.locality
        val email : String?= prefs.getUserSession().getAttr(Constants.ATTR.EMAIL.value).toString()
        val nacionalidad : String?= loanMgr?.nationality
        val nombre : String? = documentData.names
        val dni : String = documentData.number
        // Null when the document number is not a plain integer.
        val numDoc : Int?= dni.toIntOrNull()
        val altura : Int?= loanMgr?.addressNumber?.toIntOrNull()
        val rubro : String?= loanMgr?.occupation?.id
        // PEP is sent as "1"/"0" while SO, three lines down, is sent as "SI"/"NO". The !! makes
        // loanMgr non-null from here on, so the next lines need no safe calls.
        val PEP : String?= if(loanMgr?.PEP!!) "1" else "0"
        val Piso : String?= loanMgr.addressFloor
        val TipoDocumento : String?= loanMgr.province?.name
        val PEP_SO : String?= if(loanMgr.SO) "SI" else "NO"


        // Arguments are positional, so their order must match the DatosCliente constructor; the
        // document type is fixed to "DNI".
        val datosCliente = DatosCliente(apellido, cuil?.toLong(), direccion, prefijoTel, telefono, descripcion, imagen1, imagen2, numeroCalle, tipoEstadoCivil,
            fechaNacimiento, lugarNacimiento, sexo, localidad, email, nacionalidad, nombre, numDoc, altura, rubro, PEP, Piso, TipoDocumento, PEP_SO, "DNI")

        // Alta de tramite.
        // 1. Crear los Request.
        val setLegajoClienteRequestItem = SetLegajoClienteRequestItem("0", null, null, null, null, null, null, null)

        // The second item carries the folder, procedure, simulation and offer ids together with
        // the client data.
        val setLegajoClienteRequestItem2 = SetLegajoClienteRequestItem(null, id_Carpeta, id_Tramite, id_Simulacion, id_Xo_Oferta, id_sub_Producto, id_Xp_Tipo_Prestamo, datosCliente)

        val setLegajoClienteRequest = SetLegajoClienteRequest()
        // The marker item goes first and the data item second.
        setLegajoClienteRequest.addAll(
            arrayListOf(
                setLegajoClienteRequestItem,
                setLegajoClienteRequestItem2
            )
        )

        if(resources.getBoolean(R.bool.debug_options_enabled)) {
            logger.debug("Request setLegajoClienteRequest","",setLegajoClienteRequest)
        }

        // 2. Ejecutar peticion
        val repository = (requireActivity() as BaseActivity).repository
        val useCase = SaveLegajoClienteUseCase(repository, setLegajoClienteRequest)
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the fragment
        // is destroyed.
        lifecycleScope.launch {
            val result = useCase.invoke()
            if(resources.getBoolean(R.bool.debug_options_enabled)) {
                logger.debug("Response setLegajoClienteRequest","",result)
            }
            when (result) {
                is Result.Success -> {
                    if (result.data != null) {
                        // Only the errcode of the first response element is checked.
                        val errCode = (result.data as SaveLegajoClienteResponse).get(0).errcode
                        if (errCode == 0) {
                            // The progress indicator is hidden only here, right before navigating;
                            // the error branches call showGenericWsErrorLoans instead.
                            hideProgress()
                            findNavController().navigate(R.id.action_normsFragment_to_detailPayDay)
                        } else {
                            if(resources.getBoolean(R.bool.debug_options_enabled)) {
                                logger.error("Response setLegajoClienteRequest","Ocurrio un error")
                            }
                            showGenericWsErrorLoans()
                        }
                    } else {
                        if(resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.error("Response setLegajoClienteRequest","Ocurrio un error")
                        }
                        showGenericWsErrorLoans()
                    }

                }
                else -> {
                    // Any Result other than Success ends up with the same generic web-service
                    // error as a non-zero errcode.
                    if(resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.error("Response setLegajoClienteRequest","Ocurrio un error")
                    }
                    showGenericWsErrorLoans()
                }
            }
        }
    }
}
