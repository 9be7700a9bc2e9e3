/*
 * Entry screen of the flow, gated by camera permission. The start button moves on at once if the
 * camera is already granted; otherwise it requests the permission and the result callback either
 * moves on or shows a dialog offering access or exit. The next screen is the user data
 * verification activity.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager;

public class TlaPetitionStartActivity extends TlaBaseActivity {

    /**
     * Request code matched in onRequestPermissionsResult; REQ_CODE_PERMISSION_FAILED is matched in
     * onActivityResult to ask again.
     */
    private final static int PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int REQ_CODE_PERMISSION_FAILED = 2;
    private TlaDialogManager mFinishDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tla_petition_start_new_design);

        backTBSetUp();

        try {
            CardView btnStart = findViewById(R.id.btn_start);
            btnStart.setOnClickListener(v -> {

               try {
                   logEvents("tla_comienzo");
                   // Returns false when it has just launched the permission request; in that case
                   // navigation happens later from onRequestPermissionsResult.
                   if (requestPermissionCamera()) {
                       nextActivity();
                   }
               } catch (Exception e) {
                   showGenericError(e);
               }


            });
        } catch (Exception e) {
            showGenericError(e);
        }


    }

    private void nextActivity() {
        Intent nextActivity = new Intent(this, TlaPetitionUserDataVerificationActivity.class);
        startActivity(nextActivity);
    }

    private boolean requestPermissionCamera() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, (new String[]{Manifest.permission.CAMERA}), PERMISSIONS_REQUEST_CAMERA);
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            try {
                // An empty result array, as when the request is interrupted, is treated the same
                // as a denial.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    nextActivity();
                } else {
                    showErrorCameraDialog();
                }
            } catch (Exception e) {
                showGenericError(e);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_PERMISSION_FAILED) {
            try {
                requestPermissionCamera();
            } catch (Exception e) {
                showGenericError(e);
            }

        }
    }

    @Override
    public void onBackPressed() {
        exitTlaWithConfirmation();
    }

    private void showErrorCameraDialog() {
        mFinishDialog = new TlaDialogManager(this);
        // The access button only dismisses the dialog, so the user must tap start again to
        // re-check; the finish button leaves the flow without asking for confirmation.
        mFinishDialog.showDialog2Buttons(getResources().getDrawable(R.drawable.tla_big_warning), getResources().getString(R.string.dialog_tla_onboarding_step_1_permission_denied_title), getResources().getString(R.string.text_dialog_no_permissions), null, getResources().getString(R.string.button_provide_access), view -> {
            logEvents("tla_permissions_denied_get_access");
            mFinishDialog.dismiss();
        }, "<u><b>FINALIZAR</b></u>", view -> {
            logEvents("tla_permissions_denied_finish");
            mFinishDialog.dismiss();
            exitTlaWithoutConfirmation();
        });
    }
}
