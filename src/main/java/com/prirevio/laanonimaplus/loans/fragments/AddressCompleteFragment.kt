/*
 * Collects the loan applicant's home address, civil status and occupation, checks them as the user
 * types, and copies them into the shared LoansManger instance before moving on to the scoring
 * screen. initSpinners loads the provinces from LoansManger and sets up the province and locality
 * autocomplete fields and the occupation and civil-status spinners. initFields wires the continue
 * button and the street and number watchers. Choosing or typing a known province sets mProvince
 * and mLocations, and checkLocalities then tests the locality against them. Most watchers and
 * spinner selections end in checkField, which enables continue only when checkFieldsComplete
 * passes.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.account.Province
import com.prirevio.laanonimaplus.databinding.FragmentAddressCompleteBinding
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.tla.tla.adapters.AutoCompleteAdapterLocality
import com.prirevio.laanonimaplus.tla.tla.adapters.AutoCompleteAdapterProvince
import com.prirevio.laanonimaplus.tla.tla.adapters.SpinnerCustomAdapter
import com.prirevio.laanonimaplus.tla.tla.models.CivilState
import com.prirevio.laanonimaplus.tla.tla.models.CivilStateStatic
import com.prirevio.laanonimaplus.tla.tla.models.Ocupation
import com.prirevio.laanonimaplus.tla.tla.models.OcupationStatic
import java.util.Locale

/**
 * Serves as the OnItemSelectedListener for both spinners, so a change in either one rechecks the
 * form.
 */
class AddressCompleteFragment : BaseLoansFragment(), AdapterView.OnItemSelectedListener {
    /**
     * Assigned in onCreateView; every other method reads views through it, so none may run before
     * the view exists.
     */
    lateinit var binding: FragmentAddressCompleteBinding
    private lateinit var mProvinces: ArrayList<Province>
    /**
     * Empty until a province is chosen, so checkLocalities fails until then; afterwards it is the
     * chosen province's own list, which the locality adapter holds as well.
     */
    private lateinit var mLocations: ArrayList<String>
    /**
     * Starts as a blank Province() and is replaced only when a province is picked from the list or
     * a typed name matches.
     */
    private lateinit var mProvince: Province
    private lateinit var mOccupations: ArrayList<Ocupation>
    private lateinit var mCivilStatus: ArrayList<CivilState>


