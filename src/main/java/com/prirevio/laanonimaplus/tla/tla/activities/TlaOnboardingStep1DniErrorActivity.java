/*
 * Shown after a failed DNI capture. It retries the side named in the intent and moves on once a
 * capture succeeds. It extends OBActivity instead of TlaBaseActivity, so its capture methods and
 * the onDniSuccess and onDniError hooks come from there.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.vu.activities.OBActivity;

public class TlaOnboardingStep1DniErrorActivity extends OBActivity {

    /**
     * The key's value is "PARAM_DNI_KEY", not the field name, so senders must use this constant.
     */
    public static final String PARAM_DNI_SIDE_KEY = "PARAM_DNI_KEY";
    public static final String PARAM_DNI_FRONT = "PARAM_DNI_FRONT";
    public static final String PARAM_DNI_BACK = "PARAM_DNI_BACK";

    private String mDniSide;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_1_dni_error);
        try {
            hideProgress();

            mDniSide = getIntent().getStringExtra(PARAM_DNI_SIDE_KEY);

            Button btnRetry = findViewById(R.id.btn_retry);
            btnRetry.setOnClickListener((v) -> {
                try {
                    // A missing or unknown side starts no capture, but the screen still finishes.
                    if (PARAM_DNI_FRONT.equals(mDniSide)) {
                        runDocumentFrontActivity();
                    } else if (PARAM_DNI_BACK.equals(mDniSide)) {
                        runDocumentBackActivity();
                    }
                    finish();
                } catch (Exception ex) {
                    showGenericError(ex);
                }
            });

        } catch (Exception ex) {
            showGenericError(ex);
        }
    }

    @Override
    protected void onDniError(boolean b) {
    }


    @Override
    protected void onDniSuccess() {
        try {
            // Runs the OBActivity handling first, then opens the completion step and closes this
            // screen.
            super.onDniSuccess();
            Intent i = new Intent(this, TlaOnboardingStep1VuCompletedActivity.class);
            startActivity(i);
            finish();
        } catch (Exception ex) {
            showGenericError(ex);
        }
    }
}
