/*
 * Shows a loan summary screen whose continue button leads to contract signing only after the
 * confirmation checkbox is ticked. The expiry date and installment count come from the shared
 * LoansManger singleton, which must already be filled in; if it is null, the fields are left
 * blank. Two text links queue public downloads through the system DownloadManager, using URLs read
 * from the prefs config. A third link builds a two-item GenerarDocsRequest from the same singleton
 * and runs GetGenerarDocsUseCase in lifecycleScope. On success, the second entry of the response
 * is saved as a PDF; the failure branches shown end in showToastErrorGetDocs, which also hides the
 * progress indicator.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentDetailPayDayBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.GenerarDocsRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GenerarDocsRequestItem
import com.prirevio.laanonimaplus.network.useCases.GetGenerarDocsUseCase
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.saveBase64AsPdf
import kotlinx.coroutines.launch

class DetailPayDay: BaseLoansFragment() {

    /**
     * Assigned in onCreateView and read by every handler set up in initViews; being lateinit,
     * reading it before inflation throws.
     */
    private lateinit var binding: FragmentDetailPayDayBinding
    /**
     * Cast on first use inside initViews; it throws ClassCastException if the host activity is not
     * a BaseActivity.
     */
    private val baseActivity by lazy { requireActivity() as BaseActivity }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container,
        // leaving attachment to the fragment manager.
        binding = FragmentDetailPayDayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        showSnackBar()
    }

    private fun initViews() {
        binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener {
            popUpExit(true)
        }
        setHeader(binding.root)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // while enabled it intercepts the system back press, so both it and the toolbar arrow go
        // through popUpExit(true).
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popUpExit(true)
            }
        })

        val loansManager = LoansManger.getInstance()

        binding.cvAmountToPay.setBackgroundResource(R.drawable.border_cardview_loan)
        binding.cvDateToPay.setBackgroundResource(R.drawable.border_cardview_loan)

        binding.btnContinue.setOnClickListener {
            logEvents("prestamos_resumen_de_prestamo_continuar")
            Navigation.findNavController(binding.root)
                .navigate(
                    R.id.action_detailPayDay_to_signContract,
                )
        }
        // Must come after setOnClickListener, because setting a click listener makes the view
        // clickable again; only the checkbox listener below turns it back on.
        binding.btnContinue.isClickable = false

        // Safe calls mean that a missing manager or selected simulation sets null text, which
        // shows as an empty field.
        binding.tvExpirateDate.text = loansManager?.simulacionSeleccionada?.fecha_1er_Vto
        binding.tvCantDues.text = loansManager?.cuotas

        val textToClick = getString(R.string.tla_onboarding_step_4_card_limits_tyc)
        val spannableText: Spannable = SpannableString(textToClick)
        // Colors and underlines the string from a fixed offset of 22 to its end; a localized
        // string shorter than 22 characters would make setSpan throw IndexOutOfBoundsException.
        spannableText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.skyBlueLoans)),
            22,
            textToClick.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(UnderlineSpan(), 22, textToClick.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvConfirmInformation.text = spannableText

        // The listener is on the whole TextView, not just the highlighted span, so a tap anywhere
        // on it starts the download.
        binding.tvConfirmInformation.setOnClickListener {
            try {
                logEvents("prestamos_limits_TyC")
                // A null config value makes Uri.parse throw, and DownloadManager.Request rejects
                // non-HTTP(S) URIs; both cases land in the catch. lastPathSegment is null when the
                // URL has no path, so the fixed fallback name is used.
                val url = Uri.parse(prefs.getConfig(Constants.CONFIGURATION.MODULO_PRESTAMOS_TyC))
                val fileName = url.lastPathSegment ?: "Prestamos_LA_TyC"
                val request = DownloadManager.Request(url)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setTitle(fileName)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, fileName
                )
                val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)
            }catch (e: Exception){
                showToastErrorGetDocs()
            }
        }

        // Tracks the checkbox state, switching the button between the active and grey color and
        // its clickability, so navigation is only possible while the box is checked.
        binding.checkBoxInformation.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnContinue.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.violetLoans))
                binding.btnContinue.isClickable = true
            } else {
                binding.btnContinue.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey))
                binding.btnContinue.isClickable = false
            }
        }

        // Same download flow as the terms link, but with the commissions URL and its own fallback
        // file name.
        binding.tvDetalleDeComisionesYCargo.setOnClickListener {
            try {
                logEvents("prestamos_limits_commission")
                val url = Uri.parse(prefs.getConfig(Constants.CONFIGURATION.MODULO_PRESTAMOS_COMISIONES))
                val fileName = url.lastPathSegment ?: "Prestamos_LA_CyC"
                val request = DownloadManager.Request(url)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setTitle(fileName)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, fileName
                )
                val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)
            }catch (e: Exception) {
                showToastErrorGetDocs()
            }
        }

        // This try only catches errors from the synchronous part of callGetDocuments; that method
        // already has its own catch, and failures inside its coroutine do not reach here.
        binding.tvDownloadLoanResume.setOnClickListener {
            logEvents("prestamos_descarga_resumen_contrato")
            try {
                callGetDocuments()

            }catch (e: Exception){
                e.printStackTrace()
                showToastErrorGetDocs()
            }
        }

        if (resources.getBoolean(R.bool.debug_options_enabled)) {
            logger.info(
                "Pantalla de Resumen de prestamo",
                "Ingreso a la pantalla dionde se ve el contrato y las tasas"
            )
        }
    }

    /**
     * Se llama al servicio GetDocuments en caso de obtener la respuesta positiva
     * se muestra el archivo base64 en un pdf abierto
     */
    private fun callGetDocuments() {
        try {
            // The request acts as a list (it takes addAll), so the items below are sent in array
            // order.
            val getGenerarDocsRequest = GenerarDocsRequest()
            val loanManger = LoansManger.getInstance()
            val folderId = loanManger?.id_carpeta
            val idXp = loanManger?.id_tramite
            val idSimulacion = loanManger?.simulacionSeleccionada?.id_Simulacion
            val idXoOferta = loanManger?.simulacionSeleccionada?.id_xo_oferta
            val idSubProducto = loanManger?.simulacionSeleccionada?.id_sub_producto
            val idXpTipoPrestamo = loanManger?.simulacionSeleccionada?.id_xp_tipo_prestamo

            // GenerarDocsRequestItem arguments are positional, so each value must stay in the
            // constructor's parameter order. The first item carries only "0", and the second
            // carries the loan identifiers plus "RES"; any identifier missing from the manager is
            // sent as null.
            val arrayList = arrayOf(
                GenerarDocsRequestItem(
                    "0",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                ),
                GenerarDocsRequestItem(
                    null,
                    folderId,
                    idXp,
                    idSimulacion,
                    idXoOferta,
                    idSubProducto,
                    idXpTipoPrestamo,
                    "RES"
                )
            )

            // Spreads the array into an ArrayList so that addAll receives a collection.
            getGenerarDocsRequest.addAll(arrayListOf(*arrayList))

            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                logger.debug("Request getDocuments", "", getGenerarDocsRequest)
            }

            val api = (requireActivity() as BaseActivity).repository
            val generaDocsUseCase = GetGenerarDocsUseCase(api, getGenerarDocsRequest)

            // Runs in the fragment's lifecycleScope, so the call is cancelled when the fragment is
            // destroyed. The progress indicator shown here is cleared either by hideProgress on
            // success or by showToastErrorGetDocs on failure.
            lifecycleScope.launch {
                showProgress()
                val getGenerarDocsResult = generaDocsUseCase()

                if (resources.getBoolean(R.bool.debug_options_enabled)) {
                    logger.debug("Response getDocuments", "", getGenerarDocsResult)
                }

                when (getGenerarDocsResult) {
                    is Result.Success -> {
                        // A null list or one with fewer than two entries is treated as a failure,
                        // which also guards the indexed reads below.
                        if (getGenerarDocsResult.data.isNullOrEmpty() || getGenerarDocsResult.data.size < 2) {
                            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                                logger.error("Response getDocuments", "Ocurrio un error")
                            }
                            showToastErrorGetDocs()
                            return@launch
                        }

                        // The first response entry holds the status code and the second holds the
                        // document; for example, errcode 0 followed by an entry with archivo and
                        // nombre_Documento saves that file.
                        val errCode = getGenerarDocsResult.data[0].errcode

                        // A missing error code is treated the same as 0, meaning success.
                        if (errCode == null || errCode == 0) {
                            hideProgress()
                            // A null file payload or name is passed as an empty string rather than
                            // stopping here; any exception thrown inside this coroutine is not
                            // caught by the outer try.
                            saveBase64AsPdf(requireContext(), getGenerarDocsResult.data[1].archivo?: "",getGenerarDocsResult.data[1].nombre_Documento?: "",true)
                        }else{
                            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                                logger.error("Response getDocuments", "Ocurrio un error")
                            }
                            showToastErrorGetDocs()
                        }
                    }
                    else -> {
                        if (resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.error("Response getDocuments", "Ocurrio un error")
                        }
                        showToastErrorGetDocs()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToastErrorGetDocs()
            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                logger.error("callGetDocuments() error", "", null, e)
            }
        }
    }

    /**
     * Hides the progress indicator before showing the toast, so that no error path leaves the
     * spinner visible; requireActivity throws if the fragment is no longer attached.
     */
    private fun showToastErrorGetDocs(){
        hideProgress()
        Toast.makeText(requireActivity(), "Se produjo un error en la descarga, intente mas tarde", Toast.LENGTH_SHORT).show()
    }
}
