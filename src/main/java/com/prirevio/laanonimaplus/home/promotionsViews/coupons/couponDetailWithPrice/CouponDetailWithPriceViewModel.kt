/*
 * Activates the user's coupons for the saved province and city, and loads the products of a coupon
 * with their prices, publishing each outcome as a one-shot Event on LiveData. Both operations
 * follow one pattern: post a loading flag of true, run a use case on the IO dispatcher inside
 * viewModelScope, post the result, and post the flag as false once the coroutine ends. Posting
 * from the IO thread is why postValue is used rather than setValue.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.catalogAndOffice.ProvinceLocalityParser
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProduct
import com.prirevio.laanonimaplus.network.useCases.GetLaolCouponProductUseCase
import com.prirevio.laanonimaplus.network.useCases.SaveActivateCouponsUseCase
import com.prirevio.ubika.network.models.ActivateCouponsWithLocalityBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponDetailWithPriceViewModel : BaseViewModel() {

    private val _showPopUpActivationSuccess = MutableLiveData<Event<Boolean>>()
    val activationSuccess: LiveData<Event<Boolean>> get() = _showPopUpActivationSuccess

    private val _productLisContent = MutableLiveData<Event<List<CouponProduct>>>()
    val productLisContent: LiveData<Event<List<CouponProduct>>> get() = _productLisContent

    private val _couponProductsLoad = MutableLiveData<Event<Boolean>>()
    val couponProductsLoad : LiveData<Event<Boolean>> get() = _couponProductsLoad


    fun activateAllCoupons() {
        _progress.postValue(Event(true))
        // Missing preferences become empty strings, so the locality lookup still receives non-null
        // arguments.
        val prv = prefs.getStringPref("selectedProv") ?: ""
        val city = prefs.getStringPref("selectedCity") ?: ""
        val locCode = ProvinceLocalityParser().getLocCode(LAApplication.appContext, prv, city)
        // A found locality is sent together with the fixed code -19, for example 12 becomes
        // "12,-19"; a result of 0 sends "-19" alone.
        val codes = if (locCode != 0) "$locCode,${-19}" else "${-19}"
        val params = ActivateCouponsWithLocalityBody(37, prefs.getUserSession().id.toLong(), codes)
        val useCase = SaveActivateCouponsUseCase(
            repository,
            params
        )
        viewModelScope.launch(Dispatchers.IO) {
            val resultSave = useCase()
            when (resultSave) {
                is Result.Success -> {
                    // The popup is shown as a success only when the response status is 0; any
                    // other status, like any non-Success result, posts false.
                    _showPopUpActivationSuccess.postValue(Event((resultSave.data.status) ==0))
                }
                else -> {
                    _showPopUpActivationSuccess.postValue(Event(false))

                }
            }
        }.invokeOnCompletion {
            // invokeOnCompletion also runs on cancellation or exception, so the progress indicator
            // is always cleared.
            _progress.postValue(Event(false))
        }
    }

    fun getCouponProducts(products: String) {
        _couponProductsLoad.postValue(Event(true))
        // The id is left-padded to three characters, so "7" becomes "007"; a null locality yields
        // "000".
        val locId = ProvinceLocalityParser().getLocality()?.locationId.orEmpty().padStart(3, '0')
        val useCase = GetLaolCouponProductUseCase(repository, locId, products)
        viewModelScope.launch(Dispatchers.IO) {
            val resultSave = useCase()
            when (resultSave) {
                is Result.Success -> {
                    _productLisContent.postValue(Event(resultSave.data))
                }
                else -> {
                    // On failure an empty list is still posted, so observers receive an event
                    // instead of waiting.
                    _productLisContent.postValue(Event(arrayListOf()))
                }
            }
        }.invokeOnCompletion {
            _couponProductsLoad.postValue(Event(false))
        }
    }

}
