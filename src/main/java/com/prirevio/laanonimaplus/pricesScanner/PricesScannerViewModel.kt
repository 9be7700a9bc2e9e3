/*
 * Looks up the price of a product code. getProducts shows progress, builds a three-digit location
 * id, runs the price use case on the IO dispatcher and posts the outcome to productLisContent as
 * success, error or empty. Progress is set true before the coroutine starts and false in its
 * completion handler, so the spinner clears however the coroutine ends.
 */
package com.prirevio.laanonimaplus.pricesScanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.catalogAndOffice.ProvinceLocalityParser
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProductEmpty
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProductError
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProductSuccess
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProductWrapper
import com.prirevio.laanonimaplus.network.useCases.GetScannedProductPriceUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PricesScannerViewModel: BaseViewModel(){


    /**
     * Each outcome is wrapped in an Event and posted with postValue, because it is set from a
     * background coroutine rather than the main thread.
     */
    private val _productLisContent = MutableLiveData<Event<CouponProductWrapper>>()
    val productLisContent: LiveData<Event<CouponProductWrapper>> = _productLisContent

    fun getProducts(products: String) {
        _progress.postValue(Event(true))
        val provinceLocalityResponse = ProvinceLocalityParser().getLocality()
        // The location id is always sent as three digits, "000" when unknown
        val location =
            (provinceLocalityResponse?.locationId ?: "").padStart(3, '0')
        // A new use case is built on each call with the current location and the raw product
        // string, so each request carries its own parameters.
        val getGetScannedProductPriceUseCase =
            GetScannedProductPriceUseCase(repository, location, products)
        viewModelScope.launch(
                Dispatchers.IO) {

            // The when subject binds response, so each branch can read its smart-cast data or
            // exception.
            when (val response = getGetScannedProductPriceUseCase()) {
                is Result.Success -> {
                    _productLisContent.postValue(
                        Event(
                            CouponProductSuccess(
                                response.data
                            )
                        )
                    )
                }
                is Result.Error -> {

                    // An error without an exception is treated as no result, giving
                    // CouponProductEmpty instead of CouponProductError.
                    if (response.exception != null) {
                        _productLisContent.postValue(
                            Event(
                                CouponProductError(
                                    response.exception
                                )
                            )
                        )
                    } else {
                        _productLisContent.postValue(Event(CouponProductEmpty))
                    }
                }
                else -> _productLisContent.postValue(Event(CouponProductEmpty))

            }

        }.invokeOnCompletion {
            // invokeOnCompletion runs when the coroutine finishes normally, is cancelled or
            // throws, so progress is turned off in each of these cases.
            _progress.postValue(Event(false))
        }

    }

}
