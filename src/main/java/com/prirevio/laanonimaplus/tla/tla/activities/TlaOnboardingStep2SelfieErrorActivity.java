/*
 * Error screen shown after a failed selfie; its retry button relaunches the selfie capture
 * inherited from OBActivity and then closes itself, so it does not remain under the capture.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.os.Bundle;
import android.widget.Button;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.vu.activities.OBActivity;

public class TlaOnboardingStep2SelfieErrorActivity extends OBActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_2_selfie_error);
        hideProgress();
        try {

            Button btnRetry = ((Button) findViewById(R.id.btn_retry));
            // An error thrown while starting the capture is shown as a generic error, and this
            // screen stays open.
            btnRetry.setOnClickListener(v -> {
                try {
                    runSelfieActivity();
                    finish();
                } catch (Exception e) {
                    showGenericError(e);
                }
            });

        } catch (Exception e){
            showGenericError(e);
        }
    }
}
