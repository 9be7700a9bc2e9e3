/*
 * Fetches one order's detail through GetOrderDetailUseCase on the IO dispatcher and exposes the
 * invoice text as an Event for the screen to observe. callDetailTicket first posts progress true.
 * It posts progress false once the use case returns. It then posts either the invoice string or an
 * empty string, so observers should read an empty value as no file available.
 */
package com.prirevio.laanonimaplus.myPurchases.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeOrderDetailResponse
import com.prirevio.laanonimaplus.network.useCases.GetOrderDetailUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This value of the response's error field marks a successful lookup, and any other value ends in
 * an empty file event.
 */
private const val NO_ERROR_CODE = "0"

class OrderDetailViewModel : BaseViewModel() {
    /**
     * Writes use postValue because they run on an IO thread inside the coroutine.
     */
    private val _fileInBase64 = MutableLiveData<Event<String>>()
    val fileInBase64: LiveData<Event<String>>
        get() = _fileInBase64

    fun callDetailTicket(orderNumber: String, tokenPlus: String) {
        _progress.postValue(Event(true))

        try {
            val getOrderDetailUseCase = GetOrderDetailUseCase(repository, tokenPlus, orderNumber)
            viewModelScope.launch (Dispatchers.IO){
                val result = getOrderDetailUseCase()
                _progress.postValue(Event(false))
                when (result) {
                    is Result.Success -> {
                        val response = result.data as EtradeOrderDetailResponse
                        if (response.error.equals(NO_ERROR_CODE)) {
                            if (response.error.equals(NO_ERROR_CODE) &&
                                response.detail?.invoice?.isNotEmpty() == true
                            ) {
                                _fileInBase64.postValue(Event(response.detail?.invoice!!))
                                return@launch
                            }
                        }
                        // This is reached when error is not "0" or when the invoice is null or
                        // empty. Posting "" still tells observers that the call has finished.
                        _fileInBase64.postValue(Event(""))
                    }
                    else -> _fileInBase64.postValue(Event(""))
                }
            }
        } catch (e: Exception) {
            _progress.postValue(Event(false))
            _fileInBase64.postValue(Event(""))
        }
    }
}
