/*
 * Final screen after too many failed selfie attempts. Both the finalize button and the back key
 * leave the flow through exitTlaWithoutConfirmation, with no route back into the selfie step.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.os.Bundle;
import android.widget.Button;

import com.prirevio.laanonimaplus.R;

public class TlaOnboardingStep2SelfieMaxErrorsActivity extends TlaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_2_selfie_max_errors);
        hideProgress();
        try {

            Button btnFinalize = ((Button) findViewById(R.id.btn_finalize));
            btnFinalize.setOnClickListener(v -> {
                try {
                    exitTlaWithoutConfirmation();
                } catch (Exception e) {
                    showGenericError(e);
                }
            });

        } catch (Exception e){
            showGenericError(e);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            exitTlaWithoutConfirmation();
        } catch (Exception e) {
            // If leaving the flow throws, back falls back to the default behaviour, which closes
            // only this screen.
            super.onBackPressed();
        }
    }
}
