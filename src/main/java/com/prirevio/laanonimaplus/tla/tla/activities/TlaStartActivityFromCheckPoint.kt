/*
 * Resumes an interrupted onboarding from the checkpoint name passed in the launching intent under
 * "tlaCheckpoint", or restarts it. The start button passes that name to a loader. The loader calls
 * a use case with the user's DNI and copies the returned body into the TlaManager and OBManager
 * singletons. It then opens the screen where the flow continues. Later screens read those
 * singletons, so each loader fills them before calling startActivity. Network calls run in
 * lifecycleScope coroutines, and any non-success result goes to the generic error screen.
 */
package com.prirevio.laanonimaplus.tla.tla.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.account.Province
import com.prirevio.laanonimaplus.databinding.ActivityTlaStartFromCheckPointBinding
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest
import com.prirevio.laanonimaplus.network.useCases.GetPostDniUseCase
import com.prirevio.laanonimaplus.network.useCases.GetPostFaceUseCase
import com.prirevio.laanonimaplus.network.useCases.GetPostPhoneUseCase
import com.prirevio.laanonimaplus.network.useCases.GetPostValidateUseCase
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager
import com.prirevio.laanonimaplus.tla.tla.models.CivilStateStatic
import com.prirevio.laanonimaplus.tla.tla.models.OcupationStatic
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.CrashlitycsLogger
import com.drareza.vuonboardingsdk.document.model.Document
import kotlinx.coroutines.launch

/**
 * The screen offers two choices: the restart button calls restartOnbProcess, and the start button
 * resumes from the checkpoint name in the intent.
 */
class TlaStartActivityFromCheckPoint : TlaBaseActivity() {

    /**
     * Assigned in onCreate before initViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityTlaStartFromCheckPointBinding
    /**
     * Read from the intent once, on first access, and then cached; it is null when the extra is
     * absent.
     */
    val message by lazy { this.intent.getStringExtra("tlaCheckpoint") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTlaStartFromCheckPointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initViews writes into views of the binding, so it must run after inflate and
        // setContentView.
        initViews()
    }

    fun initViews() {
        backTBSetUp()
        // The session attribute is passed through toString, so the title accepts whatever type the
        // session stores for the first name.
        binding.tvTitle.text = getString(R.string.tla_star_with_checkpoint_title, prefs.userSession.getAttr(Constants.ATTR.FIRSTNAME.value).toString())
        binding.btnRestart.setOnClickListener {
            // The catch hides the progress only for exceptions thrown during the call itself. Work
            // that the call schedules to run later is not covered by this try.
            showProgress()
            try {
                restartOnbProcess()
            } catch (e: Exception) {
                hideProgress()
                CrashlitycsLogger().logCrashException("Error in resetStatus()", e)
                goToTlaGenericErrorActivity()
            }
        }
        binding.btnStart.setOnClickListener {
            // A null or blank checkpoint goes straight to the error screen without showing
            // progress.
            if (!message.isNullOrBlank()){
                showProgress()
                try {
                    // message is a delegated property, so Kotlin cannot smart-cast it to non-null
                    // after the check; toString turns it into a String here.
                    goToCheckPoint(message.toString())
                } catch (e: Exception) {
                    // Each loader catches its own synchronous exceptions, so this mainly covers
                    // failures in goToCheckPoint before dispatching, such as logEvents.
                    showGenericError()
                }
            }else{
                goToTlaGenericErrorActivity()
            }
        }
    }

    private fun goToCheckPoint(mensaje: String) {
        // Logged for every checkpoint value, including unknown ones that end on the error screen.
        logEvents("init_onb_from_checkpoint")
        // Each checkpoint name reloads the data saved up to that point and resumes at a different
        // screen: post phone goes to the DNI scan, post DNI to the completed document step, post
        // validate to the selfie start, and post face to the norms step. Any other non-blank value
        // hides the progress and goes to the generic error screen.
        when(mensaje){
            "TLA_POST_PHONE" -> {
                chargeCheckpointPostPhone()
            }
            "TLA_POST_FACE" -> {
                chargeCheckpointPostFace()
            }
            "TLA_POST_DNI" -> {
                chargeCheckpointPostDni()
            }
            "TLA_POST_VALIDATE" -> {
                chargeCheckpointPostScoring()
            }
            else -> {
                hideProgress()
                goToTlaGenericErrorActivity()
            }
        }
    }

