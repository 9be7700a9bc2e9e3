/*
 * Loads a user's pending and past orders and publishes them with a status that the screen reacts
 * to. setUpView reads the access token from prefs. Without a token it posts NO_VINCULATED and
 * stops. With one, it runs both order use cases in turn on the IO dispatcher. Every result is
 * wrapped in Event and sent with postValue, so the work can run off the main thread.
 */
package com.prirevio.laanonimaplus.myPurchases.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradePendingOrderResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.Order
import com.prirevio.laanonimaplus.network.useCases.GetHistoryOrdersUseCase
import com.prirevio.laanonimaplus.network.useCases.GetPendingOrdersUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyOrdersViewModel : BaseViewModel() {
    internal val _userVinculationStatus = MutableLiveData<Event<UserVinculationStatus>>()
    val userVinculationStatus : LiveData<Event<UserVinculationStatus>> = _userVinculationStatus

    /**
     * Both lists start as an empty list wrapped in Event, so observers get a value before any load
     * finishes.
     */
    internal val _pendingOrdersList = MutableLiveData<Event<ArrayList<Order>>>(Event(arrayListOf()))
    val pendingOrdersList : LiveData<Event<ArrayList<Order>>> = _pendingOrdersList

    internal val _historyOrdersList = MutableLiveData<Event<ArrayList<Order>>>(Event(arrayListOf()))
    val historyOrdersList : LiveData<Event<ArrayList<Order>>> = _historyOrdersList

    fun setUpView(){
        _progress.postValue(Event(true))

        // A null token becomes an empty string, so a missing token and an empty one both take the
        // not-linked branch.
        val access_token = prefs.getUserSession().access_token ?: ""

        if (access_token.isEmpty()){
            _userVinculationStatus.postValue(
                Event(
                    UserVinculationStatus.NO_VINCULATED
                )
            )
            return
        }

        val pendingOrdersUseCase = GetPendingOrdersUseCase(
            repository = repository,
            accessToken = access_token
        )

        val historyOrdersUseCase = GetHistoryOrdersUseCase(
            repository = repository,
            accessToken = access_token
        )

        viewModelScope.launch(Dispatchers.IO) {
            // The two calls run one after the other, so history is fetched only after pending
            // returns.
            val response = pendingOrdersUseCase.invoke()
            val historyResponse = historyOrdersUseCase.invoke()
            val pendingOrderList = arrayListOf<Order>()
            val historyOrderList = arrayListOf<Order>()

            // Both successes are cast to EtradePendingOrderResponse. A null orderList leaves that
            // list empty.
            if (response is Result.Success){
                (response.data as EtradePendingOrderResponse).orderList?.let {
                    pendingOrderList.clear()
                    pendingOrderList.addAll(it)
                }
            }

            if (historyResponse is Result.Success){
                (historyResponse.data as EtradePendingOrderResponse).orderList?.let {
                    historyOrderList.clear()
                    historyOrderList.addAll(it)
                }
            }

            // An error from either call wins. For example, 3 pending orders with a failed history
            // call posts ERROR_ORDER_SERVICE and no lists.
            if (response is Result.Error || historyResponse is Result.Error)
                _userVinculationStatus.postValue(Event(UserVinculationStatus.ERROR_ORDER_SERVICE))
            else if (pendingOrderList.size > 0 || historyOrderList.size > 0) {
                _userVinculationStatus.postValue(Event(UserVinculationStatus.VICULATED_WITH_ORDERS))
                _pendingOrdersList.postValue(Event(pendingOrderList))
                _historyOrdersList.postValue(Event(historyOrderList))
            }
            else _userVinculationStatus.postValue(Event(UserVinculationStatus.VINCULATED_NO_ORDERS))
        }
    }
}
