/*
 * Asks the backend whether the user has new coupons, activates all of them, and serves cached
 * coupons narrowed by the saved section and type filters. Each public method reads preferences or
 * cached state, then launches a coroutine in viewModelScope. Results are reported through
 * Event-wrapped LiveData, so the observing fragment handles each posted value once. Both network
 * calls build the same location list from the saved province and city. When they succeed, both
 * clear the coupons singleton's last-update mark. Filter selections come from the
 * CouponsFiltersSavedInstance singleton rather than being passed in.
 */
package com.prirevio.laanonimaplus.home.couponsFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.catalogAndOffice.ProvinceLocalityParser
import com.prirevio.laanonimaplus.home.CouponsInfoSingleton
import com.prirevio.laanonimaplus.home.GetCouponsResults
import com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters.CouponsFiltersSavedInstance
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.useCases.GetHaveCouponsUseCase
import com.prirevio.laanonimaplus.network.useCases.SaveActivateCouponsUseCase
import com.prirevio.ubika.network.models.ActivateCoupons
import com.prirevio.ubika.network.models.ActivateCouponsWithLocalityBody
import com.prirevio.ubika.network.models.Coupon
import com.prirevio.ubika.network.models.HaveCoupons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class CouponsFragmentViewModel : BaseViewModel() {
    /**
     * Posted only with true, when the cached coupons come back as MaintenanceCoupons; this class
     * never posts false to it.
     */
    private val _showPopUpCouponsImport = MutableLiveData<Event<Boolean>>()

    val showPopUpCouponsImport: LiveData<Event<Boolean>> = _showPopUpCouponsImport

    private val _adapterContent = MutableLiveData<Event<GetCouponsResults>>()
    val adapterContent: LiveData<Event<GetCouponsResults>> = _adapterContent

    /**
     * Backing field for haveCoupons; internal rather than private, so other code in the same
     * module can post to it directly.
     */
    internal val _showPopUpHaveCoupons = MutableLiveData<Event<Boolean>>()

    val haveCoupons: LiveData<Event<Boolean>> = _showPopUpHaveCoupons

    /**
     * Backing field for activationSuccess, internal for the same reason.
     */
    internal val _showPopUpActivationSuccess = MutableLiveData<Event<Boolean>>()

    val activationSuccess: LiveData<Event<Boolean>> = _showPopUpActivationSuccess

    /**
     * Filter selections are read from this singleton on every load, so changes made to it show up
     * on the next loadCouponsForCategory call.
     */
    private val filterSingleton = CouponsFiltersSavedInstance.couponsFiltersSavedInstance

    fun checkNewCoupons() {
        // Missing preferences fall back to empty strings, which are still handed to the parser.
        val stringPref = prefs.getStringPref("selectedProv")
        val province = stringPref ?: ""
        val cityPref = prefs.getStringPref("selectedCity")
        val city = cityPref ?: ""
        val locCode = ProvinceLocalityParser().getLocCode(
            LAApplication.appContext,
            province,
            city
        )

        // The locality code, when known, goes before the generic "-19" code
        val finalLocations = if (locCode != 0) "$locCode,-19" else "-19"

        val getHaveCouponsUseCase = GetHaveCouponsUseCase(
            repository,
            "37".toLong(),
            prefs.userSession.id.toLong(),
            finalLocations
        )

        // The network call runs on the IO dispatcher, so results are delivered with postValue
        // rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val haveCouponsOutput = getHaveCouponsUseCase.invoke()
            // A null output, a non-success Result and a false haveCoupons all end as Event(false),
            // so the observer cannot tell a failed call from having no new coupons.
            if (haveCouponsOutput != null) {
                if (haveCouponsOutput is Result.Success) {
                    val haveCoupons = haveCouponsOutput.data as HaveCoupons
                    if (haveCoupons.haveCoupons) {
                        // The last-update mark is reset before the popup event is posted.
                        CouponsInfoSingleton.getInstance().clearLastUpdate()
                        _showPopUpHaveCoupons.postValue(Event(true))

                    } else {
                        _showPopUpHaveCoupons.postValue(Event(false))
                    }
                } else {
                    _showPopUpHaveCoupons.postValue(Event(false))

                }
            } else {
                _showPopUpHaveCoupons.postValue(Event(false))

            }
        }
    }


    fun activateAllCoupons() {

        val stringPref = prefs.getStringPref("selectedProv")
        val province = stringPref ?: ""
        val cityPref = prefs.getStringPref("selectedCity")
        val city = cityPref ?: ""
        val locCode = ProvinceLocalityParser().getLocCode(
            LAApplication.appContext,
            province,
            city
        )
        // This is the same list as in checkNewCoupons: a locCode of 512 gives "512,-19", and a
        // locCode of 0 gives just "-19".
        val finalLocations = if (locCode != 0) "$locCode,-19" else "-19"
        val body = ActivateCouponsWithLocalityBody(
            "37".toLong(),
            prefs.userSession.id.toLong(),
            finalLocations
        )
        // The body carries the same fixed id, user id and location list as the have-coupons query.
        val saveActivateCouponsUseCase = SaveActivateCouponsUseCase(repository, body)
        viewModelScope.launch(Dispatchers.IO) {
            val activateCouponsOutput = saveActivateCouponsUseCase.invoke()

            if (activateCouponsOutput != null) {
                if (activateCouponsOutput is Result.Success) {
                    val activateCoupons = activateCouponsOutput.data as ActivateCoupons
                    // Only a status of 0 counts as success; any other status, a failed Result or a
                    // null output posts false.
                    if (activateCoupons.status == 0) {
                        CouponsInfoSingleton.getInstance().clearLastUpdate()
                        _showPopUpActivationSuccess.postValue(Event(true))
                    } else {
                        _showPopUpActivationSuccess.postValue(Event(false))
                    }
                } else {
                    _showPopUpActivationSuccess.postValue(Event(false))
                }
            } else {
                _showPopUpActivationSuccess.postValue(Event(false))
            }
        }
    }

    fun loadCouponsForCategory() {
        // Raises the base class's progress flag before the cache read starts.
        _progress.postValue(Event(true))
        // Launched on viewModelScope's default dispatcher, unlike the two network calls.
        viewModelScope.launch {
            val results = CouponsInfoSingleton.getInstance().getCacheCoupons()
            var output: ArrayList<Coupon>

            when (results) {
                is GetCouponsResults.CouponsContent -> {
                    output = results.coupons
                    // With no filter selected, the cached result goes to the adapter unchanged.
                    // The exception is a result that is also MaintenanceCoupons, which triggers
                    // the import popup instead.
                    if (filterSingleton.selectedFiltersBySection.isEmpty() && filterSingleton.selectedFiltersByType.isEmpty()) {
                        if (results is GetCouponsResults.MaintenanceCoupons) {
                            _showPopUpCouponsImport.postValue(Event(true))
                        } else {
                            _adapterContent.postValue(Event(results))
                        }
                    } else {
                        // Filtering posts either a new CouponsContent holding the kept coupons or
                        // EmptyFiltersCoupons when nothing matches.
                        output = filterCoupons(output)
                        if (output.isEmpty()) {
                            _adapterContent.postValue(Event(GetCouponsResults.EmptyFiltersCoupons))
                        } else {
                            _adapterContent.postValue(
                                Event(
                                    GetCouponsResults.CouponsContent(
                                        output
                                    )
                                )
                            )
                        }
                    }
                }

                is GetCouponsResults.MaintenanceCoupons -> {
                    _showPopUpCouponsImport.postValue(Event(true))
                }

                else -> _adapterContent.postValue(Event(results))
            }
        }
    }

    // Keeps the coupons whose cvs contains any selected section or type filter as a whole word
    private fun filterCoupons(output: ArrayList<Coupon>): ArrayList<Coupon> {
        val filteredCoupons = ArrayList<Coupon>()
        // Returns an empty list when no filter is selected; the only caller never reaches
        // filtering in that case.
        if (filterSingleton.selectedFiltersBySection.isEmpty() && filterSingleton.selectedFiltersByType.isEmpty()) {
            return filteredCoupons
        }
        output.forEach {

            // Section and type matches are combined with OR, so a coupon is kept if any selected
            // filter from either set appears in its cvs.
            val filterSectionResult = !filterSingleton.selectedFiltersBySection.isEmpty() &&
                    filterSingleton.selectedFiltersBySection.any { filter ->
                        val patternBykSection = Pattern.compile("\\b" + filter + "\\b")
                        val matcherBySection = patternBykSection.matcher(it.promotions.cvs)
                        matcherBySection.find()
                    }

            val filterTypeResult = !filterSingleton.selectedFiltersByType.isEmpty() &&
                    filterSingleton.selectedFiltersByType.any { filterType ->
                        val patternBykType = Pattern.compile("\\b" + filterType + "\\b")
                        val matcherByType = patternBykType.matcher(it.promotions.cvs)
                        matcherByType.find()
                    }
            // Each coupon is added at most once, keeping the order of the input list.
            if (filterSectionResult || filterTypeResult) filteredCoupons.add(it)
        }
        return filteredCoupons
    }
}
