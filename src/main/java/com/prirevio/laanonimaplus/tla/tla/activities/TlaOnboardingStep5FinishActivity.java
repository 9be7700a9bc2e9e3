/*
 * Shows the onboarding finish screen, whose single close button returns to the home screen; any
 * setup or navigation exception is caught and shown as the generic error.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.os.Bundle;
import android.widget.Button;

import com.prirevio.laanonimaplus.R;

public class TlaOnboardingStep5FinishActivity extends TlaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_5_finish);
        try {
            init();
        } catch (Exception e) {
            showGenericError(e);
        }
    }

    private void init() {
        Button mBtnClose = findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(view -> {
            try {
                gotoHomeActivity();
            } catch (Exception e) {
                showGenericError(e);
            }
        });
    }
}
