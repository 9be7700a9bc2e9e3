/*
 * Collects a phone number as an area code plus a local number, checks it on the device, and sends
 * it to the NerdLoader phone endpoint with the country string "AR". Two text watchers set codOk
 * and phoneOk from loose length patterns, and checkField enables the continue button only while
 * both are true. Clicking continue runs the stricter validatePhone rules, and requestPhone calls
 * the API only if they pass. A valid reply stores the numbers in LoansManger and navigates with a
 * bundle keyed by the constants of RequestPhoneFragmentKt. Failed replies, network errors and
 * exceptions end in error popups.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentRequestPhoneBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.tla.nerd.models.PhoneResponse
import com.prirevio.laanonimaplus.tla.nerd.network.NerdLoader
import com.prirevio.laanonimaplus.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestPhoneFragment : BaseLoansFragment() {

    /**
     * Set only by the text watchers. Both start false, so the continue button stays disabled until
     * each field has passed its pattern.
     */
    var phoneOk = false
    var codOk = false
    lateinit var binding: FragmentRequestPhoneBinding
    /**
     * Resolved on first use, which is the back-press registration in init; the cast throws if the
     * host activity is not a BaseActivity.
     */
    val baseActivity: BaseActivity by lazy { requireActivity() as BaseActivity }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent, so the passed inflater
        // and container are not used.
        binding = FragmentRequestPhoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        showSnackBar()
        if (resources.getBoolean(R.bool.debug_options_enabled)) {
            logger.info(
                "Pantalla de ingreso de telefono",
                "Ingreso a la pantalla donde se solicita el numero de celular"
            )
        }
    }

    private fun init() {

        setHeader(binding.root)
        // The toolbar back icon and the system back callback registered below both call popUpExit.
        binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener { popUpExit() }
        // Overrides system back while this fragment's view is shown, so back shows the exit popup
        // instead of leaving the screen.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popUpExit()
            }
        })

        // Prefills the email field from the session attribute whenever its string form is not
        // empty.
        if (!prefs.userSession.getAttr(Constants.ATTR.EMAIL.value).toString().isNullOrEmpty()) {
            binding.etEmail.setText(
                prefs.userSession.getAttr(Constants.ATTR.EMAIL.value).toString()
            )
        }

        // These are looser than validatePhone: any one character satisfies regexCod and any six
        // satisfy regexTel, dashes included. So "11" with "2345-6" enables the button yet fails
        // the 10-character check on click.
        val regexCod = "^.{1,}$".toRegex()
        val regexTel = "^.{6,}$".toRegex()

        binding.etCodArea.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text, including text of only spaces, is rejected before the pattern is
                // tried, and every outcome reruns checkField so the button follows both flags.
                if (binding.etCodArea.text.isNullOrBlank()) {
                    codOk = false
                    checkField()
                    return
                }
                if (!binding.etCodArea.text.toString().matches(regexCod)) {
                    codOk = false
                    checkField()
                    return
                }
                codOk = true
                checkField()
            }
        })

        binding.etTelNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same steps as the area-code watcher, but checked against regexTel and stored in
                // phoneOk.
                if (binding.etTelNumber.text.isNullOrBlank()) {
                    phoneOk = false
                    checkField()
                    return
                }
                if (!binding.etTelNumber.text.toString().matches(regexTel)) {
                    phoneOk = false
                    checkField()
                    return
                }
                phoneOk = true
                checkField()
            }
        })



        // Logs the event, then marks both fields and shows the error text if validatePhone fails,
        // or clears those marks and sends the request; any exception here goes to the generic
        // loans error.
        binding.btnContinue.setOnClickListener {
            try {
                logEvents("prestamos_contact_info_continue")
                if (!validatePhone()) {
                    binding.etCodArea.background = ContextCompat.getDrawable(requireActivity(),R.drawable.edittext_one_line_error)
                    binding.etTelNumber.background = ContextCompat.getDrawable(requireActivity(),R.drawable.edittext_one_line_error)
                    binding.textViewInvalidName.visibility = View.VISIBLE
                } else {
                    binding.etCodArea.background = ContextCompat.getDrawable(requireActivity(),R.drawable.edittext_one_line)
                    binding.etTelNumber.background = ContextCompat.getDrawable(requireActivity(),R.drawable.edittext_one_line)
                    binding.textViewInvalidName.visibility = View.INVISIBLE
                    requestPhone() }
            } catch (e: Exception) {
                logEvents("prestamos_contact_info_unexpected_error")
                showGenericErrorLoans(e)
                if (resources.getBoolean(R.bool.debug_options_enabled)) {
                    logger.error(
                        "Pantalla de ingreso de telefono",
                        "ocurrio un error inesperado",
                        exception = e
                    )
                }
            }
        }
        // Sets the initial disabled grey state before anything is typed, since the watchers only
        // fire on changes.
        checkField()
    }


    fun requestPhone() {
        // The progress shown here is hidden first in both onResponse and onFailure.
        showProgress()

        // Only dashes in the local number are stripped, e.g. "351" and "123-4567" give
        // "3511234567".
        val tel = binding.etCodArea.text.toString() + binding.etTelNumber.text.toString().replace(
            "-",
            ""
        )

        if (resources.getBoolean(R.bool.debug_options_enabled)) {
            logger.info("Pantalla de ingreso de telefono", "Request de codigo de validacion", tel)
        }

        // enqueue runs the call asynchronously; one of the two callbacks below later receives the
        // outcome.
        NerdLoader.getInstance(requireActivity()).api.phone(tel, "AR").enqueue(
            object : Callback<PhoneResponse> {
                override fun onResponse(
                    call: Call<PhoneResponse>,
                    response: Response<PhoneResponse>
                ) {
                    try {
                        hideProgress()
                        // A 2xx reply with a body branches on isValid; any other reply, or one
                        // with an empty body, shows the phone error popup.
                        if (response.isSuccessful && response.body() != null) {
                            if (response.body()!!.isValid) {
                                // The raw field text is passed with any dashes kept, while the
                                // server's data.number is passed as the formatted number.
                                onPhoneIsValid(
                                    response.body()!!.data.id,
                                    binding.etCodArea.text.toString(),
                                    binding.etTelNumber.text.toString(),
                                    response.body()!!.data.number
                                )
                            } else {
                                val status = response.body()!!.data.status
                                val message = response.body()!!.data.message
                                // Built from whichever of status and message are non-empty: status
                                // "X" with an empty message gives "Status: X. "; if both are empty
                                // the popup uses its default text.
                                var finalMessage = ""
                                if (!TextUtils.isEmpty(status)) {
                                    finalMessage += "Status: $status. "
                                }
                                if (!TextUtils.isEmpty(message)) {
                                    finalMessage += "Message: $message"
                                }

                                if (!TextUtils.isEmpty(finalMessage)) {
                                    showGenericWsErrorLoans(finalMessage)
                                } else {
                                    showGenericWsErrorLoans()
                                }
                            }
                            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                                logger.info(
                                    "Pantalla de ingreso de telefono",
                                    "Response de codigo de validacion",
                                    response.body()
                                )
                            }
                        } else {
                            showGenericPhoeError()
                            if (resources.getBoolean(R.bool.debug_options_enabled)) {
                                logger.error(
                                    "Pantalla de ingreso de telefono",
                                    "Response de codigo de validacion",
                                    obj = response.body()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while handling the reply ends here and shows the
                        // generic loans error instead of the phone popup.
                        showGenericErrorLoans(e)
                        if (resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.error(
                                "Pantalla de ingreso de telefono",
                                "Ocurrio un error inesperado",
                                obj = response.body(),
                                exception = e
                            )
                        }
                    }
                }

                // Called when the call fails without an HTTP reply, such as on a network error; it
                // shows the same popup as an unsuccessful reply.
                override fun onFailure(call: Call<PhoneResponse>, t: Throwable) {
                    try {
                        hideProgress()
                        showGenericPhoeError()
                        if (resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.error(
                                "Pantalla de ingreso de telefono",
                                "Ocurrio un error inesperado",
                                exception = t
                            )
                        }
                    } catch (e: Exception) {
                        showGenericErrorLoans(e)
                        if (resources.getBoolean(R.bool.debug_options_enabled)) {
                            logger.error(
                                "Pantalla de ingreso de telefono",
                                "Ocurrio un error inesperado",
                                exception = e
                            )
                        }
                    }
                }
            }
        )
    }

    private fun onPhoneIsValid(id: String, codArea: String, telNumber: String, formattedTelNumber: String) {
        // If getInstance returns null, the safe calls skip storing and the navigation below still
        // happens.
        LoansManger.getInstance()?.codArea = codArea
        LoansManger.getInstance()?.telNumber = telNumber

        // The keys are the constants declared in RequestPhoneFragmentKt.
        val bundle = Bundle().apply {
            putString(ID, id)
            putString(COD_AREA, codArea)
            putString(TEL_NUMBER, telNumber)
            putString(FORMATTED_TEL_NUMBER, formattedTelNumber)
        }

        Navigation.findNavController(binding.root).navigate(
            R.id.action_requestPhoneFragment_to_validatePhoneFragment,
            bundle
        )
    }

    // Area code of 2-4 digits not starting with 0, 10 digits in total, number without the "15" prefix
    fun validatePhone(): Boolean {
        // The && chain short-circuits in order, so by the subSequence calls the area code has 2 to
        // 4 characters and the number at least 6, and neither slice can go out of range. Example:
        // "351" and "1234567" pass; "0351" and "123456" fail on the leading 0; "11" and "15345678"
        // fail on the 15.
        return binding.etCodArea.text.length >= 2 &&
                binding.etCodArea.text.length <= 4 &&
                binding.etCodArea.text.length + binding.etTelNumber.text.length == 10 &&
                binding.etCodArea.text.subSequence(0, 1).toString() != "0" &&
                binding.etTelNumber.text.subSequence(0, 2).toString() != "15"
    }

    /**
     * Called by both watchers and once from init; the button colour switches together with its
     * enabled state.
     */
    private fun checkField() {
        if (phoneOk && codOk) {
            binding.btnContinue.isEnabled = true
            binding.btnContinue.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.violetLoans
                )
            )
        } else {
            binding.btnContinue.isEnabled = false
            binding.btnContinue.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.mediumGrayLA
                )
            )
        }
    }

    /**
     * Shown when the reply is unsuccessful or has no body, and when the call fails.
     */
    private fun showGenericPhoeError() {
        val title = resources.getString(R.string.srr_title)
        val message = getString(R.string.unknow_error_tla)
        val secondMessage = getString(R.string.generic_error_second_text)
        showCustomPopup(
            iconResId = R.drawable.loans_warning_icon,
            title = title,
            message = message,
            secondMessage = secondMessage,
            buttonText = getString(R.string.btn_dialog_try_again),
            null
        )
    }
}
