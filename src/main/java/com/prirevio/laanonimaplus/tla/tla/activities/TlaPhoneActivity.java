/*
 * Base class for phone-entry screens. validatePhone checks an area code and number locally, and
 * requestPhone sends them to the server. A valid answer reaches onPhoneIsValid, which subclasses
 * override after calling super to store both values in TlaManager. Any negative or failed server
 * outcome shows the same retry dialog, and exceptions inside the callbacks show the generic error.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.nerd.models.PhoneResponse;
import com.prirevio.laanonimaplus.tla.nerd.network.NerdAPI;
import com.prirevio.laanonimaplus.tla.nerd.network.NerdLoader;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class TlaPhoneActivity extends TlaBaseActivity {

    protected void onPhoneIsValid(String id, String codArea, String telNumber, String phone){
        TlaManager.getInstance().setCodArea(codArea);
        TlaManager.getInstance().setTelNumber(telNumber);
    }

    /**
     * Expects dash-free input. The area code must have 2 to 4 characters and not start with 0, the
     * total must be 10 characters, and the number must not start with 15. Since the area code has
     * at most 4 characters, the number has at least 6, so substring(0, 2) stays in range. For
     * example, "351" and "4123456" give 3+7=10 and pass, while "351" and "1541234" fail on the 15
     * prefix.
     */
    protected boolean validatePhone(String codArea, String telNumber){
        if (codArea.length() < 2 || codArea.length() > 4) {
            return false;
        }
        if (codArea.length() + telNumber.length() != 10){
            return false;
        }
        if (codArea.substring(0, 1).equals("0")){
            return false;
        }
        if (telNumber.substring(0, 2).equals("15")){
            return false;
        }
        return true;
    }

    protected void requestPhone(String codArea, String telNumber){
        showProgress();
        NerdAPI api = NerdLoader.getInstance(this).getApi();
        // The call runs asynchronously and sends the joined area code and number with the fixed
        // region argument "AR". Every callback path hides the progress indicator first.
        api.phone(codArea + telNumber, "AR").enqueue(new Callback<PhoneResponse>() {
            @Override
            public void onResponse(Call<PhoneResponse> call, Response<PhoneResponse> response) {
                try {
                    hideProgress();
                    // Only a successful response whose body carries a true validity flag moves on.
                    // A false flag, an error status or a missing body all show the retry dialog.
                    if (response.isSuccessful() && response.body() != null){
                        if (response.body().getIsValid()){

                            String id = response.body().getData().getId();
                            String phone = response.body().getData().getNumber();

                            onPhoneIsValid(id, codArea, telNumber, phone);

                        }else {
                            showGenericPhoeError();
                        }
                    }else {
                        showGenericPhoeError();
                    }
                }
                catch (Exception e){
                    showGenericError(e);
                }
            }

            @Override
            public void onFailure(Call<PhoneResponse> call, Throwable t) {
                try {
                    hideProgress();

                    showGenericPhoeError();
                }
                catch (Exception e){
                    showGenericError(e);
                }
            }
        });
    }

    private void showGenericPhoeError(){
        TlaDialogManager dialogManager = new TlaDialogManager(TlaPhoneActivity.this);
        Drawable icon = ContextCompat.getDrawable(TlaPhoneActivity.this,R.drawable.tla_big_warning);
        dialogManager.showDialog(icon, getResources().getString(R.string.srr_title),  getString(R.string.unknow_error_tla), getString(R.string.generic_error_second_text), getString(R.string.btn_dialog_try_again), null);
    }
}
