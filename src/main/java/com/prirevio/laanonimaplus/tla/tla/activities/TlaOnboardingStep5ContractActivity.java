/*
 * Final contract screen of the onboarding flow: it shows the branch chosen in the earlier step,
 * lets the user open the contract PDF, and ends the flow through a quiz prompt. The download
 * button sends the procedure number stored in TlaManager, receives a URL and opens it in an
 * external viewer. The finalize button shows a non-cancelable dialog; one button opens the survey
 * over the home screen and the other goes straight home. Back presses are routed to a confirmation
 * exit.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.survey.SurveyHolderActivity;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.models.ObtenerContratoPDFRequest;
import com.prirevio.laanonimaplus.tla.tla.models.ObtenerContratoPDFResponse;
import com.prirevio.laanonimaplus.tla.tla.network.TlaLoader;
import com.prirevio.laanonimaplus.utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TlaOnboardingStep5ContractActivity extends TlaBaseActivity {


/**
 * Kept as a field because the dialog buttons' listeners are created before the dialog and only
 * read it when clicked.
 */
private AlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_5_contract_new_design);
        try {
            init();
        } catch (Exception e) {
            // A setup failure, such as no branch office stored in TlaManager, is logged as an
            // analytics event before the generic error is shown.
            logEvents("tla_contract_error");
            showGenericError(e);
        }
    }

    private void init() {

            EditText mTvBranchOffice =  findViewById(R.id.tv_branch_office);
            // Requires TlaManager to hold a branch office; a null one throws here and is handled
            // by onCreate's catch.
            mTvBranchOffice.setText(TlaManager.getInstance().getBranchOffice().getAddress());

            findViewById(R.id.btn_download)
                    .setOnClickListener(view -> {
                        try {
                            logEvents("tla_descarga_pdf");
                            String procedureNumber = TlaManager.getInstance().getProcedureNumber();
                            ObtenerContratoPDFRequest request = new ObtenerContratoPDFRequest(procedureNumber);

                            showProgress();
                            TlaLoader.getInstance(this).getApi().obtenerContratoPDF(request)
                                    .enqueue(new Callback<ObtenerContratoPDFResponse>() {
                                        @Override
                                        public void onResponse(Call<ObtenerContratoPDFResponse> call, Response<ObtenerContratoPDFResponse> response) {

                                            try {

                                                // Progress is hidden first, so it clears on success,
                                                // on error and on exception alike.
                                                hideProgress();

                                                // Only a 2xx reply with a body opens the URL;
                                                // anything else, like a transport failure in
                                                // onFailure, shows the web-service error.
                                                if (response.isSuccessful() && response.body() != null) {

                                                    String url = response.body().getUrl();
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    // A null URL in the body makes Uri.parse throw, and
                                                    // the catch reports it as a generic error.
                                                    intent.setData(Uri.parse(url));
                                                    startActivity(intent);

                                                } else {
                                                    showGenericWsError();
                                                }
                                            } catch (Exception e) {
                                                showGenericError(e);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ObtenerContratoPDFResponse> call, Throwable t) {

                                            try {
                                                hideProgress();
                                                showGenericWsError();
                                            } catch (Exception e) {
                                                showGenericError(e);
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            showGenericError(e);
                        }
                    });



            CardView mBtnFinalize = findViewById(R.id.btn_finalize);
            mBtnFinalize.setOnClickListener(view -> {
                try {

                    logEvents("tla_finalizar_alta");
                    showQuizPopUp();
                } catch (Exception e) {
                    showGenericError(e);
                }
            });

    }


    private void showQuizPopUp() {



        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View root = getLayoutInflater().inflate(R.layout.dialog_tla_quiz, null);
        CardView mBtnOk = root.findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(view -> {

            logEvents("tla_answer_surveys");
            try {
                mDialog.dismiss();
                // Both activities start together: home first in a new task, then the survey on top
                // of it, carrying the quiz title and the survey code from remote configuration.
                // finishAffinity then closes this activity and those below it in its task.
                startActivities(new Intent[]{new Intent(TlaOnboardingStep5ContractActivity.this, HomeNavigationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        new Intent(TlaOnboardingStep5ContractActivity.this, SurveyHolderActivity.class)
                                .putExtra("seguro", getString(R.string.title_quiz_tla))
                                .putExtra("surveyCode", prefs.getConfig(Constants.CONFIGURATION.CODE_TO_QUIZ_TLA))
                });

                finishAffinity();
            } catch (Exception e) {
                showGenericError(e);
            }
        });

        TextView mBtnCancel = root.findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(view -> {
            try {
                logEvents("tla_do_not_answer_surveys");
                mDialog.dismiss();
                gotoHomeActivity();
            } catch (Exception e) {
                showGenericError(e);
            }
        });

        builder.setView(root);
        mDialog = builder.create();
        // Not cancelable, so back presses and outside touches are ignored and only the two buttons
        // close it.
        mDialog.setCancelable(false);
        // A transparent window background with full-width layout lets the inflated layout draw its
        // own card shape.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mDialog.show();
    }


    @Override
    public void onBackPressed() {
        exitTlaWithConfirmation();
    }
}
