/*
 * Loads the card shipment status for the user's stored document number, and turns a shipment
 * detail's branch code into a readable office description. Each outcome is published as a one-shot
 * Event through LiveData. getCardShipmentStatus runs the tracking use case on the IO dispatcher
 * and collapses every unusable answer into CardShipmentResultError. getOfficeInfo fetches the
 * branch list asynchronously and picks a branch with findMatchingBranch. When no usable branch is
 * found, it posts the raw branch string instead.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.CardShipmentResult
import com.prirevio.laanonimaplus.network.data.source.model.response.CardShipmentResultError
import com.prirevio.laanonimaplus.network.data.source.model.response.CardShipmentResultOk
import com.prirevio.laanonimaplus.network.data.source.model.response.Detail
import com.prirevio.laanonimaplus.network.useCases.GetCardTrackingUseCase
import com.prirevio.laanonimaplus.tla.tla.models.Sucursales
import com.prirevio.laanonimaplus.tla.tla.network.TlaLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardShipmentTrackingViewModel : BaseViewModel() {
    private val _cardShipmentResult = MutableLiveData<Event<CardShipmentResult>>()
    val cardShipmentResult: LiveData<Event<CardShipmentResult>> = _cardShipmentResult
    private val _officeInfoResult = MutableLiveData<Event<String>>()
    val officeInfoResult: LiveData<Event<String>> = _officeInfoResult
    fun getCardShipmentStatus() {
        _progress.postValue(Event(true))
        try {
            var dni =
                prefs.getUserSession().getAttr(com.prirevio.laanonimaplus.utils.Constants.ATTR.DNI.value)
                    .toString()
            val getCardTrackingUseCase = GetCardTrackingUseCase(repository, dni)

            // The surrounding try covers only reading the session and building the use case, so an
            // exception thrown inside this coroutine does not reach its catch.
            viewModelScope.launch(Dispatchers.IO) {
                val result = getCardTrackingUseCase()
                if (result is Result.Success && result.data.response != null) {
                    val cardResponse = result.data.response!!
                    // A missing success flag counts as failure and a missing error flag counts as
                    // an error, so the Ok path needs success true, error false and at least one
                    // detail.
                    val success = result.data.success ?: false
                    val hasError = cardResponse.error ?: true
                    if (success && !hasError && !cardResponse.details.isNullOrEmpty()) {
                        _cardShipmentResult.postValue(Event(CardShipmentResultOk(cardResponse.details)))
                    } else {
                        _cardShipmentResult.postValue(Event(CardShipmentResultError))
                    }
                } else {
                    _cardShipmentResult.postValue(Event(CardShipmentResultError))
                }
            }
        } catch (ex: Exception) {
            _cardShipmentResult.postValue(Event(CardShipmentResultError))
        }
    }

    fun getOfficeInfo(detail: Detail) {
        // Fallback posted on every path that cannot build the formatted text: the raw branch
        // string, or "" when it is null.
        var officeToReturn = detail.branch ?: ""

        viewModelScope.coroutineContext
        // A null or empty branch posts "" at once, with no network request.
        if (detail.branch.isNullOrEmpty()) {
            _officeInfoResult.postValue(Event(officeToReturn))
        } else {
            try {
                val tlaLoader = TlaLoader.getInstance(LAApplication.getAppContext())
                val call = tlaLoader.api.obtenerSucursales()
                // Each branch of both callbacks posts exactly one event, so observers always get
                // an answer once the request is enqueued.
                call.enqueue(object : Callback<Sucursales> {
                    override fun onResponse(call: Call<Sucursales>, response: Response<Sucursales>) {
                        if (response.isSuccessful && response.body() != null) {
                            val sucursales = response.body()!!.sucursales
                            val sucursalCode = detail.branch ?: ""
                            val sucursal = findMatchingBranch(sucursalCode, sucursales)

                            // Title, province, address and telephone must all be non-blank, while
                            // a missing number just renders as empty. For example, "12", "Centro",
                            // "Salta" gives "12 - Centro, Salta" followed by the address and phone
                            // lines.
                            if (sucursal != null
                                && !sucursal.title.isNullOrBlank()
                                && !sucursal.province.isNullOrBlank()
                                && !sucursal.address.isNullOrBlank()
                                && !sucursal.telephone.isNullOrBlank()) {
                                officeToReturn = "${sucursal.number ?: ""} - ${sucursal.title ?: ""}, ${sucursal.province ?: ""}\nDirección: ${sucursal.address ?: ""}\nTeléfono:  ${sucursal.telephone ?: ""} "
                                _officeInfoResult.postValue(Event(officeToReturn))
                            } else {
                                _officeInfoResult.postValue(Event(officeToReturn))
                            }
                        } else {
                            _officeInfoResult.postValue(Event(officeToReturn))
                        }
                    }

                    override fun onFailure(call: Call<Sucursales>, t: Throwable) {
                        _officeInfoResult.postValue(Event(officeToReturn))
                    }
                })
            } catch (e: Exception) {
            }
        }
    }

    // Input is either a bare branch number or "number - title"
    private fun findMatchingBranch(sucursalInput: String, sucursales: List<Sucursales.Sucursal>): Sucursales.Sucursal? {
        // Surrounding whitespace is removed so that " 45 " still matches the number "45".
        val trimmed = sucursalInput.trim()

        // Splits on every hyphen, so "12 - Centro - Norte" yields three parts and only the first
        // two are used.
        val parts = trimmed.split("-").map { it.trim() }

        // Input without a hyphen is matched only against branch numbers, using the whole trimmed
        // text.
        if (parts.size < 2) {
            return sucursales.firstOrNull { it.number == trimmed }
        }

        // Either a case-insensitive title match or a number match qualifies. The first hit in list
        // order wins, so a number match early in the list beats a title match later on.
        val exactMatch = sucursales.filter {
            it.title.equals(parts[1], ignoreCase = true) || it.number.equals(parts[0], ignoreCase = true)
        }
        if (exactMatch.isNotEmpty()) return exactMatch.first()

        // Last resort is a substring match on the title. For example, "7 - Centro" finds "Sucursal
        // Centro" when no branch is numbered 7. An empty second part, as in "12 -", is contained
        // in every title.
        val containsParts = sucursales.filter {
            it.title.contains(parts[1], ignoreCase = true)
        }
        return containsParts.firstOrNull()
    }
}