    private lateinit var adapterProvince: AutoCompleteAdapterProvince
    private lateinit var adapterLocality: AutoCompleteAdapterLocality
    /**
     * Lazy so that a single watcher instance exists; cleanLocality has to remove and re-add this
     * exact object.
     */
    private val localityWatcher: TextWatcher by lazy { watcherLocality() }
    private val baseActivity: BaseActivity by lazy {
        requireActivity() as BaseActivity
    }
    /**
     * Built from mProvinces on first access and never rebuilt, so it must not be read before
     * initSpinners has assigned mProvinces.
     */
    private val arrayProvinces: ArrayList<String> by lazy {
        val list = arrayListOf<String>()
        list.addAll(mProvinces.map { it.name })
        return@lazy list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddressCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar arrow and the system back button both take the same navigation action to the
        // scanned-DNI screen.
        binding.headerPrestamo.toolbar.ivBackActivity.setOnClickListener {
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_addressCompleteFragment_to_scannedDataDniFragment)
        }
        setHeader(binding.root)
        // Registered against viewLifecycleOwner, so the callback is removed with the view and does
        // not pile up each time the screen is shown again.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Navigation.findNavController(binding.root)
                    .navigate(R.id.action_addressCompleteFragment_to_scannedDataDniFragment)
            }
        })
        // initSpinners must come first because it assigns mProvinces and mLocations, which
        // checkField reaches through checkProvinces and checkLocalities.
        initSpinners()
        initFields()
        if (resources.getBoolean(R.bool.debug_options_enabled))
            logger.info(
                "Pantalla de solicitud de datos personales",
                "Ingreso a la pantalla donde se solicita datos como estado civil, direccion ..."
            )
    }

    private fun initFields() {
        binding.btnContinue.setOnClickListener {
            logEvents("prestamos_scanned_data_address_continue")
            // Each setter is skipped silently when getInstance returns null. mProvince is still
            // the blank Province() unless a province was picked from the dropdown or typed in full.
            LoansManger.getInstance()?.let {
                it.province = mProvince
            }
            LoansManger.getInstance()?.let {
                // The AllCaps filter has already turned the locality text to upper case by the
                // time it is stored.
                it.locality = binding.spLocality.text.toString()
            }
            LoansManger.getInstance()?.let {
                it.setAddressStreet(binding.etStreet.text.toString())
            }
            LoansManger.getInstance()?.let {
                it.addressNumber = binding.etNumberAdress.text.toString()
            }
            LoansManger.getInstance()?.let {
                // Floor and door are stored even when empty, because checkFieldsComplete does not
                // require them.
                it.addressFloor = binding.etFloorAdress.text.toString()
            }
            LoansManger.getInstance()?.let {
                it.addressDoor = binding.etAppartamentAdress.text.toString()
            }
            // These store the spinner choices by matching their description text; a spinner still
            // on its hint matches nothing, so LoansManger keeps whatever value it held before.
            backCivilStatus()
            backOccupation()
            if (resources.getBoolean(R.bool.debug_options_enabled))
                logger.info(
                    "AddressCompleteFragment",
                    "Información sobre LoansManger",
                    LoansManger
                )
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_addressCompleteFragment_to_scoringProcessFragment2)
        }
        // Only street and number have watchers here, so editing floor or door never changes the
        // button state.
        binding.etStreet.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                checkField()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        binding.etNumberAdress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                checkField()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    private fun initSpinners() {
        // The province list comes from LoansManger, and the province adapter below is built on
        // this same list.
        mProvinces = LoansManger.getInstance()?.getProvinces(requireContext()) as ArrayList<Province>
        mLocations = arrayListOf()
        mProvince = Province()
        mOccupations = OcupationStatic().ocupationArray()
        mCivilStatus = CivilStateStatic().civilStatusArray()
        adapterProvince = AutoCompleteAdapterProvince(requireContext(), mProvinces)
        binding.spProvince.setAdapter(adapterProvince)
        binding.spProvince.setOnItemClickListener { adapterView, view, i, l ->
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        }
        adapterLocality = AutoCompleteAdapterLocality(requireContext(), mLocations)
        binding.spLocality.setAdapter(adapterLocality)
        binding.spLocality.setOnItemClickListener { adapterView, view, i, l ->
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        }

        val adapterOCupation = SpinnerCustomAdapter(
            requireContext(),
            R.layout.item_spinner
        )
        adapterOCupation.addAll(makeArrayStringOccupation(mOccupations))
        binding.spOcupation.adapter = adapterOCupation
        // checkFieldsComplete treats a spinner whose selected text is "Seleccionar" as not yet
        // chosen.
        binding.spOcupation.setSelection(adapterOCupation.getCount()); //display hint
        binding.spOcupation.onItemSelectedListener = this
        val adapterCivilStatus = SpinnerCustomAdapter(
            requireContext(),
            R.layout.item_spinner
        )
        adapterCivilStatus.addAll(makeArrayStringCivilStatus(mCivilStatus))
        binding.spCivilState.adapter = adapterCivilStatus
        binding.spCivilState.setSelection(adapterCivilStatus.getCount()); //display hint
        binding.spCivilState.onItemSelectedListener = this
        // This is the listener that stays on spProvince. A pick sets mProvince to
        // mProvinces[position], points both the locality adapter and mLocations at that province's
        // localities, and clears any locality text left over from an earlier province.
        binding.spProvince.setOnItemClickListener { parent, view, position, id ->
            mProvince = mProvinces[position]
            adapterLocality =
                AutoCompleteAdapterLocality(requireContext(), mProvinces[position].locations)
            mLocations = mProvinces[position].locations as ArrayList<String>
            binding.spLocality.setAdapter(adapterLocality)
            cleanLocality()
        }
        // AllCaps upper-cases typed and set text in both fields, which is why the match loop below
        // compares province names against the upper-cased input.
        val allCapsFilters = arrayOf<InputFilter>(InputFilter.AllCaps())
        binding.spProvince.setFilters(allCapsFilters)
        binding.spLocality.setFilters(allCapsFilters)
        binding.spProvince.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The background is reset first; only a non-empty name that checkProvinces rejects
            // ends with the error drawable.
            override fun afterTextChanged(editable: Editable?) {
                binding.spProvince.setBackgroundResource(R.drawable.edittext_one_line);
                // A typed name that matches swaps in that province's localities and assigns
                // mProvince.
                if (checkProvinces()) {
                    // forEach is inline, so the return exits afterTextChanged itself: when a name
                    // matches, the checkField call at the end is not reached. For example, typing
                    // the full name of a listed province swaps the locality list and returns right
                    // away.
                    mProvinces.forEach { province ->
                        if (province.name == binding.spProvince.text.toString()
                                .uppercase(Locale.getDefault())
                        ) {
                            mProvince = province
                            adapterLocality = AutoCompleteAdapterLocality(
                                requireContext(),
                                province.locations
                            )
                            mLocations = province.locations as ArrayList<String>
                            binding.spLocality.setAdapter(adapterLocality)
                            cleanLocality()
                            return
                        }
                    }
                } else if (binding.spProvince.text.toString().length==0) {
                    binding.spProvince.setBackgroundResource(R.drawable.edittext_one_line);
                } else {
                    binding.spProvince.setBackgroundResource(R.drawable.edittext_one_line_error);
                }
                checkField()
            }
        })
        // Uses the lazy instance, so cleanLocality can later detach the same object.
        binding.spLocality.addTextChangedListener(localityWatcher)

    }

    /**
     * Detaches the watcher while clearing so that clearing runs no validation or background
     * change; if the text is already empty, nothing happens.
     */
    fun cleanLocality() {
        if (binding.spLocality.text.toString().length > 0) {
            binding.spLocality.removeTextChangedListener(localityWatcher)
            binding.spLocality.setText("")
            binding.spLocality.addTextChangedListener(localityWatcher)
        }

    }

    private fun watcherLocality(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            /**
             * A valid locality or an empty field gets the normal background; any other text gets
             * the error background. It then rechecks the button.
             */
            override fun afterTextChanged(p0: Editable?) {
                if (checkLocalities()) {
                    binding.spLocality.setBackgroundResource(R.drawable.edittext_one_line);
                } else if (binding.spLocality.getText().length == 0) {
                    binding.spLocality.setBackgroundResource(R.drawable.edittext_one_line);
                } else {
                    binding.spLocality.setBackgroundResource(R.drawable.edittext_one_line_error);
                }
                checkField()
            }
        }
    }

    /**
     * Enabling and colouring are done together, so the button's colour always shows whether it can
     * be tapped.
     */
    fun checkField() {
        if (checkFieldsComplete()) {
            binding.btnContinue.setEnabled(true)
            binding.btnContinue.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.violetLoans
                )
            )
        } else {
            binding.btnContinue.setEnabled(false)
            binding.btnContinue.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mediumGrayLA
                )
            )
        }
    }

    /**
     * Street, number, both spinners, province and locality are all required; floor and door are
     * not checked.
     */
    private fun checkFieldsComplete(): Boolean {
        return if (binding.etNumberAdress.text.length > 0
            && binding.etStreet.text.length > 0
            && binding.spCivilState.selectedItem.toString() != "Seleccionar"
            && binding.spOcupation.selectedItem.toString() != "Seleccionar"
            && checkProvinces()
            && checkLocalities()
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Requires an exact match of the whole text, in lower- or upper-case form, against the
     * province names. Typed "salta" is turned into "SALTA" by AllCaps and matches a name stored as
     * "SALTA". A name stored as "Salta" matches neither form.
     */
    fun checkProvinces(): Boolean {
        if (binding.spProvince.text != null && binding.spProvince.text.toString() != "") {
            if (arrayProvinces.contains(
                    binding.spProvince.text.toString().lowercase(Locale.getDefault())
                ) || arrayProvinces.contains(
                    binding.spProvince.text.toString().uppercase(Locale.getDefault())
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Works like checkProvinces but uses mLocations, so it returns false until a province has
     * supplied its localities.
     */
    fun checkLocalities(): Boolean {
        if (binding.spLocality.text != null && binding.spLocality.text.toString() != "") {
            if (mLocations.contains(
                    binding.spLocality.text.toString().lowercase(Locale.getDefault())
                ) || mLocations.contains(
                    binding.spLocality.text.toString().uppercase(Locale.getDefault())
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Shared by both spinners; any selection, including the first one after layout, recomputes the
     * button state.
     */
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        checkField()
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }

    /**
     * Keeps the list's order, so the spinner entry at index i shows the description of
     * mOccupations[i].
     */
    private fun makeArrayStringOccupation(list: ArrayList<Ocupation>): ArrayList<String> {
        val data = arrayListOf<String>()
        list.forEach {
            data.add(it.description)
        }
        return data
    }

    private fun makeArrayStringCivilStatus(list: ArrayList<CivilState>): ArrayList<String> {
        val data = arrayListOf<String>()
        list.forEach {
            data.add(it.description)
        }
        return data
    }

    /**
     * Takes the first entry whose description equals the spinner text and stores it through both
     * the civilStatus property and setmCivilStatus. If getInstance returns null, both writes are
     * skipped.
     */
    private fun backCivilStatus() {
        mCivilStatus.forEach { civilStatus ->
            if (binding.spCivilState.selectedItem.toString() == civilStatus.description) {
                LoansManger.getInstance()
                    ?.civilStatus = civilStatus
                LoansManger.getInstance()
                    ?.setmCivilStatus(civilStatus)
                return
            }
        }
    }

    /**
     * Matches by description like backCivilStatus; if two occupations share a description, the
     * first one in mOccupations is stored.
     */
    private fun backOccupation() {
        mOccupations.forEach { occupation ->
            if (binding.spOcupation.selectedItem.toString() == occupation.description) {
                LoansManger.getInstance()
                    ?.occupation = occupation
                return
            }
        }
    }

}
