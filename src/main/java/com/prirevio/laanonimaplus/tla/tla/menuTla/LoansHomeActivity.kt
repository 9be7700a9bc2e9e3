/*
 * Shows the loans home screen, where tapping the loans card prepares the loan flow and then
 * fetches the user's loans. The tap starts the testing logger, initializes LoansManger and starts
 * the OB process. When debug options are on, it also opens a log session and sets its level from
 * configuration. getPrestamos then chooses the next screen from the session token and the service
 * response, storing the first loan in LoansManger before opening LoansNavigationActivity. Back
 * navigation depends on the "tlaLoansDl" intent extra.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.prirevio.customLogger.LogLevel
import com.prirevio.customLogger.Logger
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityLoansHomeBinding
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.loans.activities.LoansNavigationActivity
import com.prirevio.laanonimaplus.loans.activities.NoLoansActivity
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPrestamosResponse
import com.prirevio.laanonimaplus.network.useCases.GetPrestmosUseCase
import com.prirevio.laanonimaplus.tla.log.TlaTestingLogger
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager
import com.prirevio.laanonimaplus.utils.Constants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class LoansHomeActivity : BaseActivity() {

    /**
     * Created on first use and bound to this activity as context; every call below is gated by the
     * debug options flag.
     */
    internal val logger: Logger by lazy {
        Logger.getInstance(this)
    }
    lateinit var binding: ActivityLoansHomeBinding

    /**
     * Used only to stamp the debug log session name with the tap time, as day/month/two-digit year
     * followed by hours, minutes and seconds.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yy HH:mm:ss", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoansHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.title_loans_home_activity))

        binding.cardLoans.root.setOnClickListener {
            // TLA - TESTING
            TlaTestingLogger.getInstance().start()
            // TLA - Se inicializa el objeto LoansManger
            LoansManger.getInstance()?.initialize()
            // If initOBProcess throws, a generic error is shown, but the handler still continues
            // to the logger setup and the loan request.
            try {
                OBManager.getInstance(this).initOBProcess(true)
            } catch (e: Exception) {
                showGenericError()
            }

            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                // The session is initialized before the level is set and before the first info
                // entry, so both apply to this new session.
                logger.initLogger("Prestamo_${dateFormat.format(Date())}")

                setLogLevelFrom()
                logger.info("inicio de prestamo", "Ingreso en la pantalla de prestamos")
            }

            getPrestamos()
        }
    }

    override fun onResume() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.blueLA)
        super.onResume()
    }

    private fun getPrestamos() {
        // Progress is shown once here, and every branch below hides it before navigating or
        // showing an error.
        showProgress()
        // The token is read again for the use case, so the non-null assertion depends on the
        // session still holding a token on that second read.
        if (prefs.getUserSession().access_token != null) {
            val getPrestamosUseCase = GetPrestmosUseCase(
                repository,
                prefs.getUserSession().access_token!!
            )
            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                logger.debug(
                    "GetPrestamos",
                    "Request getPRestamos"
                )
            }
            // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // before the response arrives.
            lifecycleScope.launch {
                val result = getPrestamosUseCase()

                if (resources.getBoolean(R.bool.debug_options_enabled)) {
                    logger.debug("GetPrestamos", "Response del servicio getPrestamos", result)
                }

                if (result is Result.Success) {
                    // A success only counts when the error code is present and equal to 0; a null
                    // or any other code goes to NoLoansActivity.
                    if ((result.data as GetPrestamosResponse).error != null && (result.data as GetPrestamosResponse).error == 0) {
                        val intent = Intent(this@LoansHomeActivity, LoansNavigationActivity::class.java)
                        if (!(result.data as GetPrestamosResponse).prestamos.isNullOrEmpty()) {
                            LoansManger.getInstance()?.setPretamos((result.data as GetPrestamosResponse)?.prestamos!!)

                            // Only the first loan in the list becomes the selected one, and its
                            // ids and total amount are copied into LoansManger before navigation;
                            // monto stays null when importeTotal is null.
                            val prestamo = (result.data as GetPrestamosResponse)?.prestamos!![0]

                            LoansManger.getInstance()?.prestamoSeleccionado = prestamo
                            LoansManger.getInstance()?.id_prestamo = prestamo.idPrestamo
                            LoansManger.getInstance()?.id_tramite = prestamo.idTramite
                            LoansManger.getInstance()?.id_carpeta = prestamo.idCarpeta
                            LoansManger.getInstance()?.monto = prestamo.importeTotal?.toDouble()
                            hideProgress()
                            startActivity(intent)
                        } else {
                            hideProgress()
                            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                                logger.error(
                                    "GetPrestamos",
                                    "Hubo un error en la llamada al servicio"
                                )
                            }

                            // An error code of 0 with a null or empty loan list is handled like a
                            // failed call.
                            showGenericWsError()
                        }
                    } else {
                        // Reached when the error code is missing or non-zero, which is treated as
                        // the user having no loans rather than as a failure.
                        hideProgress()
                        if (resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.error("GetPrestamos", "El usuario no tiene prestamos")
                        }
                        startActivity(Intent(this@LoansHomeActivity, NoLoansActivity::class.java))
                    }
                } else {
                    // Any result that is not Result.Success is treated as a failed service call.
                    hideProgress()
                    if (resources.getBoolean(R.bool.debug_options_enabled)) {
                        logger.error("GetPrestamos", "Hubo un error en la llamada al servicio")
                    }
                    showGenericWsError()
                }
            }
        } else {
            // Without an access token no request is made, and the user is sent straight to the
            // no-loans screen.
            hideProgress()
            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                logger.error("GetPrestamos", "El usuario no tiene tokenPlus")
            }
            startActivity(Intent(this, NoLoansActivity::class.java))
        }
    }

    override fun onBackPressed() {
        // When the activity was opened with "tlaLoansDl" set to true, back returns to
        // HomeNavigationActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above
        // an existing instance; otherwise this screen just finishes.
        if (intent != null && intent.getBooleanExtra("tlaLoansDl", false)) {
            startActivity(
                Intent(
                    this,
                    HomeNavigationActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        } else {
            finish()
        }
    }

    private fun setLogLevelFrom() {
        try {
            // The configured text is matched case-insensitively, so "Warning" gives WARNING, and
            // any unknown value falls back to DEBUG.
            logger.setLogLevel(
                when (prefs.getConfig(Constants.CONFIGURATION.LOGGER_LOG_LEVEL).lowercase()) {
                    "debug" -> LogLevel.DEBUG
                    "info" -> LogLevel.INFO
                    "notice" -> LogLevel.NOTICE
                    "warning" -> LogLevel.WARNING
                    "error" -> LogLevel.ERROR
                    "critical" -> LogLevel.CRITICAL
                    "alert" -> LogLevel.ALERT
                    "emergency" -> LogLevel.EMERGENCY
                    else -> LogLevel.DEBUG
                }
            )
        } catch (e: Exception) {
            // If reading the config or setting the level throws, the stack trace is printed and
            // the logger keeps its previous level.
            e.printStackTrace()
        }
    }
}
