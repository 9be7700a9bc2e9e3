/*
 * Shown after the camera permission is refused. One button closes this screen and the other leaves
 * the flow through exitTlaWithConfirmation. When the system will no longer ask for the permission,
 * the close button is disabled and back also leaves the flow instead of returning.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import com.prirevio.laanonimaplus.R;

public class TlaOnboardingStep1PermissionFailedActivity extends TlaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_1_permission_denied);

        try {

            Button btnProvideAccess = findViewById(R.id.btn_provide_access);
            btnProvideAccess.setOnClickListener(view -> {
                try {
                    finish();
                } catch (Exception e) {
                    showGenericError(e);
                }
            });

            if (neverAskAgain()) {
                btnProvideAccess.setEnabled(false);
            }

            Button btnFinalize = findViewById(R.id.btn_finalize);
            btnFinalize.setOnClickListener(view -> {
                try {
                    exitTlaWithConfirmation();
                } catch (Exception e) {
                    showGenericError(e);
                }
            });

        }
        catch (Exception e) {
            showGenericError(e);
        }

    }

    @Override
    public void onBackPressed() {
        if (neverAskAgain()) {
            exitTlaWithConfirmation();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * True only on API 23 (M) and later when shouldShowRequestPermissionRationale returns false
     * for the camera; below API 23 it is false, so the button stays enabled and back behaves
     * normally.
     */
    private boolean neverAskAgain() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA));
    }

}
