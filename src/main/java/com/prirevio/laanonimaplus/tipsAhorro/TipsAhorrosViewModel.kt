/*
 * Holds the tips screen state in LiveData. Each method replaces the whole UiState, so any field it
 * does not pass goes back to its default.
 */
package com.prirevio.laanonimaplus.tipsAhorro

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prirevio.laanonimaplus.BaseViewModel

class TipsAhorrosViewModel: BaseViewModel() {

    data class UiState(
        val tipsAhorroArray: ArrayList<TipsAhorro> = arrayListOf(),
        val stringTest: String = "",
        val intTest: Int = 0
    )
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState
    private val deviceOS = Build.VERSION.RELEASE
    private val appVersion = "4.21.0"

    fun getTipsAhorroList(showAhorro: Boolean) {
        // Setting the tips this way resets stringTest and intTest to their defaults.
        _uiState.value = UiState(
            tipsAhorroArray = TipsAhorroStatic().getTipsAhorroArray(showAhorro)
        )
    }

    fun getStringTest() {
        // This state carries an empty tip list, so it replaces any tips set before.
        _uiState.value = UiState(
            stringTest = ("Este es un nuevo test.")
        )
    }

}
