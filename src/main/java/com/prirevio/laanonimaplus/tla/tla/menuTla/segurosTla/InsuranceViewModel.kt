/*
 * Holds the insurance screen state as LiveData. Each public call replaces the whole UiState, so
 * any field it leaves out resets to its default.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prirevio.laanonimaplus.BaseViewModel
import java.util.ArrayList

class InsuranceViewModel : BaseViewModel(){

    data class UiState(
        val insuranceList: ArrayList<Insurance> = java.util.ArrayList(),
        val stringTest:String = "",
        val intTest: Int = 0
    )

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    fun getInsurasList(ctx: Context){
        // The list is read and parsed before the assignment. Setting value works on the calling
        // thread and must happen on the main thread.
        _uiState.value = UiState(insuranceList = InsuranceStatic().getInsurance(ctx))
    }

    fun getStringTest(){
        _uiState.value = UiState(stringTest = "Este es un nuevo test.")
    }

}
