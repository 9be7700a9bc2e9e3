/*
 * Shows the identity data read from a scanned DNI, pre-fills a CUIL derived from the document
 * number and gender, and gates the continue button on that CUIL and a consent checkbox. The data
 * comes from OBManager's documentData, and checkField recomputes the button state whenever either
 * CUIL field or the checkbox changes. On continue, the dash-joined CUIL is stored in LoansManger
 * and its digits are compared with the selected loan's cuil. A match navigates to the address
 * screen; a mismatch opens an error dialog whose only button exits the flow.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentScannedDataDniBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.tla.sieteIdeas.UtilsSieteIdeas
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager
import com.prirevio.ubika.network.models.User

class ScannedDataDniFragment : BaseLoansFragment() {

    lateinit var binding: FragmentScannedDataDniBinding
    lateinit var baseActivity: BaseActivity
    /**
     * Read from the stored session on first access, not when the fragment is constructed.
     */
    val currentUser: User by lazy {
        prefs.getUserSession()
    }
    /**
     * Lazy because baseActivity is a lateinit set only in onViewCreated; building the manager
     * earlier would throw UninitializedPropertyAccessException.
     */
    private val dialogManager : TlaDialogManager by lazy {
        TlaDialogManager(baseActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater and no container, and replaces binding each time
        // a view is created.
        binding = FragmentScannedDataDniBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideProgress()
        // Throws ClassCastException if the host is not a BaseActivity; it must run before
        // OBManager and dialogManager use baseActivity.
        baseActivity = requireActivity() as BaseActivity
        val data = OBManager.getInstance(baseActivity).documentData

        binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener {
            popUpExit()
        }

        setHeader(binding.root)


        // Tied to viewLifecycleOwner so it is removed with the view; system back returns to the
        // scan start screen instead of popping the stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Navigation.findNavController(binding.root)
                    .navigate(R.id.action_scannedDataDniFragment_to_startDniScanFragment)
            }
        }
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // These fields must be filled before fillCuil, which reads the DNI and gender back from
        // the views.
        binding.etName.text = Editable.Factory.getInstance().newEditable(data.names)
        binding.etBirthdate.text = Editable.Factory.getInstance().newEditable(data.birthdate)
        binding.etLastName.text = Editable.Factory.getInstance().newEditable(data.lastNames)
        binding.etGender.text = Editable.Factory.getInstance().newEditable(data.gender)
        binding.etDNI.text = Editable.Factory.getInstance().newEditable(data.number)
        // Runs before the text watchers are attached, so this fill does not call checkField; the
        // explicit call after the listeners covers it.
        fillCuil()

        binding.btnContinue.setOnClickListener {
            // Repeats checkField's condition, so a click is ignored unless the inputs are
            // currently valid.
            if (binding.etCUILPrefix.text.length == 2 &&
                !binding.etCUILSufix.text.isNullOrEmpty() &&
                binding.checkBoxInformation.isChecked
            ) {

                logEvents("prestamos_scanned_data_cuil_continue")

                // The middle part is not validated; for example "20", "12345678" and "3" give
                // "20-12345678-3".
                val cuil = binding.etCUILPrefix.text.toString()+"-"+binding.etCUIL.text+"-"+binding.etCUILSufix.text
                // Stored before the match check, so a mismatching CUIL is kept too.
                LoansManger.getInstance()?.setmCuil(cuil)

                val cuilWS = cuil
                // Removing dashes gives "20123456783". If the manager, selected loan or its cuil
                // is null, the right side becomes the text "null".
                val c = cuilWS.replace("-", "")
                if(c == LoansManger.getInstance()?.prestamoSeleccionado?.cuil.toString()) {
                    // A navigation failure is caught and shown as the generic loans error instead
                    // of crashing.
                    try {
                        Navigation.findNavController(binding.root)
                            .navigate(R.id.action_scannedDataDniFragment_to_addressCompleteFragment)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showGenericErrorLoans()
                    }
                }else{
                    goToCuilErrorActivity()
                }
            }
        }

        binding.etCUILPrefix.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No implementation required
            }

            // Every edit re-evaluates the button, so deleting a prefix digit disables it at once.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkField()
            }

            override fun afterTextChanged(s: Editable?) {
                // No implementation required
            }
        })

        binding.etCUILSufix.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No implementation required
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkField()
            }

            override fun afterTextChanged(s: Editable?) {
                // No implementation required
            }
        })


        // The checkbox feeds the same rule, so unchecking it disables continue.
        binding.checkBoxInformation.setOnCheckedChangeListener { _, _ -> checkField() }
        checkField()
        hideProgress()

        // Logging only happens when the debug options resource is true.
        if (resources.getBoolean(R.bool.debug_options_enabled)) {
            logger.info(
                "Pantalla de datos escaneado",
                "Ingreso a la pantalla donde se muestran los datos obtenidos del dni"
            )
        }

    }

    private fun fillCuil() {
        val document = binding.etDNI.text.toString()
        val gender = binding.etGender.text.toString()
        // The result's prefix, number and suffix fill the three CUIL fields; the suffix is
        // converted with toString before display.
        val cuil = UtilsSieteIdeas.getCUIL(null,document,gender)

        binding.etCUILPrefix.text = Editable.Factory.getInstance().newEditable(cuil.prefix)
        binding.etCUIL.text = Editable.Factory.getInstance().newEditable(cuil.number)
        binding.etCUILSufix.text = Editable.Factory.getInstance().newEditable(cuil.suffix.toString())
    }

    /**
     * Both branches set the enabled state and the card color together, so they never disagree.
     */
    fun checkField() {
        if (binding.etCUILPrefix.text.length == 2 &&
            !binding.etCUILSufix.text.isNullOrEmpty() &&
            binding.checkBoxInformation.isChecked
        ) {
            binding.btnContinue.isEnabled = true
            binding.btnContinue.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.violetLoans))
        } else {
            binding.btnContinue.isEnabled = false
            binding.btnContinue.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.mediumGrayLA))
        }
    }

    /**
     * Logs the event first, then shows a dialog whose single button dismisses it and leaves
     * without asking for confirmation.
     */
    private fun goToCuilErrorActivity() {
        logEvents("tla_error_cuil")

        dialogManager.showDialog(
            icon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.loans_warning_icon
            ),
            title = resources.getString(R.string.tla_onboarding_step_2_scoring_error_title),
            firstText = getString(R.string.tla_onboarding_step_2_scoring_error_message_cuil),
            secondText = null,
            fbText = getString(R.string.button_finalize),
            color = R.color.violetLoans,
            onClickFBListener = {
                dialogManager.dismiss()
                exitWithOutConfirmation()
            },
        )
    }
}
