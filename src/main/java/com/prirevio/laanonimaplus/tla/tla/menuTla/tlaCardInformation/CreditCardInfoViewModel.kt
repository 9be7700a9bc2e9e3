/*
 * Downloads the latest card statement for an account on the IO dispatcher and decodes its base64
 * PDF to a file with PdfSaver. It then posts the saved file path, with an empty string standing
 * for every failure. Progress is shown when the request starts and cleared when the coroutine
 * completes.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.prirevio.common.Event
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.useCases.CardLastResumeUseCase
import com.prirevio.laanonimaplus.pdfViewer.PdfSaver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreditCardInfoViewModel : BaseViewModel() {
    private val _pdfDocument = MutableLiveData<Event<String>>()
    val pdfDocument: LiveData<Event<String>> = _pdfDocument
    fun getCardLastResume(accountNumber: String) {
        // An empty account number skips both the request and the progress indicator and posts ""
        // directly.
        if (accountNumber.isNotEmpty()) {
            _progress.postValue(Event(true))
            // The DNI is left-padded with zeros to 10 characters, for example "30123456" becomes
            // "0030123456".
            val dni = (prefs.getUserSession().getAttr(com.prirevio.laanonimaplus.utils.Constants.ATTR.DNI.value)
                .toString()).padStart(10, '0')

            val cardLastResumeUseCase = CardLastResumeUseCase(repository, dni, accountNumber)

            viewModelScope.launch(Dispatchers.IO) {
                val result = cardLastResumeUseCase()
                if (result is Result.Success) {
                    val responseBody = result.data.body
                    val pdfBase64 = responseBody?.summaryPDF ?: ""
                    if (pdfBase64.isNotEmpty()) {
                        // A save that throws and a save that returns null both become "".
                        val pdfPath = try {
                            PdfSaver().savePdfToFile(pdfBase64) ?: ""
                        } catch (ex: Exception) {
                            ""
                        }
                        _pdfDocument.postValue(Event(pdfPath))
                    } else {
                        _pdfDocument.postValue(Event(""))
                    }
                } else {
                    _pdfDocument.postValue(Event(""))
                }
            }.invokeOnCompletion {
                _progress.postValue(Event(false))
            }
        } else {
            _pdfDocument.postValue(Event(""))
        }


    }
}
