/*
 * Drives a menu screen of option cards. It asks a remote service whether the signed-in user is
 * already a client, and routes taps to insurance, installment plans, online management, financial
 * education or the loan flow. onCreate shows a loading dialog, registers the click listener and
 * starts the client check. The IsClientCallback outcome rewrites the main card's texts and button
 * target, then dismisses the dialog. Intent extras can jump straight to the loan fetch or to
 * runTla, or can show an error dialog. getPrestamos fills the LoansManger singleton before opening
 * the loans screen; otherwise it falls back to NoLoansActivity or an external page.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.prirevio.customLogger.Logger
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityTlahomeBinding
import com.prirevio.laanonimaplus.genericWebviewScreen.GenericWebviewActivity
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.loans.activities.LoansNavigationActivity
import com.prirevio.laanonimaplus.loans.activities.NoLoansActivity
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.repository.RepositoryHelper
import com.prirevio.laanonimaplus.network.useCases.GetPrestmosUseCase
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPrestamosResponse
import com.prirevio.laanonimaplus.tla.log.TlaTestingLogger
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager
import com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla.InsuranceActivity
import com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation.GetSuffixCardActivity
import com.prirevio.laanonimaplus.tla.tla.models.EsClienteRequest
import com.prirevio.laanonimaplus.tla.tla.models.EsClienteResponse
import com.prirevio.laanonimaplus.tla.tla.network.TlaLoader
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.laanonimaplus.utils.PreferencesManager
import com.prirevio.laanonimaplus.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own View.OnClickListener, so a single onClick dispatches every registered
 * view by its id.
 */
class TLAHomeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created on first use with this activity as context; onCreate names it with a prefix plus the
     * creation time.
     */
    private val logger: Logger by lazy {
        Logger.getInstance(this)
    }

    /**
     * isClient calls one of these per check, including when the check cannot be made because the
     * session or document number is missing.
     */
    interface IsClientCallback {
        fun onIsClientFailure()
        fun onIsClientSuccess()
    }

    /**
     * One lazily built instance shows the loading overlay in onCreate and is dismissed by either
     * client-check outcome or by the extra-driven branches.
     */
    private val dialogManager: NewDialogManager by lazy {
        NewDialogManager(this@TLAHomeActivity)
    }

    private lateinit var binding: ActivityTlahomeBinding
    /**
     * Two-digit day, month and year plus 24-hour time in the device locale; the shown code uses it
     * only to stamp the logger name.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yy HH:mm:ss", Locale.getDefault())

    /**
     * Runs on every return to the screen, so progress left visible by a flow that navigated away
     * is hidden. The repository is created only if absent and is later handed to
     * GetPrestmosUseCase.
     */
    override fun onStart() {
        super.onStart()
        try {
            hideProgress()

            repository ?: run {
                repository = RepositoryHelper.provideRepository(context = this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showGenericError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTlahomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            initToolbar(getString(R.string.title_tla_home))

            // The dialog stays up until the client check answers, because each IsClientCallback
            // branch dismisses it.
            dialogManager.showCustomLoading()

            // Each opening of the screen gets a log name distinct down to the second.
            logger.initLogger("Prestamo_" + dateFormat.format(Date()))

            // These five views share this activity as listener and are told apart in onClick by
            // id. The client card's button is wired separately inside the callbacks below.
            binding.cardLoans.btnContinueLoans.setOnClickListener(this)
            binding.cardInsurance.btnContinueInsurance.setOnClickListener(this)
            binding.cardDuesTLA.setOnClickListener(this)
            binding.cardGestion.root.setOnClickListener(this)
            binding.cardEduFinanciera.setOnClickListener(this)


            // Success shows the client texts and sends the button to GetSuffixCardActivity;
            // failure shows the applicant texts and sends it to runTla. With no session, the
            // failure branch runs before isClient returns, still inside onCreate.
            isClient(object : IsClientCallback {
                override fun onIsClientSuccess() {
                    binding.tvTitleCardClient.text = getString(R.string.title_tla_client)
                    binding.tvBodyCardClient.text = getString(R.string.body_tla_client)
                    binding.tvButtonContinue.text = getString(R.string.button_tla_is_client_text)

                    binding.btnContinue.setOnClickListener {
                        startActivity(Intent(this@TLAHomeActivity, GetSuffixCardActivity::class.java))
                    }
                    dialogManager.dismiss()
                }

                override fun onIsClientFailure() {
                    binding.tvTitleCardClient.text = getString(R.string.Solicita_TLA)
                    binding.tvBodyCardClient.text = getString(R.string.body_tla_not_client)
                    binding.tvButtonContinue.text = getString(R.string.button_tla_not_client_text)
                    binding.btnContinue.setOnClickListener {
                        runTla()
                    }
                    dialogManager.dismiss()

                }

            })

            // The loans extra dismisses the dialog and fetches loans at once. The client check
            // still completes in the background and dismisses the dialog again.
            if (intent.getBooleanExtra("tlaLoansDl", false)) {
                dialogManager.dismiss()
                getPrestamos()
            }

            // Checked after the loans extra, so an intent carrying both runs the loan fetch and
            // runTla. The error extra is consulted only when DeepLink is false.
            if (intent.getBooleanExtra("DeepLink", false)) {
                dialogManager.dismiss()
                runTla()
            } else if (intent.getBooleanExtra("error", false)) {
                dialogManager.dismiss()
                // Builds a warning dialog from the error title, the client-check error message and
                // the warning icon; the instance is not stored.
                NewDialogManager(
                    this,
                    getString(R.string.error_title),
                    getString(R.string.message_error_isClient),
                    ContextCompat.getDrawable(this, R.drawable.tla_big_warning),
                    null
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showGenericError()
        }
    }


    /**
     * Each branch logs an event made of a shared prefix and an option-specific suffix, then
     * navigates; ids with no matching branch do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.btn_continue_insurance -> {
                logEvents("MenuTLA" + "_click_Seguros")
                val refresh = Intent(this, InsuranceActivity::class.java)
                startActivity(refresh)
            }

            // Loans do not open directly: getPrestamos chooses between the loans screen,
            // NoLoansActivity and an external page.
            R.id.btn_continue_loans -> {
                logEvents("MenuTLA" + "_click_PrestamosLA")
                getPrestamos()
            }

            R.id.cardDuesTLA -> {

                logEvents("MenuTLA" + "_click_planes_de_cuotas")
                // The webview screen receives a title under the seguro key, the URL read from the
                // preferences configuration, and a flag asking it to show loading.
                val intent = Intent(this, GenericWebviewActivity::class.java)
                intent.putExtra("seguro", getString(R.string.installment_plan_tlas))
                intent.putExtra("url", prefs.getConfig(Constants.CONFIGURATION.URL_TO_INSTALLMENT_PLAN_TLA))
                intent.putExtra("loading", true)
                startActivity(intent)
            }

            R.id.buttonIsClient -> {
                logEvents("MenuTLA" + "_click_GestionOnline")
                val refresh = Intent(this, ActivityGestionOnline::class.java)
                startActivity(refresh)
            }

            R.id.cardTLA -> {
                logEvents("MenuTLA" + "_click_OnboardingTLA")
                runTla()
            }

            R.id.cardGestion -> {
                logEvents("MenuTLA" + "_click_GestionOnline")
                val refresh = Intent(
                    this,
                    ActivityGestionOnline::class.java
                )
                startActivity(refresh)

            }

            // ACTION_VIEW leaves the choice of app for the external page to the system.
            R.id.cardEduFinanciera -> {
                logEvents("MenuTLA" + "_click_Edu_financiera")
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.market.example/educacionfinanciera/?utm_source=Plus&utm_medium=ServiciosFinancieros&utm_campaign=Plus")
                )
                startActivity(intent)
            }

        }
    }


    /**
     * Sends the document number and a mapped gender to the esCliente endpoint through Retrofit's
     * asynchronous enqueue. Only a successful response with a non-null body whose isClient is true
     * leads to onIsClientSuccess. HTTP errors, empty bodies and network failures all go to
     * onIsClientFailure.
     */
    private fun isClient(isClientCallback: IsClientCallback) {

        if (prefs == null)
            prefs = PreferencesManager.getInstance()

        // Without a session or a document number the client check cannot be made
        if (prefs.userSession == null || currentUser.getAttr(Constants.ATTR.DNI.value) == null) {
            isClientCallback.onIsClientFailure()
            return
        }

        // The testing logger is started here just as at the top of getPrestamos, and TlaManager is
        // initialized before the request is built.
        TlaTestingLogger.getInstance().start()

        TlaManager.getInstance().initialize()

        // The null check above guarantees a value here; the cast assumes the attribute is stored
        // as a String.
        val dni = currentUser.getAttr(Constants.ATTR.DNI.value) as String
        val esClienteRequest = EsClienteRequest()
        esClienteRequest.docNumber = dni

        // A missing gender attribute, or one that Utils.getGender maps to null, is sent as an
        // empty string rather than left out.
        var genero = ""
        val generoLa = currentUser.getAttr(Constants.ATTR.GENDER.value)
        if (generoLa != null)
            genero = Utils.getGender(generoLa as String) ?: ""
        esClienteRequest.genero = genero

        TlaLoader.getInstance(this).api.esCliente(esClienteRequest)
            .enqueue(object : Callback<EsClienteResponse> {
                override fun onResponse(
                    call: Call<EsClienteResponse>,
                    response: Response<EsClienteResponse>
                ) {
                    // Progress is hidden in both outcomes before the callback rewrites the card.
                    hideProgress()
                    if (response.isSuccessful && response.body() != null) {
                        val esClienteResponse = response.body()!!
                        if (esClienteResponse.isClient)
                            isClientCallback.onIsClientSuccess()
                        else {
                            isClientCallback.onIsClientFailure()
                        }
                    } else {
                        isClientCallback.onIsClientFailure()
                    }
                }

                override fun onFailure(call: Call<EsClienteResponse>, t: Throwable) {
                    hideProgress()
                    isClientCallback.onIsClientFailure()

                }
            })

    }

    /**
     * Without a backHome extra the default true applies, so the screen returns to
     * HomeNavigationActivity with NEW_TASK and CLEAR_TOP and finishes. When the extra is false and
     * this is not the task root, only the default back handling runs. super.onBackPressed is
     * reached in both cases.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("backHome", true) || isTaskRoot) {
            val intent = Intent(this, HomeNavigationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        super.onBackPressed()
    }

    /**
     * Shows progress and initializes the loan and onboarding singletons. If the session has an
     * access token, it runs GetPrestmosUseCase in lifecycleScope, which cancels the coroutine when
     * the activity is destroyed. Every destination below is preceded by hideProgress.
     */
    private fun getPrestamos() {
        showProgress()

        TlaTestingLogger.getInstance().start()

        val loansManager = LoansManger.getInstance()
        loansManager?.initialize()

        // A failure here shows the generic error, but execution still continues to the loan fetch
        // below.
        try {
            OBManager.getInstance(this).initOBProcess(true)
        } catch (e: Exception) {
            showGenericError()
        }


        try {
            // The no-token branch mirrors the error-code branch: the tlaLoansDl extra picks
            // NoLoansActivity, otherwise the external loans page opens.
            if (prefs.userSession.access_token != null) {

                val getPrestmosUseCase = GetPrestmosUseCase(
                    repository,
                    prefs.userSession.access_token!!
                )
                lifecycleScope.launch {
                    val result = getPrestmosUseCase.invoke()
                    if (result is Result.Success) {
                        val getPrestamosResponse = result.data as GetPrestamosResponse
                        // Error code 0 with at least one loan stores the whole list and selects
                        // the first. For a list of three loans, all three go to LoansManger, and
                        // index 0 supplies the ids and the amount.
                        if (getPrestamosResponse.error == 0) {
                            if (!getPrestamosResponse.prestamos.isNullOrEmpty()) {

                                val prestamos = getPrestamosResponse.prestamos
                                LoansManger.getInstance()?.setPretamos(prestamos)
                                val prestamo = prestamos[0]
                                LoansManger.getInstance()?.prestamoSeleccionado = prestamo

                                LoansManger.getInstance()?.id_prestamo = prestamo.idPrestamo
                                LoansManger.getInstance()?.id_tramite = prestamo.idTramite
                                LoansManger.getInstance()?.id_carpeta = prestamo.idCarpeta

                                // A null importeTotal leaves monto null instead of throwing.
                                LoansManger.getInstance()?.monto = prestamo.importeTotal?.toDouble()

                                hideProgress()

                                startActivity(Intent(this@TLAHomeActivity, LoansNavigationActivity::class.java))

                            } else {
                                // An empty or null list with error code 0 opens the external page
                                // even when the screen was opened through the loans extra.
                                hideProgress()
                                val i = Intent(Intent.ACTION_VIEW).setData(
                                    Uri.parse("https://www.market-online.example/paginas/landing_prestamos.php/?utm_source=app&utm_medium=referral&utm_campaign=LP_INT_TR_TAC_REF_ALL_landingprestamos")
                                )
                                startActivity(i)
                            }
                        } else {
                            // A non-zero error code is treated as having no loans; the tlaLoansDl
                            // extra then decides the destination.
                            if (intent.getBooleanExtra("tlaLoansDl", false)) {
                                hideProgress()
                                startActivity(Intent(this@TLAHomeActivity, NoLoansActivity::class.java))

                            } else {
                                hideProgress()
                                val i = Intent(Intent.ACTION_VIEW).setData(
                                    Uri.parse("https://www.market-online.example/paginas/landing_prestamos.php/?utm_source=app&utm_medium=referral&utm_campaign=LP_INT_TR_TAC_REF_ALL_landingprestamos")
                                )
                                startActivity(i)
                            }
                        }
                    } else {
                        // Any non-Success result opens the external page, whatever the intent
                        // extras say.
                        hideProgress()
                        val i = Intent(Intent.ACTION_VIEW).setData(
                            Uri.parse("https://www.market-online.example/paginas/landing_prestamos.php/?utm_source=app&utm_medium=referral&utm_campaign=LP_INT_TR_TAC_REF_ALL_landingprestamos")
                        )
                        startActivity(i)
                    }
                }
            } else {
                if (intent.getBooleanExtra("tlaLoansDl", false)) {
                    hideProgress()
                    startActivity(Intent(this, NoLoansActivity::class.java))
                } else {
                    hideProgress()
                    val i = Intent(Intent.ACTION_VIEW).setData(
                        Uri.parse("https://www.market-online.example/paginas/landing_prestamos.php/?utm_source=app&utm_medium=referral&utm_campaign=LP_INT_TR_TAC_REF_ALL_landingprestamos")
                    )
                    startActivity(i)
                }
            }
        } catch (ex: Exception) {
            // Covers the synchronous steps, such as reading the session token and building the use
            // case.
            showGenericError()
        }
    }



}
