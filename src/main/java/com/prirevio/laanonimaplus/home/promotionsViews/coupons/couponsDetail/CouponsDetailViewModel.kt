/*
 * Sends the request that activates all of the user's coupons and reports the outcome once. The
 * province and city saved in preferences are turned into a locality code, and the request body
 * carries that locality list and the session user id. The use case runs on the IO dispatcher, and
 * its result is posted as a one-shot Event that the detail screen observes.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponsDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.catalogAndOffice.ProvinceLocalityParser
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.useCases.SaveActivateCouponsUseCase
import com.prirevio.ubika.network.models.ActivateCoupons
import com.prirevio.ubika.network.models.ActivateCouponsWithLocalityBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponsDetailViewModel : BaseViewModel() {

    private val _showPopUpActivationSuccess = MutableLiveData<Event<Boolean>>()
    val activationSuccess: LiveData<Event<Boolean>>
        get() = _showPopUpActivationSuccess

    fun activateAllCoupons() {
        // A missing preference becomes an empty string before the locality lookup.
        val province = prefs.getStringPref("selectedProv") ?: ""
        val city = prefs.getStringPref("selectedCity") ?: ""

        val citiesAndProvincesParser = ProvinceLocalityParser(
        )

        val locIds = citiesAndProvincesParser.getLocCode(LAApplication.getAppContext(), province, city)
        // A code of 0 is treated as no locality, so only "-19" is sent. A code of 512 sends
        // "512,-19".
        val localityListToActivate = if (locIds != 0) "${locIds},-19" else "-19"

        val saveActivateCouponsUseCase = SaveActivateCouponsUseCase(
            repository, ActivateCouponsWithLocalityBody(
                "37".toLong(),
                prefs.userSession.id.toLong(),
                localityListToActivate
            )
        )

        viewModelScope.launch(Dispatchers.IO) {
            val result = saveActivateCouponsUseCase()

            // Success needs a Success result whose data has status 0. An error result or any other
            // status posts false.
            val success = result is Result.Success<ActivateCoupons> && result.data.status == 0

            // Uses postValue because this runs on an IO thread, not the main thread.
            _showPopUpActivationSuccess.postValue(
                Event(success)
            )
        }
    }
}
