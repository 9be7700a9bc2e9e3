/*
 * Step where the applicant answers two yes/no questions with radio buttons, saved in TlaManager as
 * the SO and PEP flags, before the card limits step. init greets the user by name, binds the two
 * yes buttons and immediately runs saveCheckPoint. That method posts a snapshot of the application
 * through SavePostFaceUseCase and does not wait for the result. The snapshot combines document
 * data from OBManager with the address, contact and scoring results held in TlaManager. Continue
 * copies the checked states to TlaManager and opens the card limits step, and back asks for
 * confirmation before leaving.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.network.data.repository.Result;
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostFaceRequest;
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse;
import com.prirevio.laanonimaplus.network.useCases.SavePostFaceUseCase;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager;
import com.prirevio.laanonimaplus.utils.CrashlitycsLogger;
import com.drareza.vuonboardingsdk.document.model.Document;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class TlaOnboardingStep3NormsActivity extends TlaBaseActivity {

    /**
     * Only the yes buttons are kept; a no answer is inferred from the yes button being unchecked.
     */
    private RadioButton yesSujetoObligado;
    private RadioButton yesPep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_3_norms_new_design);

        try {
            init();
        } catch (Exception e) {
            showGenericError(e);
        }
    }

    private void init() {

        backTBSetUp();
        TextView tvName = findViewById(R.id.tv_name);
        // The title text is formatted with the user's name as its argument.
        tvName.setText(getString(R.string.tla_onb_step3_title, getUserName()));

        yesSujetoObligado = findViewById(R.id.rb_yes_fq);
        yesPep = findViewById(R.id.rb_yes_sq);
        // The checkpoint is saved as soon as the screen opens, before any answer is given, and its
        // outcome never blocks the continue button.
        saveCheckPoint();

        CardView btnContinue = findViewById(R.id.btn_continue);

        btnContinue.setOnClickListener(view -> {
            try {
                logEvents("tla_PEP_SO_continue");
                // An unchecked button, including when neither option was chosen, is stored as
                // false.
                TlaManager.getInstance().setSO(yesSujetoObligado.isChecked());
                TlaManager.getInstance().setPEP(yesPep.isChecked());
                // This screen is not finished, so it stays in the back stack under the card limits
                // step.
                startActivity(new Intent(TlaOnboardingStep3NormsActivity.this,
                        TlaOnboardingStep4CardLimitsActivity.class));
            } catch (Exception e) {
                showGenericError(e);
            }
        });

    }

    @Override
    public void onBackPressed() {
        exitTlaWithConfirmation();
    }

    /**
     * Sends the checkpoint save, and never throws: every failure is logged and swallowed, so
     * opening the screen cannot fail because of it.
     */
    public void saveCheckPoint() {
        CrashlitycsLogger crashlyticsLogger;
        OBManager obManager;
        Document document;
        try {
            TlaManager tlaManager = TlaManager.getInstance();
            obManager = OBManager.getInstance(this);
            document = obManager.getDocumentData();
            // As in the scoring step, a missing OB operation GUID is sent as a single space.
            String operationGUID;
            if (obManager.getObOperationGuid() != null) {
                operationGUID = obManager.getObOperationGuid();
            } else {
                operationGUID = " ";
            }

            // All five document fields must be non-null, while empty strings still pass. A null
            // document throws on the first call here and is caught and logged below.
            if (document.getGender() != null && document.getBirthdate() != null && document.getNumber() != null &&
                    document.getNames() != null && document.getLastNames() != null) {

                // The limits and the procedure number come from the values the scoring step stored
                // after an approval.
                SavePostFaceRequest savePostFaceRequest = new SavePostFaceRequest(tlaManager.getLocality(), tlaManager.getLimitOnePayment(),
                        tlaManager.getLimitPaymentInstallments(), tlaManager.getAddressFloor(), document.getGender(),
                        tlaManager.getmCuil(), tlaManager.getAddressNumber(),tlaManager.getAddressDoor(),
                        tlaManager.getOccupation().getDescription(), tlaManager.getCodArea(),
                        document.getBirthdate(), tlaManager.getTelNumber(),
                        obManager.getDocumentBackBase64(), obManager.getDocumentFrontBase64(),
                        obManager.getOperationId().toString(), tlaManager.getProvince().getId(),
                        tlaManager.getProcedureNumber(),
                        tlaManager.getStreet(), document.getNumber(), document.getNames(),
                        document.getLastNames(), tlaManager.getProvince().getName(),tlaManager.getCivilStatus().getDescription(), operationGUID, tlaManager.getNationality());

                SavePostFaceUseCase useCase = new SavePostFaceUseCase(repository, savePostFaceRequest);
                // Only a Result.Error is logged; a successful result is ignored, and nothing waits
                // for this call.
                useCase.invoke(new Continuation<Result<? extends GetTlaStatusResponse>>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object result) {
                        if (result instanceof Result.Error) {
                            CrashlitycsLogger crashlyticsLogger;
                            crashlyticsLogger = new CrashlitycsLogger();
                            crashlyticsLogger.logCrashException("Error in repository", "Fail charge in savePostValidate");
                        }
                    }
                });
            } else {
                // If a document field is missing, no request is sent; the problem is logged and
                // the user can still continue.
                crashlyticsLogger = new CrashlitycsLogger();
                crashlyticsLogger.logCrashException("Fail charge in savePostValidate", "Some parameter of document is null or empty");
            }

        } catch (Exception exception) {
            // Any exception, such as a null occupation, province or civil status, is logged here
            // so the screen still opens normally.
            crashlyticsLogger = new CrashlitycsLogger();
            crashlyticsLogger.logCrashException("Error in repository", exception);
        }
    }
}
