/*
 * First onboarding screen. Continue opens the DNI scan step, and back shows the exit confirmation
 * dialog instead of leaving at once.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.prirevio.laanonimaplus.R;

public class TlaOnboardingStartActivity extends TlaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_start);
        try {
            Button buttonContinue = findViewById(R.id.btn_continue);
            buttonContinue.setOnClickListener((v) -> {
                try{
                    // This screen isn't finished, so going back from the scan step returns here.
                    Intent i = new Intent(this, TlaOnboardingStep1DniScanActivity.class);
                    startActivity(i);
                }catch (Exception ex) {
                    showGenericError(ex);
                }
            });

        } catch (Exception ex) {
            showGenericError(ex);
        }
    }

    @Override
    public void onBackPressed() {
        exitTlaWithConfirmation();
    }

}
