/*
 * Selfie introduction screen that starts the biometric capture inherited from OBActivity and
 * reacts to its callbacks. The continue button logs an event and runs the capture. onSelfieSuccess
 * records the success in TlaManager and opens the norms step. onSelfieFailed records the failure
 * and asks TlaManager whether another attempt is allowed, then shows either a retry dialog or a
 * final dialog. A failed end of the operation always takes the final path, and the back key asks
 * for confirmation before leaving the flow.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.vu.activities.OBActivity;

public class TlaOnboardingStep2SelfieStartActivity extends OBActivity {
    private CardView mBtnContinue;
    /**
     * A new TlaDialogManager is created for each dialog. The listeners read this field, so they
     * dismiss whichever dialog was created last.
     */
    private TlaDialogManager dialogManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_2_selfie_start_new_design);

        try{
            init();
        } catch (Exception e) {
            showGenericError(e);
        }
    }

    private void init() {
        hideProgress();
        backTBSetUp();
        mBtnContinue = findViewById(R.id.btn_continue);

        // Continue button listener
        mBtnContinue.setOnClickListener(view -> {
            try {
                logEvents("tla_biometria");
                runSelfieActivity();
            } catch (Exception exception) {
                showGenericError(exception);
            }
        });
    }

    @Override
    protected void onSelfieSuccess() {
        TlaManager.getInstance().setSelfieSuccess();
        logEvents("tla_selfie_subida");
        // This screen is not finished here, so it stays in the back stack under the norms step.
        Intent intent = new Intent(TlaOnboardingStep2SelfieStartActivity.this,
                TlaOnboardingStep3NormsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onSelfieFailed() {
        // The failure is recorded before getSelfieMustBeRetried is read, so the decision takes
        // this attempt into account.
        TlaManager.getInstance().setSelfieFailed();

        if (TlaManager.getInstance().getSelfieMustBeRetried()) {
            showDialogSelfiError();
        } else {
            showDialogSelfiMaxErrors();
        }

    }

    @Override
    protected void onEndOperationFailed(){
        showDialogSelfiMaxErrors();
    }

    public void showDialogSelfiError() {

        dialogManager = new TlaDialogManager(this);

        dialogManager.showSelfieErrorDialog(
                getResources().getString(R.string.button_retry),
                getResources().getString(R.string.retry_later),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logEvents("tla_selfie_error_try_again");
                        // The dialog is dismissed before the capture is relaunched, so it does not
                        // stay on screen behind the capture.
                        dialogManager.dismiss();
                        runSelfieActivity();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logEvents("tla_selfie_error_finish");
                        dialogManager.dismiss();
                        exitTlaWithoutConfirmation();
                    }
                });
    }

    public void showDialogSelfiMaxErrors() {

        dialogManager = new TlaDialogManager(this);

        dialogManager.showDialog(
                getResources().getDrawable(R.drawable.tla_big_warning),
                getResources().getString(R.string.dialog_tla_onboarding_step_1_permission_denied_title),
                getResources().getString(R.string.tla_onboarding_step_2_selfie_max_errors_subtitle),
                null,
                getResources().getString(R.string.button_finalize),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logEvents("tla_selfie_error_finish");
                        dialogManager.dismiss();
                        exitTlaWithoutConfirmation();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the scoring screen, which finished itself; instead the user is
        // asked to confirm leaving the flow.
        exitTlaWithConfirmation();
    }
}
