/*
 * Dead-end screen for a CUIL error. The finalize button and the back key both call
 * exitTlaWithoutConfirmation, so the user cannot step back into the flow from here. Any exception
 * in setup or in either exit path goes to showGenericError.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.os.Bundle;
import android.widget.Button;

import com.prirevio.laanonimaplus.R;

public class TlaOnboardingStep2CuilErrorActivity extends TlaBaseActivity {

    private Button mBtnFinalize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step2_cuil_error);
        try {
            init();
        }
        catch (Exception e) {
            showGenericError(e);
        }
    }

    private void init() {
        mBtnFinalize = findViewById(R.id.btn_finalize);
        mBtnFinalize.setOnClickListener(v -> {
            try {
                exitTlaWithoutConfirmation();
            }
            catch (Exception e) {
                showGenericError(e);
            }
        });

    }

    /**
     * Replaces the default back behaviour, which would otherwise finish this screen and show the
     * previous onboarding step.
     */
    @Override
    public void onBackPressed() {
        try {
            exitTlaWithoutConfirmation();
        }
        catch (Exception e) {
            showGenericError(e);
        }
    }

}
