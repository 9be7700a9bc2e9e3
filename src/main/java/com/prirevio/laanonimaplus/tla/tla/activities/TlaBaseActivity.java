/*
 * Shared base for the TLA flow screens. It wires the exit and back icons, leaves the flow with or
 * without a confirmation dialog, and sends showGenericError through the testing log before the
 * base error screen. Exits go to TLAHomeActivity and finish the current activities, while
 * gotoHomeActivity starts HomeNavigationActivity in a fresh task. restartOnbProcess asks the
 * server to reject the current procedure, then opens the process information screen on success or
 * an error dialog otherwise. Progress indicators are hidden on pause and before any error UI.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest;
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse;
import com.prirevio.laanonimaplus.tla.log.TlaTestingLogger;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager;
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity;
import com.prirevio.laanonimaplus.tla.tla.network.TlaLoader;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.CrashlitycsLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class TlaBaseActivity extends BaseActivity {

    private TlaDialogManager tlaDialog;
    private AlertDialog mDialog;

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Layouts without an iv_exit view get no exit handler.
            ImageView ivExit = findViewById(R.id.iv_exit);

            if (ivExit == null)
                return;

            ivExit.setOnClickListener((v) -> {
                try {
                    exitTlaWithConfirmation();
                } catch (Exception ex) {
                    showGenericError(ex);
                }
            });
        } catch (Exception ex) {
            showGenericError(ex);
        }
    }

    /**
     * Subclasses call this after setting a layout that has ivBackActivity; otherwise findViewById
     * returns null and setting the listener throws.
     */
    protected void backTBSetUp() {

        ImageView backBTN = findViewById(R.id.ivBackActivity);
        backBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so each subclass override decides what back does.
                onBackPressed();
            }
        });
    }

    protected void exitTlaWithConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_tla_petition_exit, null);
        TextView btnOk = (TextView) view.findViewById(R.id.btn_ok);
        // Leaves first, then dismisses. mDialog is the dialog created below, because each call
        // replaces the field.
        btnOk.setOnClickListener((v) -> {
            try {
                exitTlaWithoutConfirmation();
                mDialog.dismiss();
            } catch (Exception ex) {
                showGenericError(ex);
            }
        });

        CardView btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener((v) -> {
            try {
                mDialog.dismiss();
            } catch (Exception ex) {
                showGenericError(ex);
            }
        });

        builder.setView(view);
        mDialog = builder.create();
        // A transparent window background lets the inflated layout draw its own shape, and the
        // width fills the screen.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.show();
    }

    protected void exitTlaWithoutConfirmation() {
        try {
            gotoMenuTla();
        } catch (Exception ex) {
            // If leaving fails, the generic error is shown with no exception to log.
            showGenericError();
        }
    }

    protected void gotoHomeActivity() {
        Intent i = new Intent(this, HomeNavigationActivity.class);
        i.putExtra("screen", "home");
        // NEW_TASK together with CLEAR_TASK starts home as the only activity of a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finishAffinity();
    }

    protected void gotoMenuTla() {
        Intent i = new Intent(this, TLAHomeActivity.class);
        i.putExtra("DeepLink", false);
        // CLEAR_TOP brings an existing TLAHomeActivity forward by closing the activities above it.
        // finishAffinity then closes this activity and those below it that share its affinity.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finishAffinity();
    }

    protected void goToTlaGenericErrorActivity() {
        hideProgress();

        // Records the call path that led here in the testing log.
        TlaTestingLogger.getInstance().log(Thread.currentThread().getStackTrace());

        tlaDialog = new TlaDialogManager(this);
        // Shown as a dialog over the current screen; its only button dismisses it and then leaves
        // to the TLA menu.
        tlaDialog.showDialog(getResources().getDrawable(R.drawable.tla_big_warning),
                getResources().getString(R.string.tla_onboarding_generic_error_title),
                getResources().getString(R.string.tla_onboarding_generic_error_body),
                null,
                getResources().getString(R.string.button_finalize),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tlaDialog.dismiss();
                        exitTlaWithoutConfirmation();

                    }
                });
    }

    @Override
    public void showGenericError() {
        // Passes null, which logGenericError records as "ex: null".
        showGenericError(null);
    }

    @Override
    public void showGenericError(Exception ex) {
        // Hides progress and logs first, then the base class shows its error UI.
        hideProgress();
        TlaTestingLogger.getInstance().logGenericError(ex);
        super.showGenericError(ex);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Keeps a progress indicator from staying up while the screen is paused.
        hideProgress();
    }

    public void restartOnbProcess(){
        // Read outside the try, so a missing DNI attribute throws to the caller instead of showing
        // the error dialog.
        String dni = prefs.getUserSession().getAttr(Constants.ATTR.DNI.getValue()).toString();
        try {
            TlaLoader.getInstance(this).getApi().rechazarTramite(new DniGenericRequest(dni))
                    .enqueue(new Callback<GetTlaStatusResponse>() {
                        @Override
                        public void onResponse(Call<GetTlaStatusResponse> call, Response<GetTlaStatusResponse> response) {
                            // Retrofit calls onResponse for any HTTP reply, error codes included,
                            // so error codes are sent to the error dialog here.
                            if (!response.isSuccessful()) {
                                goToTlaGenericErrorActivity();
                                return;
                            }
                            Intent i = new Intent(TlaBaseActivity.this, TlaProcessInformationActivity.class);

                            // Starts the new screen without finishing this one.
                            startActivity(i);
                        }

                        @Override
                        public void onFailure(Call<GetTlaStatusResponse> call, Throwable t) {
                            goToTlaGenericErrorActivity();
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or queuing the call land here; network errors
            // arrive through onFailure.
            new CrashlitycsLogger().logCrashException("Error in resetStatus", e);
            goToTlaGenericErrorActivity();
        }
    }

}
