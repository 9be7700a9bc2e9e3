/*
 * Loads the full branch-office list from the TLA API and lets the user narrow it with three
 * cascading spinners: province, then locality, then office. The network callback groups the
 * offices into a province → locality → offices map and only then builds the spinners, so every
 * listener relies on mBranchOffices already being set. Choosing a province refills the locality
 * spinner, which refills the office spinner; choosing a real office enables the continue card. The
 * selected positions and the mSpinnerTouched/fromTouch flags are shared by the listeners to tell
 * user touches from programmatic selections. Continue stores the office in TlaManager and returns
 * its address to the caller.
 */
package com.prirevio.laanonimaplus.tla.tla.activities

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityBranchSelectionBinding
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager
import com.prirevio.laanonimaplus.tla.tla.models.Sucursales
import com.prirevio.laanonimaplus.tla.tla.network.TlaLoader

import java.text.Normalizer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityBranchSelection : TlaBaseActivity() {
    private lateinit var binding: ActivityBranchSelectionBinding
    /**
     * Assigned only in a successful response, before loadSpinners attaches the listeners that read
     * it.
     */
    private lateinit var mBranchOffices: ArrayList<Sucursales.Sucursal>
    private var mProvinceSelectedPosition = 0
    private var mLocalitySelectedPosition = 0
    private var mBranchOfficeSelectedPosition = 0
    /**
     * Set by the touch listener of any spinner and never cleared here, so after the first touch
     * every later selection is handled as user-driven.
     */
    private var mSpinnerTouched = false
    private var mLocationsAdapter: ArrayAdapter<String>? = null
    private var mBranchOfficesAdapter: ArrayAdapter<String>? = null
    /**
     * Province → locality → offices of that locality, filled by sortBranchOfficesByProvince.
     */
    private lateinit var mProvinceLocalCityBranchOffice: HashMap<String, HashMap<String, ArrayList<Sucursales.Sucursal>>>
    private var mProvinceSelected = ""
    private var mLocalitySelected = ""
    private var mBranchOfficeSelected: Sucursales.Sucursal? = null
    private var secondNearMe: Sucursales.Sucursal? = null
    /**
     * Once true, secondPlaceNearMe stops matching secondNearMe's province and just restores
     * lastProvinceSpinner.
     */
    private var fromTouch = false
    private var lastProvinceSpinner = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBranchSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        backTBSetUp()
        binding.toolbarTla.tvNameActivity.text = getString(R.string.title_tb_changebranch)
        // Must exist before init, because the response callback writes into it.
        mProvinceLocalCityBranchOffice = HashMap()
        init()
    }

    private fun init() {
        showProgress()
        // The request is asynchronous; the progress indicator stays until onResponse's finally
        // block or onFailure hides it.
        TlaLoader.getInstance(this@ActivityBranchSelection).api.obtenerSucursales().enqueue(object :
            Callback<Sucursales> {
            override fun onResponse(call: Call<Sucursales>, response: Response<Sucursales>) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        // The null check on the line above ensures the body is present here.
                        mBranchOffices = response.body()!!.getSucursales()
                        sortBranchOfficesByProvince()
                    } else {
                        // A non-2xx response or an empty body goes to the generic error screen.
                        goToTlaGenericErrorActivity()
                    }
                } catch (e: Exception) {
                    showGenericError(e)
                } finally {
                    hideProgress()
                }
            }

            override fun onFailure(call: Call<Sucursales>, t: Throwable) {
                try {
                    hideProgress()
                    goToTlaGenericErrorActivity()
                } catch (e: Exception) {
                    showGenericError(e)
                }
            }
        })
        // Continue starts disabled and grey; only the office listener turns it blue and enabled.
        binding.cardViewContinue.isEnabled = false
        binding.cardViewContinue.setCardBackgroundColor(
            ContextCompat.getColor(
                this@ActivityBranchSelection,
                R.color.mediumGrayLA
            )
        )
        // The result is set even if TlaManager throws; if no office was resolved, the "title"
        // extra is null.
        binding.cardViewContinue.setOnClickListener {
            try {
                TlaManager.getInstance().setBranchOffice(mBranchOfficeSelected);
            } catch (e: Exception) {
                showGenericError(e)
            }
            val intent = Intent()
            intent.putExtra("title", mBranchOfficeSelected?.address)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Example: offices A(P1,L1), B(P1,L1), C(P1,L2) give {P1: {L1: [A, B], L2: [C]}}.
     */
    private fun sortBranchOfficesByProvince() {
        for (branchOffice in mBranchOffices) {
            var officesInLocality = mProvinceLocalCityBranchOffice[branchOffice.province]
            if (officesInLocality == null) {
                officesInLocality = HashMap()
            }
            var offices = officesInLocality[branchOffice.locality]
            if (offices == null) {
                offices = ArrayList()
            }
            offices.add(branchOffice)
            // Both writes are needed because a freshly created inner map or list is not yet stored
            // in the outer map.
            officesInLocality[branchOffice.locality] = offices
            mProvinceLocalCityBranchOffice[branchOffice.province] = officesInLocality
        }
        loadSpinners()
    }

    /**
     * Both dependent adapters start empty and are refilled by onProvinceSelected and
     * onLocalitySelected.
     */
    private fun loadSpinners() {
        mLocationsAdapter =
            ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, ArrayList())
        binding.spinnerLocs.adapter = mLocationsAdapter
        mBranchOfficesAdapter =
            ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, ArrayList())
        binding.spinnerSuc.adapter = mBranchOfficesAdapter
        val provinces: ArrayList<String> = ArrayList()
        // Index 0 is always the prompt, so the real provinces start at position 1 in sorted order.
        provinces.add(this.getString(R.string.select_prov))
        provinces.addAll(mProvinceLocalCityBranchOffice.keys.sortedBy { it })

        val adapterProv = ArrayAdapter(
            this,
            R.layout.support_simple_spinner_dropdown_item,
            provinces
        )
        binding.spinnerProvs.adapter = adapterProv

        // Returning false lets the spinner still handle the touch and open its dropdown.
        binding.spinnerProvs.setOnTouchListener { _: View?, _: MotionEvent? ->
            mSpinnerTouched = true
            false
        }
        binding.spinnerProvs
            .onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View, position: Int, id: Long
            ) {
                try {
                    // Only touched selections update the stored positions; locality and office
                    // fall back to 0, their prompt entries.
                    if (mSpinnerTouched) {
                        mProvinceSelectedPosition = position
                        lastProvinceSpinner = position
                        mLocalitySelectedPosition = 0
                        mBranchOfficeSelectedPosition = 0
                        fromTouch = true
                    }
                    // Must run first, since it can move mProvinceSelectedPosition before
                    // onProvinceSelected reads it.
                    secondPlaceNearMe(provinces)
                    onProvinceSelected(provinces)
                } catch (e: Exception) {
                    showGenericError(e)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinnerLocs.setOnTouchListener { _: View?, _: MotionEvent? ->
            mSpinnerTouched = true
            false
        }
        binding.spinnerLocs
            .onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View, position: Int, id: Long
            ) {
                try {
                    // The list of offices is rebuilt from mLocalitySelectedPosition, which changes
                    // only after a touch.
                    if (mSpinnerTouched) {
                        mLocalitySelectedPosition = position
                        mBranchOfficeSelectedPosition = 0
                        onLocalitySelected()
                        fromTouch = true
                    }
                    onLocalitySelected()
                } catch (e: Exception) {
                    showGenericError(e)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinnerSuc.setOnTouchListener { _: View?, _: MotionEvent? -> mSpinnerTouched = true
            false
        }
        binding.spinnerSuc.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                try {
                    // Continue stays disabled while any spinner still shows its prompt text.
                    if (binding.spinnerSuc.selectedItem == getString(R.string.selection_office) || binding.spinnerLocs.selectedItem == getString(R.string.selection_loc) || binding.spinnerProvs.selectedItem == getString(R.string.select_prov)) {
                        binding.cardViewContinue.isEnabled = false
                        binding.cardViewContinue.setCardBackgroundColor(
                            ContextCompat.getColor(this@ActivityBranchSelection,
                                R.color.mediumGrayLA
                            )
                        )
                    } else {
                        binding.cardViewContinue.isEnabled = true
                        binding.cardViewContinue.setCardBackgroundColor(
                            ContextCompat.getColor(this@ActivityBranchSelection,
                                R.color.blueLA
                            )
                        )
                        // Matches province, locality and title; with duplicate titles the first
                        // office wins, and with no match the selection becomes null.
                        if (mSpinnerTouched) {
                            mBranchOfficeSelected = mBranchOffices.firstOrNull { branchOffice ->
                                branchOffice.province == mProvinceSelected &&
                                        branchOffice.locality == mLocalitySelected &&
                                        branchOffice.title == binding.spinnerSuc.selectedItem.toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    showGenericError(e)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun onProvinceSelected(provinces: ArrayList<String>) {
        // At position 0 this is the prompt text, which has no map entry, so the locality list
        // holds only its own prompt.
        mProvinceSelected = provinces[mProvinceSelectedPosition]
        val branchOfficesCities: ArrayList<String> = ArrayList(
            mProvinceLocalCityBranchOffice[mProvinceSelected]?.keys ?: ArrayList()
        )
        mLocationsAdapter?.clear()
        mLocationsAdapter?.add(getString(R.string.selection_loc))
        branchOfficesCities.sortBy { it}
        mLocationsAdapter?.addAll(branchOfficesCities)
        mLocationsAdapter?.notifyDataSetChanged()
        // Restores the stored locality position, which is 0 right after a touched province change.
        binding.spinnerLocs.setSelection(mLocalitySelectedPosition)
        onLocalitySelected()
    }

    private fun onLocalitySelected() {
        // Position 0 gives the prompt text, which matches no office, so the office spinner then
        // shows only its prompt.
        mLocalitySelected = mLocationsAdapter?.getItem(mLocalitySelectedPosition).toString()
        val listBranchOffices = mBranchOffices.filter {
            it.getProvince() == mProvinceSelected && it.getLocality() == mLocalitySelected
        }
        mBranchOfficesAdapter?.clear()
        mBranchOfficesAdapter?.add(getString(R.string.selection_office))
        mBranchOfficesAdapter?.addAll(listBranchOffices.map { it.getTitle() })
        mBranchOfficesAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets the position to the last entry equal, ignoring case, to secondNearMe's locality; with
     * no match the position is left unchanged.
     */
    private fun secondLocalityNearMe(localities: java.util.ArrayList<String>) {
        for (entry in localities.withIndex()) {
            if (entry.value.equals(secondNearMe?.getLocality(), ignoreCase = true)) {
                mLocalitySelectedPosition = entry.index
            }
        }

    }

    /**
     * Indexes the locality's list directly, so a position past its size throws
     * IndexOutOfBoundsException.
     */
    private fun onBranchOfficeSelected() {
        mProvinceLocalCityBranchOffice[mProvinceSelected]?.let { officesInLocality ->
            mBranchOfficeSelected = officesInLocality[mLocalitySelected]?.get(mBranchOfficeSelectedPosition)
        }
    }

    /**
     * Both names are passed through cleanString, so accented and unaccented spellings of a
     * province match.
     */
    private fun secondPlaceNearMe(provinces: ArrayList<String>) {
        if (!fromTouch) {
            val nearMe = cleanString(secondNearMe?.province.toString())
            // The labelled break stops at the first match; each non-matching entry before it just
            // reapplies the current position.
            name@ for (entry in provinces.withIndex()) {
                var name = entry.value
                if (nearMe == cleanString(name)) {
                    mProvinceSelectedPosition = entry.index
                    binding.spinnerProvs.setSelection(mProvinceSelectedPosition)
                    break@name
                } else {
                    binding.spinnerProvs.setSelection(mProvinceSelectedPosition)
                }
            }
        } else {
            binding.spinnerProvs.setSelection(lastProvinceSpinner)
        }
    }

    // Strips accents so accented and plain province names compare equal
    private fun cleanString(toClean: String): String {
        // NFD splits an accented letter into its base letter plus a combining mark, which the
        // regex then removes, e.g. "Córdoba" becomes "Cordoba".
        val cleanString: String = Normalizer.normalize(toClean, Normalizer.Form.NFD)
        val pattern = "[\\p{InCombiningDiacriticalMarks}]".toRegex()
        return cleanString.replace(pattern, "")
    }
}
