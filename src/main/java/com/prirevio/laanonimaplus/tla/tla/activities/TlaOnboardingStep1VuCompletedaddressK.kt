/*
 * Collects an applicant's address, occupation and civil state on one onboarding screen, checks
 * them as they are entered, and on continue stores them in TlaManager before opening the scoring
 * loading screen and finishing. onCreate inflates the binding, then initSpinners loads the
 * province, occupation and civil-state lists and wires their adapters and watchers, and initFields
 * wires the continue button and the street and number watchers. Most text changes and spinner
 * selections end in checkField, which enables continue only when checkFieldsComplete passes. The
 * chosen province (mprovince) and its locality list (mlocations) are shared state: picking or
 * typing an exact province swaps the locality adapter and clears the locality text.
 */
package com.prirevio.laanonimaplus.tla.tla.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.account.Province
import com.prirevio.laanonimaplus.databinding.ActivityTlaOnboardingStep1VuCompletedaddressKBinding
import com.prirevio.laanonimaplus.tla.tla.adapters.AutoCompleteAdapterLocality
import com.prirevio.laanonimaplus.tla.tla.adapters.AutoCompleteAdapterProvince
import com.prirevio.laanonimaplus.tla.tla.adapters.SpinnerCustomAdapter
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager
import com.prirevio.laanonimaplus.tla.tla.models.CivilState
import com.prirevio.laanonimaplus.tla.tla.models.CivilStateStatic
import com.prirevio.laanonimaplus.tla.tla.models.Ocupation
import com.prirevio.laanonimaplus.tla.tla.models.OcupationStatic
import java.util.Locale

