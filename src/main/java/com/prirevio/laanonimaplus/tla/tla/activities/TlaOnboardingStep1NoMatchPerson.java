/*
 * Screen shown when the scanned person does not match. It hides the progress indicator inherited
 * from OBActivity, and its retry button starts the DNI scan activity again without finishing this
 * screen.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.vu.activities.OBActivity;

public class TlaOnboardingStep1NoMatchPerson extends OBActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_1_no_match_person);
        hideProgress();

        final Button button = (Button) findViewById(R.id.btn_retry_no_match);
        button.setOnClickListener(view -> {
            final Intent intent = new Intent(TlaOnboardingStep1NoMatchPerson.this, TlaOnboardingStep1DniScanActivity.class);
            startActivity(intent);
        });
    }
}
