/*
 * Drives the screen where a four-box SMS code is entered. onCreateView inflates the view, then
 * onViewCreated wires back navigation and calls initView, which sets up the boxes and the continue
 * button. The button stays disabled and grey until checkToken finds four characters after the last
 * box changes. A tap sends the code with the "id" argument; a valid reply opens the DNI scan
 * screen, while an error status, an empty body or a network failure marks every box red and shows
 * the invalid-code hint.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentValidatePhoneBinding
import com.prirevio.laanonimaplus.tla.nerd.models.IdResponse
import com.prirevio.laanonimaplus.tla.nerd.network.NerdLoader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads two string arguments, "formattedTelNumber" for display and "id" for the request;
 * requireArguments throws if the fragment has no arguments bundle.
 */
class ValidatePhoneFragment : BaseLoansFragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentValidatePhoneBinding
    /**
     * Resolved on first use, which must come after the fragment is attached; the cast fails if the
     * host is not a BaseActivity.
     */
    val baseActivity by lazy { requireActivity() as BaseActivity }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentValidatePhoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar back icon and the system back callback below both navigate with the same
        // action to the phone request screen.
        binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.action_validatePhoneFragment_to_requestPhoneFragment)
        }
        setHeader(binding.root)
        // Registered against viewLifecycleOwner so the callback is dropped when this view is
        // destroyed, and enabled from the start so it takes over back handling.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Navigation.findNavController(binding.root).navigate(R.id.action_validatePhoneFragment_to_requestPhoneFragment)
            }
        })
        initView()

        if (resources.getBoolean(R.bool.debug_options_enabled)) logger.info(
            "Pantalla de ingreso de codigo de validacion",
            "Ingreso a la pantalla donde se solicita el codigo de validacion"
        )
    }

    private fun initView() {
        binding.tlaPetitionCodeNumber.text = requireArguments().getString("formattedTelNumber")

        // The length is 4; the listener below is attached to index 3, the last of these boxes.
        binding.tlSmsCode.setLength(baseActivity, 4)
        changeTokenColorText()
        // Re-evaluate the code whenever the last digit changes
        (binding.tlSmsCode.getChildAt(3) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkToken()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.tvTlaPetitionCodeInvalidHint.visibility = View.INVISIBLE

        binding.btnContinue.isEnabled = false
        binding.btnContinue.setCardBackgroundColor(
            ContextCompat.getColor(
                baseActivity,
                R.color.mediumGrayLA
            )
        )
        binding.btnContinue.setOnClickListener {
            try {
                logEvents("prestamos_request_code_continue")
                // Checked again at tap time with dashes stripped: "12-34" counts as 4 and sends
                // the request, while "12-3" gives 3 and nothing happens.
                if (binding.tlSmsCode.text.toString().replace("-", "").length == 4)
                    requestId()
            } catch (e: Exception) {
                logEvents("prestamos_request_code_unexpected_error")
                showGenericErrorLoans(e)
                if (resources.getBoolean(R.bool.debug_options_enabled)) logger.error(
                    "Pantalla de ingreso de codigo de validacion",
                    "Ocurrio un error inesperado",
                    null,
                    e
                )
            }
        }
        binding.tvNoSms.setOnClickListener {
            try {
                logEvents("prestamos_request_code_need_help")
                Navigation.findNavController(binding.root).navigate(R.id.action_validatePhoneFragment_to_requestPhoneFragment)
            } catch (e: Exception) {
                logEvents("prestamos_request_code_unexpected_error")
                showGenericErrorLoans(e)
                if (resources.getBoolean(R.bool.debug_options_enabled)) logger.error(
                    "Pantalla de ingreso de codigo de validacion",
                    "Ocurrio un error inesperado",
                    null,
                    e
                )
            }
        }
    }

    /**
     * Sends the box text as read, without stripping dashes, with the "id" argument; the call is
     * asynchronous, and each callback branch hides the progress before acting.
     */
    private fun requestId() {
        showProgress()
        val code = binding.tlSmsCode.text.toString()
        val api = NerdLoader.getInstance(requireContext()).api
        api.id(requireArguments().getString("id"), code
        ).enqueue(object : Callback<IdResponse> {
            override fun onResponse(call: Call<IdResponse>, response: Response<IdResponse>) {
                try {
                    hideProgress()
                    // Only a successful response with a body whose isValid is true proceeds; an
                    // error status or a missing body is treated like a rejected code.
                    if (response.isSuccessful && response.body() != null) {
                        val idResponse: IdResponse? = response.body()
                        if (idResponse!!.isValid)
                            codeIsValid()
                        else
                            showInvalidCode()
                    } else {
                        showInvalidCode()
                    }
                } catch (e: Exception) {
                    showGenericErrorLoans(e)
                }
            }

            // A transport failure is also shown as an invalid code, not as a connection error.
            override fun onFailure(call: Call<IdResponse>, t: Throwable) {
                try {
                    hideProgress()
                    showInvalidCode()
                } catch (e: Exception) {
                    showGenericErrorLoans(e)
                }
            }
        })
    }

    private fun codeIsValid() {
        if (resources.getBoolean(R.bool.debug_options_enabled)) logger.error(
            "Pantalla de ingreso de codigo de validacion",
            "El codigo ingresado es valido"
        )
        Navigation.findNavController(binding.root)
            .navigate(R.id.action_validatePhoneFragment_to_startDniScanFragment)
    }

    /**
     * Enables the button and paints it violet for exactly four characters after removing dashes;
     * any other count, including 0 for empty boxes, disables it and paints it grey.
     */
    private fun checkToken() {
        val token = binding.tlSmsCode.text.toString().replace("-", "")
        if (token != null && token.length == 4) {
            binding.btnContinue.isEnabled = true
            binding.btnContinue.setCardBackgroundColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.violetLoans
                )
            )
        } else {
            binding.btnContinue.isEnabled = false
            binding.btnContinue.setCardBackgroundColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.mediumGrayLA
                )
            )
        }
    }

    private fun showInvalidCode() {
        binding.tvTlaPetitionCodeInvalidHint.visibility = View.VISIBLE
        for (i in 0 until binding.tlSmsCode.childCount) {
            (binding.tlSmsCode.getChildAt(i) as EditText).background =
                ContextCompat.getDrawable(baseActivity, R.drawable.edittext_box_red)
        }
    }

    /**
     * Sets black text on each child the code view has at this point, after setLength.
     */
    private fun changeTokenColorText() {
        for (i in 0 until binding.tlSmsCode.childCount) {
            (binding.tlSmsCode.getChildAt(i) as EditText).setTextColor(
                ContextCompat.getColor(baseActivity, R.color.blackLA)
            )
        }
    }
}