class TlaOnboardingStep1VuCompletedaddressK: TlaBaseActivity(), AdapterView.OnItemSelectedListener {
    private lateinit var binding: ActivityTlaOnboardingStep1VuCompletedaddressKBinding
    /**
     * Built from mprovinces on first access, so mprovinces must already be assigned by
     * initSpinners before any province text check runs; it holds names exactly as stored, and
     * checkProvinces matches against it case-sensitively.
     */
    private val arrayProvinces by lazy {
        arrayListOf<String>().apply {
            mprovinces.forEach {
                add(it.name)
            }
        }
    }
    private lateinit var adapterProvince: AutoCompleteAdapterProvince
    private lateinit var adapterLocality: AutoCompleteAdapterLocality
    private lateinit var mprovinces: ArrayList<Province>
    private lateinit var mlocations:ArrayList<String>
    /**
     * Stays a blank Province until a province is picked from the dropdown or typed exactly.
     */
    private lateinit var mprovince: Province
    /**
     * Kept as one instance so cleanLocality can remove and re-add the very same watcher that
     * initSpinners attached.
     */
    private val localityWatcher: TextWatcher by lazy { watchedrLocality() }
    private lateinit var mOcupations: ArrayList<Ocupation>
    private lateinit var mcivilStatus: ArrayList<CivilState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTlaOnboardingStep1VuCompletedaddressKBinding.inflate(layoutInflater)
        setContentView(binding.root)
        backTBSetUp()
        initSpinners()
        initFields()
    }

    private fun initFields(){
        binding.btnContinue.setOnClickListener {
            // The button is enabled only when checkProvinces passes, and the province watcher sets
            // mprovince on that same exact match, so the stored province matches the typed name
            // rather than the blank placeholder.
            TlaManager.getInstance().setProvince(mprovince)
            TlaManager.getInstance().setLocality(binding.spLocality.text.toString())
            TlaManager.getInstance().setAddressStreet(binding.etStreet.text.toString())
            TlaManager.getInstance().setAddressNumber(binding.etNumberAdress.text.toString())
            TlaManager.getInstance().setAddressFloor(binding.etFloorAdress.text.toString())
            TlaManager.getInstance().setAddressDoor(binding.etAppartamentAdress.text.toString())
            // These map the spinners' displayed strings back to model objects before the activity
            // finishes and the binding is gone.
            backCivilStatus()
            backOcupation()
            logEvents("tla_scanned_data_address_continue")
            startActivity(
                Intent(
                    this,
                    TlaOnboardingStep2ScoringLoadingActivity::class.java
                )
            )
            finish()
        }
        binding.etStreet.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkField()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
        binding.etNumberAdress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkField()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    private fun initSpinners(){
        mprovinces = TlaManager.getInstance().getProvinces(this) as ArrayList<Province>
        mlocations = arrayListOf()
        // Starts as a blank Province so the continue handler never reads an uninitialised
        // lateinit.
        mprovince = Province()
        // The occupation and civil-state lists are later turned into display strings in the same
        // order, so spinner text can be matched back by description.
        mOcupations = OcupationStatic().ocupationArrayTla()
        mcivilStatus = CivilStateStatic().civilStatusArray()
        adapterProvince = AutoCompleteAdapterProvince(this, mprovinces)
        binding.spProvince.setAdapter(adapterProvince)
        adapterLocality = AutoCompleteAdapterLocality(this, mlocations)
        binding.spLocality.setAdapter(adapterLocality)
        binding.spLocality.setOnItemClickListener { _, _, _, _ ->
            hideKeyboard(this)
        }

        val adapterOcupation = SpinnerCustomAdapter(this, R.layout.item_spinner)
        adapterOcupation.addAll(makeArrayStringOcupation(mOcupations))
        binding.spOcupation.adapter = adapterOcupation
        binding.spOcupation.setSelection(adapterOcupation.count)
        // Selections on both spinners route to onItemSelected, which hides the keyboard and
        // rechecks the form.
        binding.spOcupation.onItemSelectedListener = this
        val adapterCivilStatus = SpinnerCustomAdapter(this, R.layout.item_spinner)
        adapterCivilStatus.addAll(makeArrayStringCivilStatus(mcivilStatus))
        binding.spCivilState.adapter = adapterCivilStatus
        binding.spCivilState.setSelection(adapterCivilStatus.count)
        binding.spCivilState.onItemSelectedListener = this
        binding.spProvince.setOnItemClickListener { parent, view, position, id ->
            mprovince = mprovinces[position]
            adapterLocality =  AutoCompleteAdapterLocality(
                this,
                mprovinces[position].locations)
            // mlocations is replaced so checkLocalities validates against the newly chosen
            // province's localities.
            mlocations = mprovinces[position].locations as ArrayList<String>
            binding.spLocality.setAdapter(adapterLocality)
            cleanLocality()
            hideKeyboard(this)
        }
        // One shared AllCaps filter uppercases typed text in both fields, which the uppercase
        // comparisons in the province loop and the check methods rely on.
        val aux: Array<InputFilter> = arrayOf(InputFilter.AllCaps())
        binding.spProvince.filters = aux
        binding.spLocality.filters = aux
        binding.spProvince.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Resets to the normal background first; the error background is applied only when
                // the text is non-empty and matches no province.
                binding.spProvince.setBackgroundResource(R.drawable.edittext_one_line)
                if (!checkProvinces()) {
                    if (binding.spProvince.text.toString().isEmpty()) {
                        binding.spProvince.setBackgroundResource(R.drawable.edittext_one_line)
                    } else {
                        binding.spProvince.setBackgroundResource(R.drawable.edittext_one_line_error)
                    }
                } else {
                    // Typing an exact province name loads its localities and sets mprovince the
                    // same way a dropdown pick does.
                    for (i in mprovinces){
                        if (i.name == binding.spProvince.text.toString().uppercase(Locale.getDefault())){
                            mprovince = i
                            adapterLocality =  AutoCompleteAdapterLocality(
                                this@TlaOnboardingStep1VuCompletedaddressK,
                                i.locations
                            )
                            mlocations = i.locations as ArrayList<String>
                            binding.spLocality.setAdapter(adapterLocality)
                            cleanLocality()
                            // Returning skips the checkField call below; the button is then
                            // refreshed only through cleanLocality, and only when the locality
                            // field held text.
                            return
                        }
                    }
                }
                // Reached when the text is empty or not a known province, so the button is
                // disabled while the province is invalid.
                checkField()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.spLocality.addTextChangedListener(localityWatcher)
    }

    // Clears the locality field after the province changes
    fun cleanLocality() {
        // With an already empty locality nothing changes, so the watcher is not triggered.
        if (binding.spLocality.text.toString().isNotEmpty()){
            // Detaching first stops setText from firing the watcher; it is then re-attached and
            // called once by hand so the background and button state are refreshed exactly once.
            binding.spLocality.removeTextChangedListener(localityWatcher)
            binding.spLocality.setText("")
            binding.spLocality.addTextChangedListener(localityWatcher)
            localityWatcher.afterTextChanged(binding.spLocality.text)
        }
    }

    fun watchedrLocality(): TextWatcher {
        return object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Validates against mlocations, which is empty until a province is chosen, so any
                // locality typed before that shows as an error.
                if (!checkLocalities()) {
                    if (binding.spLocality.text.isEmpty()) {
                        binding.spLocality.setBackgroundResource(R.drawable.edittext_one_line)
                    } else {
                        binding.spLocality.setBackgroundResource(R.drawable.edittext_one_line_error)
                    }
                } else {
                    binding.spLocality.setBackgroundResource(R.drawable.edittext_one_line)
                }
                checkField()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
    }

    /**
     * Sets both enabled state and colour together so the button's look matches whether it can be
     * pressed.
     */
    fun checkField(){
        if (checkFieldsComplete()){
            binding.btnContinue.isEnabled = true
            binding.btnContinue.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blueLA))
        } else {
            binding.btnContinue.isEnabled = false
            binding.btnContinue.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA))
        }
    }

    /**
     * Needs all six: number and street non-empty, neither spinner showing "Seleccionar", and
     * province and locality both matching known names.
     */
    private fun checkFieldsComplete(): Boolean {
        if (binding.etNumberAdress.text.isNotEmpty()){
            if (binding.etStreet.text.isNotEmpty()){
                if (binding.spCivilState.selectedItem.toString() != "Seleccionar"){
                    if (binding.spOcupation.selectedItem.toString() != "Seleccionar"){
                        if (checkProvinces()){
                            if (checkLocalities()){
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    fun checkProvinces(): Boolean {
        if (binding.spProvince.text != null){
            if (binding.spProvince.text.toString() != ""
            ) {
                // Only whole-name matches count, tried as the fully lowercased and fully
                // uppercased text; for example "CORDOBA" matches a stored "CORDOBA" or "cordoba"
                // but not "Cordoba".
                if (arrayProvinces.contains(binding.spProvince.text.toString().lowercase(Locale.getDefault())) ||
                    arrayProvinces.contains(
                        binding.spProvince.text.toString().uppercase(Locale.getDefault())
                    )
                ) return true
            }
        }
        return false
    }

    fun checkLocalities(): Boolean{
        if (binding.spLocality.text != null){
            if (binding.spLocality.text.toString() != "") {
                // Same whole-name rule as checkProvinces, applied to the current province's
                // localities.
                if (mlocations.contains(binding.spLocality.text.toString().lowercase(Locale.getDefault())) ||
                    mlocations.contains(binding.spLocality.text.toString().uppercase(Locale.getDefault()))
                )   return true
            }
        }
            return false
    }

    /**
     * Covers both spinners, since each registered this activity as its selection listener.
     */
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        hideKeyboard(this)
        checkField()
    }
    override fun onNothingSelected(p0: AdapterView<*>?) {

    }

    /**
     * Keeps the input order, so position i in the spinner text corresponds to list[i].
     */
    fun makeArrayStringOcupation(list: ArrayList<Ocupation>): ArrayList<String> {
        val temp: ArrayList<String> = arrayListOf()
        for (item in list){
            temp.add(item.description)
        }
        return temp
    }

    fun makeArrayStringCivilStatus(list: ArrayList<CivilState>): ArrayList<String> {
        val temp: ArrayList<String> = arrayListOf()
        for (item in list){
            temp.add(item.description)
        }
        return temp
    }

    /**
     * Takes the first civil state whose description equals the selected text; with no match
     * TlaManager is left unchanged.
     */
    fun backCivilStatus(){
        for (item in mcivilStatus){
            if (binding.spCivilState.selectedItem.toString() == item.description){
                TlaManager.getInstance().setCivilStatus(item)
                break
            }
        }
    }

    /**
     * Same lookup as backCivilStatus, matching the selected occupation text against each
     * description.
     */
    fun backOcupation(){
        for (item in mOcupations){
            if (binding.spOcupation.selectedItem.toString() == item.description){
                TlaManager.getInstance().setOccupation(item)
                break
            }
        }
    }
}
