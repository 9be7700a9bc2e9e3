/*
 * Builds a two-item score request from the loan selection held in LoansManger and the identity
 * data in OBManager, sends it through GetScoreUseCase in a coroutine, and turns the reply into one
 * ScoringActions event. The fragment observes mutableLiveDataScoringAction and reacts to
 * NAVIGATION, SCORING_ERROR or GENERIC_ERROR. The request is built from manager state at call
 * time, so the province, selected loan and document data must already be set before callGetScore
 * runs. Debug logging is switched on by the caller's debugOptions flag.
 */
package com.prirevio.laanonimaplus.loans.viewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevio.common.Event
import com.prirevio.customLogger.Logger
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.loans.fragments.ScoringProcessFragment
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.GetScoreItem
import com.prirevio.laanonimaplus.network.data.source.model.request.GetScoreRequest
import com.prirevio.laanonimaplus.network.useCases.GetScoreUseCase
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager
import com.prirevio.laanonimaplus.utils.Utils
import kotlinx.coroutines.launch

/**
 * Each returned item's dictamen is compared with these constants ignoring case, so "Aprobado"
 * matches SCORE_OK. SCORE_OK is checked first and wins over SCORE_REFUSE.
 */
private const val SCORE_OK = "APROBADO"
private const val SCORE_REFUSE = "RECHAZADO"

class ScoringProcessFragmentViewModel: BaseViewModel() {
    private val logger by lazy { Logger.getInstance(LAApplication.getAppContext()) }
    /**
     * Each outcome is wrapped in an Event before posting, so an observer can tell one delivered
     * result from the next.
     */
    private val _mutableLiveDataScoringAction = MutableLiveData<Event<ScoringProcessFragment.ScoringActions>>()
    val mutableLiveDataScoringAction: LiveData<Event<ScoringProcessFragment.ScoringActions>>
        get() = _mutableLiveDataScoringAction

