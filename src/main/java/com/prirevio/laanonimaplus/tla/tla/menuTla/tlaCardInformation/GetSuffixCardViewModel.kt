/*
 * Fetches a card summary for the signed-in user's document number and a card suffix, and
 * separately loads remote configurations into preferences. getUserCardInformation posts progress
 * true and runs the use case on the IO dispatcher. A successful result is mapped into a
 * CreditCardDetailInfo inside a one-shot Event on cardDetail; any other result posts a generic
 * error. Progress is set back to false when the coroutine completes. runConfigurationsService is
 * independent of this flow: it stores the returned list only when it is non-empty and ignores
 * failures.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.GetCardResumeInfoResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.HttpGenericResponse
import com.prirevio.laanonimaplus.network.useCases.CardDataDetailUseCase
import com.prirevio.laanonimaplus.tla.tla.models.CreditCardDetailInfo
import com.prirevio.laanonimaplus.tla.tla.models.DetailCardInformation
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.ubika.network.UbikaLoader
import com.prirevio.ubika.network.UbikaResponseList
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.Configurations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetSuffixCardViewModel : BaseViewModel() {

    /**
     * Only this class posts to it; the activity observes the read-only cardDetail.
     */
    private val _cardDetail = MutableLiveData<Event<DetailCardInformation>>()
    val cardDetail: LiveData<Event<DetailCardInformation>> = _cardDetail

    fun getUserCardInformation(cardSuffix: String) {
        // postValue works from any thread; the matching false is posted from invokeOnCompletion.
        _progress.postValue(Event(true))
        // Left-pads the stored DNI attribute with zeros to ten characters, so 12345678 becomes
        // 0012345678. padStart never truncates, so longer values pass through unchanged.
        val dni: String = prefs.userSession.getAttr(Constants.ATTR.DNI.value).toString().padStart(10, '0')
        val cardDataDetailUseCase = CardDataDetailUseCase(repository, dni, cardSuffix)

        // The completion handler attached below hides progress whether the coroutine finishes
        // normally, throws or is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            val response = cardDataDetailUseCase.invoke()

            // Every result other than Result.Success, whatever its kind, maps to
            // CardDataGenericError.
            when (response) {
                is Result.Success -> {
                    // A missing body or summary yields null here, so every field below becomes
                    // null instead of failing. The suffix is the only value always set.
                    val creditCardInformation = (response.data as HttpGenericResponse<GetCardResumeInfoResponse>).body?.summary
                    val infoCard = CreditCardDetailInfo(
                        creditCardInformation?.availableCash,
                        creditCardInformation?.availableInstallments,
                        creditCardInformation?.currentClose,
                        creditCardInformation?.currentDue,
                        creditCardInformation?.balancePesos,
                        creditCardInformation?.balanceUsd,
                        creditCardInformation?.minimumPayment,
                        cardSuffix,
                        creditCardInformation?.lastClose,
                        creditCardInformation?.lastDue,
                        creditCardInformation?.nextClose,
                        creditCardInformation?.nextDue
                    )

                    // Success always reaches the activity as CreditCardInformation, even when
                    // every summary field is null.
                    _cardDetail.postValue(Event(DetailCardInformation.CreditCardInformation(infoCard)))
                }

                else -> _cardDetail.postValue(Event(DetailCardInformation.CardDataGenericError))
            }
        }.invokeOnCompletion { _progress.postValue(Event(false)) }
    }

    /**
     * Builds a loader from the base URL and API key stored in preferences. Results arrive through
     * the callback, not as a return value.
     */
    fun runConfigurationsService () {
        UbikaLoader(
            LAApplication.getAppContext(),
            prefs.getStringPref("URL_BASE"),
            prefs.getStringPref("PREF_API_KEY_BASE")
        ).configurations(
            "37",
            Build.VERSION.RELEASE,
            "4.21.0",
            object : UbikaResponseList<Configurations> {
                override fun onResponse(data: List<Configurations>) {
                    // An empty list is skipped, so setConfigurations is never called with no
                    // entries.
                    if (data.isNotEmpty()) {
                        prefs.setConfigurations(data)
                    }
                }

                // Failures post nothing and leave stored configurations untouched.
                override fun onFail(data: BaseResponse<*>?) {}
            }
        )
    }
}
