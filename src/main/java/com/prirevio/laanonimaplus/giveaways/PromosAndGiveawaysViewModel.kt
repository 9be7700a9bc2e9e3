/*
 * Checks the giveaway promotion and logs the user into it, publishing each outcome as a one-shot
 * Event through LiveData. getGiveawaysStatus turns the promotion status text into a
 * GiveawaysState. getGiveaways builds a login request from the saved user session and skips the
 * network when no promotion id is configured. Otherwise it saves the returned token in userToken
 * and then signals showGiveAways. Both methods start by posting progress true and post results
 * from an IO coroutine with postValue.
 */
package com.prirevio.laanonimaplus.giveaways

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.EasyPromosBodyRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.EasyPromosTokenUserResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPromotionStatusEasyPromosResponse
import com.prirevio.laanonimaplus.network.useCases.EasyPromosAutoLoginUseCase
import com.prirevio.laanonimaplus.network.useCases.GetPromotionStatusUseCase
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.NetworkConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Both status constants are compared ignoring case, so "ACTIVE" or "Expired" also match.
 */
private const val STATUS_ACTIVE = "active"

private const val STATUS_EXPIRED = "expired"

class PromosAndGiveawaysViewModel: BaseViewModel() {
    private val _showGiveAways = MutableLiveData<Event<Boolean>>()
    val showGiveAways: LiveData<Event<Boolean>> = _showGiveAways

    private val _giveAwayStatus = MutableLiveData<Event<GiveawaysState>>()
    val giveAwayStatus: LiveData<Event<GiveawaysState>> = _giveAwayStatus

    /**
     * Stays empty until an auto-login returns a non-empty token, and a later failed login does not
     * clear it.
     */
    var userToken: String = ""

    /**
     * Read by networkConnection while the ViewModel is being built, so the lazy delegate runs at
     * construction.
     */
    private val _networkConnection by lazy { NetworkConnection() }
    val networkConnection: LiveData<Event<Boolean>> = _networkConnection

    fun getGiveawaysStatus(){
        _progress.postValue(Event(true))
        val getPromotionStatusUseCase = GetPromotionStatusUseCase(repository)

        try {
            viewModelScope.launch(Dispatchers.IO) {
                val result = getPromotionStatusUseCase()
                if (result is Result.Success){
                    // The cast assumes every successful result carries a
                    // GetPromotionStatusEasyPromosResponse.
                    val status = (result.data as GetPromotionStatusEasyPromosResponse).status
                    // For example, "Expired" gives EXPIRED, "active" gives ACTIVE, and any other
                    // text such as "pending" gives ERROR.
                    if (status.equals(STATUS_EXPIRED, true)){
                        _giveAwayStatus.postValue(Event(GiveawaysState.EXPIRED))
                    }else if (status.equals(STATUS_ACTIVE, true)){
                        _giveAwayStatus.postValue(Event(GiveawaysState.ACTIVE))
                    }else{
                        _giveAwayStatus.postValue(Event(GiveawaysState.ERROR))
                    }
                }else{
                    _giveAwayStatus.postValue(Event(GiveawaysState.ERROR))
                }
            }
        } catch (e: Exception) {
            // Only failures while starting the coroutine reach this catch.
            _giveAwayStatus.postValue(Event(GiveawaysState.ERROR))
        }
    }

    fun getGiveaways() {
        try {
            _progress.postValue(Event(true))
            val prefs = this.prefs
            // Each session attribute goes through toString, so the request always gets four
            // strings built from the stored values.
            val easyPromosAutoLoginUseCase = EasyPromosAutoLoginUseCase(repository,
                EasyPromosBodyRequest(
                    idType = prefs.userSession.getAttr(Constants.ATTR.DNI.value).toString(),
                    name = prefs.userSession.getAttr(Constants.ATTR.FIRSTNAME.value).toString(),
                    lastname = prefs.userSession.getAttr(Constants.ATTR.LASTNAME.value).toString(),
                    email = prefs.userSession.getAttr(Constants.ATTR.EMAIL.value).toString()
                )
            )

            // A missing, empty or "0" promotion id means there is no promotion to show
            val promotionId = prefs.getConfig(Constants.CONFIGURATION.EASY_PROMOS_PROMOTION_ID)
            if ( promotionId.isNullOrEmpty() || promotionId =="0"){
                _showGiveAways.postValue(Event(false))
                // No coroutine is launched on this path, so progress is cleared here directly.
                _progress.postValue(Event(false))
            }else{
                // invokeOnCompletion clears progress whether the coroutine ends normally, throws
                // or is cancelled.
                viewModelScope.launch(Dispatchers.IO) {
                    val result = easyPromosAutoLoginUseCase()
                    if (result != null && result is Result.Success){
                        val token = (result.data as EasyPromosTokenUserResponse).tokenUser

                        if (token.isNullOrEmpty()){
                            _showGiveAways.postValue(Event(false))
                        }else{
                            // The token is stored before the true event is posted, so an observer
                            // can read userToken when that event arrives.
                            userToken = token
                            _showGiveAways.postValue(Event(true))
                        }
                    }else{
                        _showGiveAways.postValue(Event(false))
                    }
                }.invokeOnCompletion { _progress.postValue(Event(false)) }
            }
        } catch (e: Exception) {
            // Catches failures while reading the session or config, before any coroutine starts.
            e.printStackTrace()
            _progress.postValue(Event(false))
        }
    }
}