    /**
     * Restores only the phone and the document number, which is the least data of the four
     * loaders, and resumes at the DNI scan.
     */
    private fun chargeCheckpointPostPhone() {
        try {
            // If the attribute is missing or is not a String, this cast throws before launch. The
            // catch below only logs it, and the screen stays where it is.
            val dni = currentUser.getAttr(Constants.ATTR.DNI.value) as String
            val getPostPhoneUseCase = GetPostPhoneUseCase(repository, DniGenericRequest(dni))
            // launch returns at once, so exceptions inside the coroutine, such as a null body or a
            // failed cast, are not caught by the surrounding try.
            lifecycleScope.launch {
                val result = getPostPhoneUseCase.invoke()
                if (result is Result.Success){
                    // A Success with a null body throws here inside the coroutine.
                    result.data.body!!.let {
                        TlaManager.getInstance().setCodArea(it.codArea)
                        TlaManager.getInstance().setTelNumber(it.telefono)
                        // Reads the DNI again from currentUser; the value matches the dni sent in
                        // the request.
                        TlaManager.getInstance().setDocumentation(currentUser.getAttr(Constants.ATTR.DNI.value) as String)
                        hideProgress()
                        // The activity is not finished, so this screen stays on the back stack
                        // under the resumed step.
                        startActivity(Intent(this@TlaStartActivityFromCheckPoint, TlaOnboardingStep1DniScanActivity::class.java))
                    }
                }else{
                    // Any result other than Result.Success, whatever its kind, ends here.
                    goToTlaGenericErrorActivity()
                }
            }
        } catch (e: Exception) {
            CrashlitycsLogger().logCrashException("Error in getPostPhone", e)
        }

    }

