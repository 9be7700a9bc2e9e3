/*
 * Shows the identity data read from OBManager's document data, saves it to the backend together
 * with the scanned document images, and lets the user confirm a CUIL before opening the address
 * step. onCreate inflates the binding, sets up the toolbar and runs loadInformation.
 * loadInformation checks the required fields and fills them in. It then starts the background
 * save, fills the CUIL fields and wires the listeners. checkField enables or disables the continue
 * button. The click handler repeats the same condition, so the two must be changed together.
 */
package com.prirevio.laanonimaplus.tla.tla.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityTlaOnboardingStep1VuCompletedKBinding
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostDniRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse
import com.prirevio.laanonimaplus.network.useCases.SavePostDniUseCase
import com.prirevio.laanonimaplus.tla.sieteIdeas.UtilsSieteIdeas
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.CrashlitycsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TlaOnboardingStep1VuCompletedActivityK : TlaBaseActivity() {

    private lateinit var binding: ActivityTlaOnboardingStep1VuCompletedKBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTlaOnboardingStep1VuCompletedKBinding.inflate(layoutInflater)
        setContentView(binding.root)

        backTBSetUp()
        // loadInformation returns as soon as the coroutine is launched, so this progress pair
        // covers only the synchronous part. The coroutine shows and hides the progress indicator
        // on its own.
        showProgress()
        loadInformation()
        hideProgress()
    }

    private fun loadInformation() {

        try {
            val tlaManager = TlaManager.getInstance()
            val obManager = OBManager.getInstance(this)
            val documentData = OBManager.getInstance(this).documentData


            // If any of the five required document values is null or empty, the user goes to the
            // generic error screen and the method returns before any field, request or listener is
            // set up.
            if (documentData.names.isNullOrEmpty()) {
                goToTlaGenericErrorActivity()
                return
            } else if (documentData.birthdate.isNullOrEmpty()) {
                goToTlaGenericErrorActivity()
                return
            } else if (documentData.lastNames.isNullOrEmpty()) {
                goToTlaGenericErrorActivity()
                return
            } else if (documentData.gender.isNullOrEmpty()) {
                goToTlaGenericErrorActivity()
                return
            } else if (documentData.number.isNullOrEmpty()) {
                goToTlaGenericErrorActivity()
                return
            } else {
                binding.etName.text =
                    Editable.Factory.getInstance().newEditable(documentData.names)
                binding.etBirthdate.text =
                    Editable.Factory.getInstance().newEditable(documentData.birthdate)
                binding.etLastName.text =
                    Editable.Factory.getInstance().newEditable(documentData.lastNames)
                binding.etGender.text =
                    Editable.Factory.getInstance().newEditable(documentData.gender)
                binding.etDNI.text = Editable.Factory.getInstance().newEditable(documentData.number)
            }

            // The DNI sent in the request comes from the current user's attribute, not from the
            // scanned document number. If the attribute is not a String, the cast throws and the
            // outer catch handles it. Execution then still continues to fillCuil and the listener
            // setup.
            val dni= currentUser.getAttr(Constants.ATTR.DNI.value) as String

            val cuil = UtilsSieteIdeas.getCUIL(null, dni, documentData.gender).toString()

            // This catch only sees exceptions thrown while launching. Exceptions inside the
            // coroutine body do not reach it.
            try {
                // Sends the scanned document data to the backend in the background
                lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) { showProgress() }
                    val nationality = TlaManager.getInstance().nationality
                    // A null operation GUID is sent as a single space.
                    val savePostDniRequest = SavePostDniRequest(cuil, documentData.gender, dni, documentData.birthdate, tlaManager.codArea,tlaManager.telNumber, documentData.names, documentData.lastNames,obManager.documentBackBase64, obManager.documentFrontBase64, obManager.operationId.toString(),obManager.obOperationGuid?: " ",nationality)
                    val savePostDniUseCase = SavePostDniUseCase(repository, savePostDniRequest)
                    val result = savePostDniUseCase.invoke()
                    // Only a Success result is inspected. A success whose body message differs
                    // from the expected text is logged as a non-fatal, and other result types are
                    // not logged.
                    if (result is com.prirevio.laanonimaplus.network.data.repository.Result.Success) {
                        val postDniResponse = result.data as GetTlaStatusResponse
                        val response = postDniResponse.body?.mensaje
                        if (response != "Guardado exitoso")
                             CrashlitycsLogger().logCrashException("Error in save postDni","Error")
                    }
                    withContext(Dispatchers.Main) { hideProgress() }
                }
            } catch (e: Exception) {
                CrashlitycsLogger().logCrashException("Error in save postDni", e)
            }

        } catch (ex: Exception) {
            CrashlitycsLogger().logCrashException("Error nonfatal", ex)
            goToTlaGenericErrorActivity()
        }
        // The CUIL is computed from the DNI and gender fields filled above, so it uses the scanned
        // document number, not the user attribute.
        fillCuil()


        binding.btnContinue.setOnClickListener {
            // This is the same condition as checkField, checked again at click time.
            if (binding.etCUILPrefix.text.length == 2 &&
                !binding.etCUILSufix.text.isNullOrEmpty() &&
                binding.checkBoxInformation.isChecked
            ) {
                logEvents("tla_scanned_data_cuil_continue")
                // For example, fields holding "20", "12345678" and "9" give "20-12345678-9", which
                // is stored in TlaManager for later steps.
                val cuil =
                    "${binding.etCUILPrefix.text}-${binding.etCUIL.text}-${binding.etCUILSufix.text}"
                TlaManager.getInstance().setmCuil(cuil)

                val intent = Intent(this, TlaOnboardingStep1VuCompletedaddressK::class.java)
                startActivity(intent)
            }
        }

        // The button state is re-evaluated on every edit of the prefix or suffix. The middle
        // number field has no watcher and does not affect the button.
        binding.etCUILPrefix.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkField()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.etCUILSufix.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkField()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.checkBoxInformation.setOnCheckedChangeListener { buttonView, isChecked ->
            checkField()
        }

        // The watchers are attached after fillCuil sets the text, so this call sets the button
        // state for the prefilled values.
        checkField()

    }
    /**
     * Splits the CUIL derived from the displayed DNI and gender into the prefix, number and suffix
     * fields.
     */
    private fun fillCuil() {
        val dni = binding.etDNI.text.toString()
        val cuil = UtilsSieteIdeas.getCUIL(null, dni, binding.etGender.text.toString())

        binding.etCUILPrefix.text =
            Editable.Factory.getInstance().newEditable(cuil.prefix)

        binding.etCUIL.text =
            Editable.Factory.getInstance().newEditable(cuil.number)

        binding.etCUILSufix.text =
            Editable.Factory.getInstance().newEditable(cuil.suffix.toString())
    }

    /**
     * The button is enabled and blue only when the prefix has exactly two characters, the suffix
     * is non-empty and the checkbox is checked. Otherwise it is disabled and gray.
     */
    fun checkField() {
        if (binding.etCUILPrefix.text.length == 2 &&
            !binding.etCUILSufix.text.isNullOrEmpty() &&
            binding.checkBoxInformation.isChecked
        ) {
            binding.btnContinue.isEnabled = true
            binding.btnContinue.setCardBackgroundColor(ContextCompat.getColor(this@TlaOnboardingStep1VuCompletedActivityK, R.color.blueLA))
        } else {
            binding.btnContinue.isEnabled = false
            binding.btnContinue.setCardBackgroundColor(ContextCompat.getColor(this@TlaOnboardingStep1VuCompletedActivityK,R.color.mediumGrayLA))
        }
    }

    /**
     * Back asks for confirmation to leave the flow instead of simply finishing this screen.
     */
    override fun onBackPressed() {
        exitTlaWithConfirmation()
    }
}