    /**
     * Posts exactly one ScoringActions event per call. The event comes either from the catch
     * block, if building the request throws, or later from the coroutine once the score reply
     * arrives.
     */
    fun callGetScore(
        manager: LoansManger,
        obManager: OBManager,
        debugOptions: Boolean,
        repo: Repository,
    ) {
        // A null province or prestamoSeleccionado makes a !! throw here, before any request is
        // sent, so the catch block posts GENERIC_ERROR.
        try {
            if (debugOptions)
                logger.info("ScoringProcessFragment", "Información sobre LoansManger", LoansManger.getInstance())
            val getScoreRequest = GetScoreRequest()
            // The first item carries only an id. The second carries the applicant data. Dashes are
            // stripped from the cuil, so "20-12345678-9" is sent as "20123456789". A null
            // familiaProducto is sent as an empty string.
            getScoreRequest.addAll(arrayListOf(
                GetScoreItem(
                    id = "0",
                ),
                GetScoreItem(
                    idCarpeta = manager.id_carpeta,
                    idTramite = manager.id_tramite,
                    cuil = manager.getmCuil()?.replace("-", ""),
                    primerNombre = Utils.capitalizeName(obManager.documentData.names),
                    apellido = Utils.capitalizeName(obManager.documentData.lastNames),
                    sexo = obManager.documentData.gender,
                    fechaNacimiento = obManager.documentData.birthdate,
                    provinciaID = manager.province!!.codISO,
                    codProd = manager.prestamoSeleccionado!!.codArt,
                    monto = manager.monto,
                    actividadEcon = manager.occupation?.id,
                    estadoCivil = manager.civilStatus?.id?.toInt(),
                    familiaProducto = manager.prestamoSeleccionado!!.fliaProducto ?: ""
                )
            ))
            // Only the province name and codISO are logged. A null province already failed at the
            // !! above, so these !! cannot throw for a different reason.
            if (debugOptions) {
                logger.debug("Provincia seleccionada codigo nombre", manager.province!!.name)
                logger.debug("Provincia seleccionada codigo cod_ISO", manager.province!!.codISO)
            }
            if (debugOptions) logger.debug("Request GetScore", "", getScoreRequest)
            // The use case is invoked as a function inside the coroutine. Its Result decides the
            // branch below.
            val getScoreUseCase = GetScoreUseCase(repo, getScoreRequest)
            // viewModelScope cancels this coroutine when the ViewModel is cleared. In that case no
            // event is posted. postValue lets the result be delivered from whichever thread the
            // coroutine resumes on.
            viewModelScope.launch {
                val result = getScoreUseCase()
                if (debugOptions) logger.debug("Response GetScore", "", result)
                when (result) {
                    is Result.Success -> {
                        if (debugOptions) logger.debug("Response GetScore", "Validación de data Success EXITO")
                        val result = result.data
                        // A successful reply with a null or empty list is treated like a failure
                        // and posts GENERIC_ERROR.
                        if (!result.isNullOrEmpty()) {
                            if (debugOptions) logger.debug("Response GetScore", "Validación de data distinta de NULL EXITO")
                            // Approval needs only one matching item. For dictamen values
                            // ["RECHAZADO", "aprobado"], isScoreMatch is true and the result is
                            // NAVIGATION. Items whose dictamen is null never match.
                            val isScoreMatch = result.any { getScoreItem ->
                                getScoreItem.dictamen?.let {
                                    it.equals(SCORE_OK, ignoreCase = true)
                                } ?: false
                            }
                            if (isScoreMatch) {
                                if (debugOptions) logger.debug("Response GetScore", "Validación de data campos EXITO")
                                _mutableLiveDataScoringAction.postValue(
                                    Event(ScoringProcessFragment.ScoringActions.NAVIGATION)
                                )
                            }else{
                                // This check runs only when no item matched SCORE_OK. Any item
                                // equal to SCORE_REFUSE gives SCORING_ERROR.
                                val isScoreDiffMatch = result.any { getScoreItem ->
                                    getScoreItem.dictamen?.let {
                                        it.equals(SCORE_REFUSE, ignoreCase = true)
                                    } ?: false
                                }
                                if (isScoreDiffMatch){
                                    if (debugOptions) logger.error("Response GetScore", "Ocurrio un error")
                                    _mutableLiveDataScoringAction.postValue(
                                        Event(ScoringProcessFragment.ScoringActions.SCORING_ERROR)
                                    )
                                }else{
                                    // The reply is non-empty but holds neither value, for example
                                    // only null or other dictamen strings. This case falls back to
                                    // GENERIC_ERROR.
                                    if (debugOptions) logger.error("Response GetScore", "Ocurrio un error")
                                    _mutableLiveDataScoringAction.postValue(
                                        Event(ScoringProcessFragment.ScoringActions.GENERIC_ERROR)
                                    )
                                }
                            }
                        }else {
                            if (debugOptions) logger.error("Response GetScore", "Ocurrio un error")
                            _mutableLiveDataScoringAction.postValue(
                                Event(ScoringProcessFragment.ScoringActions.GENERIC_ERROR)
                            )
                        }
                    }else -> {
                        // Any Result other than Success ends here, and its contents are not
                        // inspected.
                        if (debugOptions) logger.error("Response GetScore", "Ocurrio un error")
                        _mutableLiveDataScoringAction.postValue(
                            Event(ScoringProcessFragment.ScoringActions.GENERIC_ERROR)
                        )
                    }
                }
            }
        }catch (e:Exception){
            // The exception is posted as GENERIC_ERROR and also sent to Crashlytics, whatever the
            // debugOptions flag is.
            _mutableLiveDataScoringAction.postValue(
                Event(ScoringProcessFragment.ScoringActions.GENERIC_ERROR)
            )
            FirebaseCrashlytics.getInstance().recordException(e)
            if (debugOptions) logger.error("Response GetScore", "Ocurrio un error", null, e)
            Log.d("Error",e.message.toString())
        }
    }

}
