/*
 * Shows the closing screen of a loan request and routes the user onward from it. initViews fills
 * the product image, first due date, description and a greeting built from the LoansManger and
 * OBManager singletons, and wires four actions: back opens popUpExit, the management card opens
 * ActivityGestionOnline, the contract link downloads a PDF, and the confirm button opens a rating
 * dialog. The download builds a two-item request, runs GetGenerarDocsUseCase in lifecycleScope and
 * saves the second returned entry as a PDF. Each of its outcomes hides the progress shown at the
 * start, either directly or through showToastErrorGetDocs.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.DialogTlaQuizBinding
import com.prirevio.laanonimaplus.databinding.FragmentThankYouPageBinding
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.GenerarDocsRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GenerarDocsRequestItem
import com.prirevio.laanonimaplus.network.useCases.GetGenerarDocsUseCase
import com.prirevio.laanonimaplus.survey.SurveyHolderActivity
import com.prirevio.laanonimaplus.tla.tla.menuTla.ActivityGestionOnline
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.saveBase64AsPdf
import com.prirevio.laanonimaplus.utils.Utils
import kotlinx.coroutines.launch

class ThankYouPageFragment : BaseLoansFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated and therefore before initViews
     * reads it.
     */
    private lateinit var binding: FragmentThankYouPageBinding

    /**
     * The cast fails if the host is not a BaseActivity; it first runs inside initViews, so that
     * failure ends in showGenericErrorLoans.
     */
    private val baseActivity by lazy { requireActivity() as BaseActivity }

    /**
     * Muestra vistas
     * @param inflater layout inflater
     * @param container viewGroup container
     * @param savedInstanceState bundle
     * @return root layout
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the fragment manager attaches the returned root.
        binding = FragmentThankYouPageBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * muestra el contenido de la pantalla final
     * @param view la vista
     * @param savedInstanceState bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception thrown while filling the views shows the loans error screen instead of
        // crashing.
        try {
            initViews()
            if(resources.getBoolean(R.bool.debug_options_enabled))
                logger.info("Pantalla de fin de prestamo", "Ingreso a la pantalla de prestamos finalizado con exito")
        } catch (e: Exception) {
            e.printStackTrace()
            if(resources.getBoolean(R.bool.debug_options_enabled))
                logger.error("Pantalla de fin de prestamo", "", null, e)
            showGenericErrorLoans()
        }
    }

    /**
     * el codigo para inicializar la vista de la pantalla
     */
    private fun initViews() {
        // el boton atras muestra el pop up de salida
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(
            true
        ) {
            // Registered against viewLifecycleOwner, so it is removed with the view; while active
            // it takes the back press, which then does not pop the fragment by default.
            override fun handleOnBackPressed() {
                popUpExit()
            }

        })

        val loansManager = LoansManger.getInstance()
        // Only the first loan is shown. An empty list makes get(0) throw, which the onViewCreated
        // catch handles; a null manager or list leaves prestamo null and the fields blank.
        val prestamo = loansManager?.prestamos?.get(0)

        val doc = OBManager.getInstance(requireActivity() as BaseActivity).documentData

        Glide.with(this)
            .load(Uri.parse(prestamo?.urlImagen)).into(binding.ivLoanProduct)
        binding.tvFirstVto.text = LoansManger.getInstance()?.simulacionSeleccionada?.fecha_1er_Vto
        binding.tvProductLoanDetailDescription.text = prestamo?.descripcion
        // The format string receives the first and last names, each passed through
        // Utils.capitalizeName.
        binding.tvTitleLoanDetail.text = resources.getString(
            R.string.title_loans_thank_you_page,
            Utils.capitalizeName(doc.names), Utils.capitalizeName(doc.lastNames)
        )
        binding.cardGestion.setOnClickListener {
            logEvents("prestamos_thank_you_page_gol")
            // This activity is not finished here, so back from the management screen returns to
            // this page.
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    ActivityGestionOnline::class.java
                )
            )
        }

        binding.clButtonConfirm.setOnClickListener {
            logEvents("prestamos_thank_you_page_continuar")
            showQuizPopUp()
        }

        binding.tvContractPdf.setOnClickListener {
            logEvents("prestamos_descarga_contrato")
            // callGetDocuments catches its own exceptions, so this outer catch is only a second
            // guard.
            try {
                callGetDocuments()
            } catch (e: Exception) {
                showToastErrorGetDocs()
            }
        }


    }

    private fun callGetDocuments() {
        try {
            // Item one carries tipo "0" and no ids; item two carries the folder, process and
            // selected simulation ids with tipo_Documento "FIRM". The success branch below reads
            // the PDF from response index 1.
            val getGenerarDocsRequest = GenerarDocsRequest()
            val loans = LoansManger.getInstance()
            getGenerarDocsRequest.addAll(
                arrayListOf(
                    GenerarDocsRequestItem(
                        tipo = "0",
                        id_carpeta = null,
                        id_tramite = null,
                        id_simulacion = null,
                        id_xo_oferta = null,
                        id_sub_producto = null,
                        id_xp_tipo_prestamo = null,
                        tipo_Documento = null
                    ),
                    GenerarDocsRequestItem(
                        tipo = null,
                        id_carpeta = loans?.id_carpeta,
                        id_tramite = loans?.id_tramite,
                        id_simulacion = loans?.simulacionSeleccionada?.id_Simulacion,
                        id_xo_oferta = loans?.simulacionSeleccionada?.id_xo_oferta,
                        id_sub_producto = loans?.simulacionSeleccionada?.id_sub_producto,
                        id_xp_tipo_prestamo = loans?.simulacionSeleccionada?.id_xp_tipo_prestamo,
                        tipo_Documento = "FIRM"
                    ),
                )
            )

            if(resources.getBoolean(R.bool.debug_options_enabled))
                logger.debug("Request generarDocs", "", getGenerarDocsRequest)

            val getGenerarDocsUseCase =
                GetGenerarDocsUseCase(
                    (requireActivity() as BaseActivity).repository,
                    getGenerarDocsRequest
                )

            // The coroutine is scoped to the fragment, not its view, so it is cancelled only when
            // the fragment is destroyed; progress is shown before the suspending call.
            lifecycleScope.launch {
                showProgress()
                val res = getGenerarDocsUseCase()
                if(resources.getBoolean(R.bool.debug_options_enabled))
                    logger.debug("Response generarDocs", "", res)
                when (res) {
                    is Result.Success -> {
                        // A null list or one with fewer than two entries counts as failure. A first
                        // entry whose errcode is null or 0 counts as success.
                        if(res.data.isNullOrEmpty() || res.data.size < 2 ||
                            (!res.data.isNullOrEmpty() && res.data[0].errcode != null && res.data[0].errcode != 0)) {
                            // For example, a two-entry list whose first errcode is 3 lands here,
                            // while two entries with errcode 0 or null go on to save.
                            if(resources.getBoolean(R.bool.debug_options_enabled))
                                logger.error("Response generarDocs","Ocurrio un error")
                            showToastErrorGetDocs()
                        } else {
                            // Progress is hidden before saving. Entry 1's base64 archivo is
                            // written under its nombre_Documento, and a null in either becomes an
                            // empty string.
                            hideProgress()
                            // Obtengo un PDF por defecto pero si hay mas verificar de especificar cual es
                            saveBase64AsPdf(requireContext(), res.data[1].archivo?:"", res.data[1].nombre_Documento?:"", true)
                        }
                    }
                    else -> {
                        // Covers every Result that is not Success.
                        if(resources.getBoolean(R.bool.debug_options_enabled))
                            logger.error("Response generarDocs","Ocurrio un error")
                        showToastErrorGetDocs()
                    }
                }
            }

        } catch (e: Exception) {
            // Catches failures in building the request, the cast or the use case setup; errors
            // inside the launched coroutine are not caught here, because launch returns at once.
            e.printStackTrace()
            showToastErrorGetDocs()
            if(resources.getBoolean(R.bool.debug_options_enabled))
                logger.error("callGetDocuments() error", "", null, e)
        }
    }

    private fun showToastErrorGetDocs() {
        // Hiding the progress here lets every error path also clear the indicator shown in the
        // coroutine.
        hideProgress()
        val errorToast = Toast.makeText(
            requireActivity(), "Se produjo un error en la descarga, " +
                    "intente mas tarde", Toast.LENGTH_SHORT
        )
        errorToast.show()
    }

    /**
     * Muestra el pop up con la encuesta para calificarnos
     */
    private fun showQuizPopUp() {
        val dialog = AlertDialog.Builder(requireActivity())
        val dialogView = layoutInflater.inflate(R.layout.dialog_tla_quiz, null)
        val binding = DialogTlaQuizBinding.bind(dialogView)
        // Colors are resolved from the application context; every tinted element uses violetLoans.
        val context = LAApplication.getAppContext()
        binding.ivQuizImg.setColorFilter(ContextCompat.getColor(context, R.color.violetLoans))
        binding.tvQuizTitle.setTextColor(ContextCompat.getColor(context, R.color.violetLoans))
        binding.tvQuizBody.setTextColor(ContextCompat.getColor(context, R.color.violetLoans))
        binding.btnCancel.setTextColor(ContextCompat.getColor(context, R.color.violetLoans))
        binding.btnOk.setCardBackgroundColor(ContextCompat.getColor(context, R.color.violetLoans))
        binding.btnOk.setOnClickListener {
            logEvents("prestamos_answer_surveys")
            try {
                // The dialog is dismissed before the activities are finished, so its window is not
                // left attached.
                mDialog.dismiss()
                // startActivities builds the stack with Home first and the survey on top, so
                // leaving the survey lands on Home. The survey gets its title, the code read from
                // prefs and the launcher tag "LOANS".
                val intents = arrayOf(
                    Intent(
                        requireActivity(),
                        HomeNavigationActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    Intent(requireActivity(), SurveyHolderActivity::class.java)
                        .putExtra(
                            "seguro",
                            getString(R.string.title_quiz_loans)
                        )
                        .putExtra(
                            "surveyCode",
                            prefs.getConfig(Constants.CONFIGURATION.CODE_QUIZ_LOANS)
                        )
                        .putExtra("surveyLauncherScreen", "LOANS")
                )
                requireActivity().startActivities(intents)
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back cannot return to the loan flow.
                requireActivity().finishAffinity()
            } catch (e: Exception) {
                showGenericError(e)
            }
        }
        // Declining goes straight to Home with no survey and clears the loan flow the same way.
        binding.btnCancel.setOnClickListener {
            try {
                logEvents("prestamos_do_not_answer_surveys")
                mDialog.dismiss()
                requireActivity().startActivity(
                    Intent(requireActivity(), HomeNavigationActivity::class.java)
                )
                requireActivity().finishAffinity()
            } catch (e: Exception) {
                showGenericError(e)
            }
        }

        dialog.setView(binding.root)
        // mDialog is assigned before show, so the click listeners above dismiss this dialog when
        // they fire.
        this.mDialog = dialog.create()
        // Back presses and outside taps do not dismiss it; the user must pick one of the two
        // buttons.
        this.mDialog.setCancelable(false)
        // A transparent window background lets the layout's own shape show, and the width is
        // stretched to match the parent.
        this.mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.mDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.show()
    }
}