    /**
     * Restores the phone, the CUIT and the full scanned-document state, so the flow can skip the
     * document scan.
     */
    private fun chargeCheckpointPostDni() {
        try {
            val dni = currentUser.getAttr(Constants.ATTR.DNI.value) as String
            val getPostDniUseCase = GetPostDniUseCase(repository, DniGenericRequest(dni))
            lifecycleScope.launch {
                // Binding the result in the when subject lets the Success branch read res.data
                // without a further cast.
                when(val res = getPostDniUseCase.invoke()){
                    is Result.Success -> {
                        res.data.body!!.let {
                            TlaManager.getInstance().setCodArea(it.codArea)
                            TlaManager.getInstance().setTelNumber(it.celular)
                            TlaManager.getInstance().setDocumentation(currentUser.getAttr(Constants.ATTR.DNI.value) as String)
                            TlaManager.getInstance().setmCuil(it.cuit)
                            // The order matters. The process is initialised first, and then a
                            // fresh Document replaces any previous one, so the field writes below
                            // fill that new object. Every OBManager.getInstance call here returns
                            // the instance that was just initialised.
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).initOBProcess(false)
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentData(Document())
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.names = it.nombre
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.lastNames = it.apellido
                            // Marking the document as scanned lets the next screen treat the scan
                            // as done.
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentScanned(true)
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.birthdate = it.fechaNac
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.number = currentUser.getAttr(Constants.ATTR.DNI.value) as String
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.type = "DNI"
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setObOperationGuid(it.operationGuid)
                            // If the response has no nationality, "AR" is stored.
                            TlaManager.getInstance().setNationality(it.nationality ?: "AR")
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.gender = it.genero
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentFrontBase64(it.imageFrente)
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentBackBase64(it.imageDorso)
                            // If opId is an empty string, 0 is stored; otherwise "123" becomes
                            // 123L. A non-numeric value throws NumberFormatException, and a null
                            // value throws from !!.
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setObOperationId(if (it.opId!!.isEmpty()) 0 else it.opId!!.toLong())
                            hideProgress()
                            // Resumes at the completed-document step, because the document data
                            // and both images were restored above.
                            startActivity(Intent(this@TlaStartActivityFromCheckPoint, TlaOnboardingStep1VuCompletedActivityK::class.java))
                        }
                    }
                    else -> {
                        goToTlaGenericErrorActivity()
                    }
                }
            }
        } catch (e: Exception) {
            CrashlitycsLogger().logCrashException("Error in load PostDNI", e)
        }

    }

    /**
     * Restores everything the post-DNI loader does, plus civil status, occupation, payment limits,
     * address and procedure number, and then resumes at the selfie start.
     */
    private fun chargeCheckpointPostScoring() {
        try {
            val dni = currentUser.getAttr(Constants.ATTR.DNI.value) as String
            val getPostValidateUseCase = GetPostValidateUseCase(repository, DniGenericRequest(dni))
            lifecycleScope.launch {
                val result = getPostValidateUseCase.invoke()
                if (result is Result.Success){
                    result.data.body!!.let {
                        // This response carries the area code in ddn, while the phone and DNI
                        // responses use codArea.
                        TlaManager.getInstance().setCodArea(it.ddn)
                        TlaManager.getInstance().setTelNumber(it.celular)
                        TlaManager.getInstance().setDocumentation(currentUser.getAttr(Constants.ATTR.DNI.value) as String)
                        TlaManager.getInstance().setmCuil(it.cuit)
                        // As in the post-DNI loader, the process is initialised and a fresh
                        // Document is set before any documentData field is written.
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).initOBProcess(false)
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentData(Document())
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.names = it.nombre
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.lastNames = it.apellido
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentScanned(true)
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.birthdate = it.fechaNac
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.number = currentUser.getAttr(Constants.ATTR.DNI.value) as String
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.type = "DNI"
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.gender = it.genero
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentFrontBase64(it.imageFrente)
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentBackBase64(it.imageDorso)
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setObOperationId(if (it.opId!!.isEmpty()) 0 else it.opId!!.toLong())
                        OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setObOperationGuid(it.operationGuid)
                        TlaManager.getInstance().setNationality(it.nationality ?: "AR")
                        // Civil status and occupation arrive as strings and are mapped through the
                        // static lookups. A null estadoCivil or ocupacion throws from !! inside
                        // the coroutine.
                        TlaManager.getInstance().setmCivilStatus(CivilStateStatic().getCivilStatusFromString(it.estadoCivil!!))
                        TlaManager.getInstance().setOccupation(OcupationStatic().getOcupationFromString(it.ocupacion!!))
                        // Two limits come from the response, one for a single payment and one for
                        // installments, and both are stored unchanged.
                        TlaManager.getInstance().setLimitOnePayment(it.limiteUnPago)
                        TlaManager.getInstance().setLimitPaymentInstallments(it.limiteCuotas)
                        TlaManager.getInstance().setLocality(it.localidad)
                        // The province is rebuilt from its code and name as two separate response
                        // fields.
                        TlaManager.getInstance().setProvince(Province(it.codProv, it.provincia))
                        TlaManager.getInstance().setAddressDoor(it.depto)
                        TlaManager.getInstance().setAddressFloor(it.piso)
                        TlaManager.getInstance().setAddressNumber(it.altura)
                        TlaManager.getInstance().setAddressStreet(it.calle)
                        TlaManager.getInstance().setProcedureNumber(it.numTramite)
                        // Called after all the address and personal fields have been set.
                        TlaManager.getInstance().setAltaTramiteCalled()
                        hideProgress()
                        // Resumes at the selfie start, since the validation data the selfie needs
                        // has been restored.
                        startActivity(Intent(this@TlaStartActivityFromCheckPoint, TlaOnboardingStep2SelfieStartActivity::class.java))
                    }
                }else {
                    goToTlaGenericErrorActivity()
                    }
            }
        } catch (e: Exception) {
            CrashlitycsLogger().logCrashException("Error in load PostDNI", e)
        }

    }

    /**
     * Restores the same fields as the post-validate loader, reading them from the face response,
     * and resumes at the norms step.
     */
    private fun chargeCheckpointPostFace() {
        try {
            val dni = currentUser.getAttr(Constants.ATTR.DNI.value) as String
            val getPostFaceUseCase = GetPostFaceUseCase(repository, DniGenericRequest(dni))
            lifecycleScope.launch {
                // As in the other loaders, only Result.Success fills the managers; every other
                // result goes to the error screen.
                when (val result = getPostFaceUseCase.invoke()) {
                    is Result.Success -> {
                        result.data.body!!.let {
                            TlaManager.getInstance().setCodArea(it.ddn)
                            TlaManager.getInstance().setTelNumber(it.celular)
                            TlaManager.getInstance().setDocumentation(currentUser.getAttr(Constants.ATTR.DNI.value) as String)
                            TlaManager.getInstance().setmCuil(it.cuit)
                            // The init, the new Document and then the field writes follow the same
                            // order as in the post-DNI loader, for the same reason.
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).initOBProcess(false)
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentData(Document())
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.names = it.nombre
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.lastNames = it.apellido
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentScanned(true)
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.birthdate = it.fechaNac
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.number = currentUser.getAttr(Constants.ATTR.DNI.value) as String
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.type = "DNI"
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).documentData.gender = it.genero
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentFrontBase64(it.imageFrente)
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setDocumentBackBase64(it.imageDorso)
                            // If opId is an empty string, 0 is used; any other value is parsed
                            // with toLong, so "45" becomes 45L.
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint)
                                .setObOperationId(if (it.opId!!.isEmpty()) 0 else it.opId!!.toLong())
                            OBManager.getInstance(this@TlaStartActivityFromCheckPoint).setObOperationGuid(it.operationGuid)
                            // estadoCivil and ocupacion must be non-null, or !! throws inside the
                            // coroutine.
                            TlaManager.getInstance().setmCivilStatus(
                                CivilStateStatic().getCivilStatusFromString(it.estadoCivil!!)
                            )
                            TlaManager.getInstance().setOccupation(
                                OcupationStatic().getOcupationFromString(it.ocupacion!!)
                            )
                            TlaManager.getInstance().setNationality(it.nationality ?: "AR")
                            TlaManager.getInstance().setLimitOnePayment(it.limiteUnPago)
                            TlaManager.getInstance().setLimitPaymentInstallments(it.limiteCuotas)
                            TlaManager.getInstance().setLocality(it.localidad)
                            TlaManager.getInstance().setProvince(Province(it.codProv, it.provincia))
                            TlaManager.getInstance().setAddressDoor(it.depto)
                            TlaManager.getInstance().setAddressFloor(it.piso)
                            TlaManager.getInstance().setAddressNumber(it.altura)
                            TlaManager.getInstance().setAddressStreet(it.calle)
                            TlaManager.getInstance().setProcedureNumber(it.numTramite)
                            TlaManager.getInstance().setAltaTramiteCalled()
                            hideProgress()
                            // Resumes at the norms step, after the face step that this checkpoint
                            // marks as done.
                            startActivity(Intent(this@TlaStartActivityFromCheckPoint, TlaOnboardingStep3NormsActivity::class.java))
                        }
                    }
                    else -> {
                        goToTlaGenericErrorActivity()
                    }
                }
            }
        } catch (e: Exception) {
            CrashlitycsLogger().logCrashException("Error in load PostDNI", e)
        }
    }

    /**
     * Back press does not simply close the screen; it asks for confirmation before leaving the
     * onboarding.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        exitTlaWithConfirmation()
    }
}
