/*
 * Collects a handwritten signature, then builds a two-item SetLegajoClienteRequest from
 * LoansManger loan state, OBManager document data and the session email, and submits it through
 * SaveLegajoClienteUseCase. The click handler drives the flow: an empty pad shows a blocking
 * dialog, otherwise the request runs in a coroutine. An errcode of 0 in the first response item
 * navigates on to the scoring contact screen, and anything else shows the generic web-service
 * error. Back presses are diverted to popUpExit(true). The host activity's signing-layout flag is
 * switched on in onResume and off in onPause.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentSigningBinding
import com.prirevio.laanonimaplus.loans.activities.LoansNavigationActivity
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

class SigningFragment : BaseLoansFragment() {
    /**
     * Assigned in onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSigningBinding
    /**
     * Resolved on first use, inside initViews, and throws ClassCastException if the host activity
     * is not a BaseActivity.
     */
    private val baseActivity: BaseActivity by lazy { requireActivity() as BaseActivity }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater instead of the supplied inflater, and does not
        // attach to container, which the fragment manager adds itself.
        binding = FragmentSigningBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only exceptions thrown while wiring the views are caught here; code that runs later
        // inside the click listener is outside this try.
        try {
            initViews()
            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                logger!!.info(
                    "Pantalla de Firma",
                    "Ingreso a la pantalla donde se coloca la firma"
                )
            }
        } catch (e: Exception) {
            showGenericErrorLoans()
            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                logger!!.error("Pantalla de Firma", "", null, e)
            }
        }
    }

    private fun initViews() {
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed; being enabled from the start, it consumes every back press while this view
        // exists.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popUpExit(true)
            }
        })
        binding.btnFinalize.setOnClickListener{
            logEvents("prestamos_firma_continuar")
            // isEmpty is true when nothing has been drawn, which routes to the empty-signature
            // dialog instead of the request.
            if(!binding.signaturePad.isEmpty){
                showProgress()
                val signatureBmp = binding.signaturePad.signatureBitmap
                // Of the two encodings, only the transparent-background one is placed in the
                // request, as firma.
                val transparentSignatureBmp = binding.signaturePad.transparentSignatureBitmap
                var signatureB64 = Utils.bitmapToB64(signatureBmp)
                val signatureTransparentB64 = Utils.bitmapToB64(transparentSignatureBmp)

                val manager = LoansManger.getInstance()
                val obManager = OBManager.getInstance(baseActivity)
                val documentData =obManager.documentData
                val body = SetLegajoClienteRequest()
                // The first list item sets only its first field to "0" and leaves the rest null;
                // the customer payload goes in the second item.
                val bodyItem0 = SetLegajoClienteRequestItem(
                    "0",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                val carpeta = manager?.id_carpeta
                val tramite = manager?.id_tramite
                val simulacionId = manager?.simulacionSeleccionada?.id_Simulacion
                val ofertaId = manager?.simulacionSeleccionada?.id_xo_oferta
                val sudProducto = manager?.simulacionSeleccionada?.id_sub_producto
                val tipoPrestamo = manager?.simulacionSeleccionada?.id_xp_tipo_prestamo
                val apellidos = documentData.lastNames
                // Hyphens are removed before parsing, so "20-12345678-9" becomes 20123456789;
                // input that is still not numeric throws NumberFormatException.
                val cuil = manager?.getmCuil()?.replace("-","")?.toLong()
                val calle = manager?.street
                val codArea = manager?.codArea?.toInt()
                // The same hyphen stripping applies to the phone, so "4444-5555" gives 44445555;
                // values beyond Int range throw NumberFormatException.
                val telefono = manager?.telNumber?.replace("-","")?.toInt()
                val cbu = manager?.prestamoSeleccionado?.descripcion
                val frenteId = Utils.unescapeString(obManager.documentFrontBase64)
                val puerta = manager?.addressDoor
                val estadoCivilId = manager?.civilStatus?.id?.toInt()
                val fechaNacimiento = documentData.birthdate
                val firma = signatureTransparentB64
                val sexo = documentData.gender
                val localidad = manager?.locality
                // Read from the user session attributes and converted with toString, so a missing
                // attribute yields whatever toString returns for it rather than failing.
                val email = prefs.userSession.getAttr(Constants.ATTR.EMAIL.value).toString()
                val nacionalidad = manager?.nationality
                val nombres = documentData.names
                val numDocumento = documentData.number.toInt()
                val numero= manager?.addressNumber?.toInt()
                val ocupacion = manager?.occupation?.id
                // The !! throws NullPointerException if manager or its PEP flag is null; true maps
                // to "1" and false to "0". After this check manager is smart-cast to non-null,
                // which is why the province lookup below needs no safe call.
                val pep = if(manager?.PEP!!){
                    "1"
                }else{
                    "0"
                }
                val piso = manager?.addressFloor
                val provincia = manager.province?.name
                // Unlike PEP, this flag is encoded as "SI" or "NO", and a null flag also throws
                // here.
                val so = if(manager?.SO!!){
                    "SI"
                }else{
                    "NO"
                }
                val documento = "DNI"
                // The arguments are positional and must follow the DatosCliente constructor order.
                // The back image fills the DNI_Dorso slot before frenteId.
                val datosCliente = DatosCliente(apellidos, cuil, calle, codArea, telefono, cbu, Utils.unescapeString(obManager.documentBackBase64), frenteId, puerta, estadoCivilId, fechaNacimiento, firma, sexo, localidad, email, nacionalidad, nombres, numDocumento, numero, ocupacion, pep , piso, provincia, so, documento)
                val bodyItem1 = SetLegajoClienteRequestItem(
                    null,
                    carpeta,
                    tramite,
                    simulacionId,
                    ofertaId,
                    sudProducto,
                    tipoPrestamo,
                    datosCliente
                )
                // Order matters: the "0" marker item comes first and the data item second,
                // matching the index the response is read from.
                body.addAll(arrayListOf(bodyItem0, bodyItem1))
                if(resources.getBoolean(R.bool.debug_options_enabled)){
                    logger!!.debug("Request setLegajoCliente", "", body)
                }
                // The repository belongs to the host activity, so the use case is built for each
                // click with the current body.
                val repository = (requireActivity() as BaseActivity).repository
                val setLegajo = SaveLegajoClienteUseCase(repository, body)
                // Tied to the fragment lifecycle, so the request is cancelled if the fragment is
                // destroyed before it returns.
                lifecycleScope.launch {
                    val response =  setLegajo()
                    if(resources.getBoolean(R.bool.debug_options_enabled)){
                        logger!!.debug("Resposne setLegajoCliente", "", response)
                    }
                    when(response){
                        is Result.Success ->{
                            // The progress indicator is hidden as soon as a Success arrives,
                            // before the errcode is inspected.
                            hideProgress()
                            // The safe calls give null when the data is null or the first item has
                            // no errcode, and that case is handled separately below.
                            val errorCode = (response.data as SaveLegajoClienteResponse?)?.get(0)?.errcode
                            when(errorCode){
                                // Only errcode 0 counts as accepted.
                                0 ->{
                                    // The controller is found from the binding root, which must
                                    // still be attached to the navigation host when the response
                                    // arrives.
                                    Navigation.findNavController(binding.root).navigate(
                                        R.id.action_signingFragment_to_scoringContactFragment
                                    )
                                }
                                null -> {
                                    if(resources.getBoolean(R.bool.debug_options_enabled)){
                                        logger!!.error("Resposne setLegajoCliente", "Ocurrio un error")
                                    }
                                    showGenericWsErrorLoans()
                                }
                                else ->{
                                    if(resources.getBoolean(R.bool.debug_options_enabled)){
                                        logger!!.error("Resposne setLegajoCliente", "Ocurrio un error")
                                    }
                                    showGenericWsErrorLoans()
                                }
                            }
                        }
                        else ->{
                            if(resources.getBoolean(R.bool.debug_options_enabled)){
                                logger!!.error("Resposne setLegajoCliente", "Ocurrio un error")
                            }
                            showGenericWsErrorLoans()
                        }
                    }

                }

            }else{
                if(resources.getBoolean(R.bool.debug_options_enabled)){
                    logger!!.error("Pantalla de firma", "Firma vacia")
                }
                // No request is sent for an empty pad; the user stays on this screen to sign.
                showDialogEmptySign()
            }
        }
    }

    /**
     * The dialog is full width and wraps its height, and its window background is transparent so
     * only the layout's own background shows. Because it is not cancelable, back presses and
     * outside taps are ignored and only the action button closes it.
     */
    private fun showDialogEmptySign() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dni_dialog_tla_sing_error_loans)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnAction = dialog.findViewById<Button>(R.id.btFirstAction)
        btnAction.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Paired with onPause, so the activity's signing-layout flag is true only while this screen is
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as LoansNavigationActivity).setLAyoutSing(true)
    }

    /**
     * Clears the flag set in onResume before another screen takes over the activity.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as LoansNavigationActivity).setLAyoutSing(false)

    }
}
