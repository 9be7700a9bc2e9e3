/*
 * Shows an animated loading screen while the applicant's data is sent for credit evaluation, then
 * routes the user by the verdict. onCreate calls init, which starts the animation and calls
 * callAltaTramite. That method builds a request from the document held by OBManager, values stored
 * in the TlaManager singleton and the current user's email, and sends it asynchronously. On
 * approval the response fields are stored in TlaManager, a post-scoring save is started without
 * waiting for it, and the selfie step opens. Two known rejection reasons open a dialog, and every
 * other outcome, including a network failure, goes to the scoring error screen, which clears the
 * task.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.network.data.repository.Result;
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostScringRequest;
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse;
import com.prirevio.laanonimaplus.network.useCases.SavePostValidateUseCase;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.models.AltaTramiteRequest;
import com.prirevio.laanonimaplus.tla.tla.models.AltaTramiteResponse;
import com.prirevio.laanonimaplus.tla.tla.network.TlaLoader;
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.CrashlitycsLogger;
import com.drareza.vuonboardingsdk.document.model.Document;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TlaOnboardingStep2ScoringLoadingActivity extends TlaBaseActivity {
    /**
     * Holds the dialog shown for the two recognised rejection reasons, so it is still referenced
     * after goToCuilErrorActivity returns.
     */
    private TlaDialogManager mFinishDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_2_scoring_loading_new_design);
        // Any exception during setup, such as missing TlaManager data read while the request is
        // built, is shown as a generic error instead of crashing the screen.
        try{
            init();
        } catch(Exception e) {
            showGenericError(e);
        }
    }

    private void init() {
        hideProgress();
        ImageView imageView = (ImageView) findViewById(R.id.iv_tla_loading);
        Glide.with(this).load(R.drawable.onb_charge_gift).into(imageView);
        callAltaTramite();
    }


    private void callAltaTramite() {
        final TlaManager tlaManager = TlaManager.getInstance();
        final OBManager obManager = OBManager.getInstance(this);
        final Document document = obManager.getDocumentData();

        // Without captured document data the request cannot be built, so the flow goes straight to
        // the scoring error screen, which also ends the task.
        if (document == null) {
            gotoScoringErrorActivity();
            return;
        }

        // Concatenating with "" turns the id into text; a null id becomes the string "null"
        // instead of throwing.
        String operationGUID = obManager.getOperationId() + "";
        String email = String.valueOf(currentUser.getAttr(Constants.ATTR.EMAIL.getValue()));
        // Only spaces are encoded: "DE LA CRUZ" becomes "DE%20LA%20CRUZ", and other characters
        // pass through unchanged. A null surname throws here, and the exception is caught in
        // onCreate.
        String surnames = document.getLastNames().replaceAll(" ", "%20");
        String names = document.getNames().replaceAll(" ", "%20");
        String documentType = tlaManager.getDocumentType();
        String document_number = document.getNumber();
        String sex = document.getGender();
        String phone_number = tlaManager.getTelNumber();
        String area_code = tlaManager.getCodArea();
        // This carries the same attribute value as email above; String.valueOf turns a missing
        // attribute into the text "null".
        String emailAddress = String.valueOf(currentUser.getAttr(Constants.ATTR.EMAIL.getValue()));
        String birthdate = document.getBirthdate();
        // Occupation and province must already be set in TlaManager; a null one throws, and the
        // exception is caught by the try in onCreate.
        String ocupacionId = tlaManager.getOccupation().getId();
        String provinciaId = tlaManager.getProvince().getId();
        String cuil = tlaManager.getmCuil();

        AltaTramiteRequest request = new AltaTramiteRequest(operationGUID, email, surnames, names, documentType,
                document_number, sex, phone_number, area_code, emailAddress, birthdate, ocupacionId,
                provinciaId, cuil);

        // The call is marked before it is sent, so TlaManager records it even when the request
        // later fails.
        TlaManager.getInstance().setAltaTramiteCalled();
        Call<AltaTramiteResponse> call = TlaLoader.getInstance(this).getApi().altaTramite(request);

        // The request runs off the main thread; on Android, Retrofit delivers these callbacks on
        // the main thread, so they can start activities directly.
        call.enqueue(new Callback<AltaTramiteResponse>() {
            @Override
            public void onResponse(Call<AltaTramiteResponse> call, Response<AltaTramiteResponse> response) {
                try {
                    // A non-2xx status or an empty body is treated like a rejection.
                    if (response.isSuccessful() && response.body() != null) {
                        AltaTramiteResponse altaTramiteResponse = response.body();
                        String resultadoEvaluacion = altaTramiteResponse.getResultadoEvaluacion();

                        // Only the exact text "APROBADO" counts as approval. Putting the constant
                        // first means a null result falls through to the branches below instead of
                        // throwing.
                        if ("APROBADO".equals(resultadoEvaluacion)) {
                            String numeroTramite = response.body().getNumeroTramite();
                            String limiteUnPago = response.body().getLimiteUnPago();
                            String limiteCuotas = response.body().getLimiteCuotas();
                            String documentacionAPresentar = response.body().getDocumentacionAPresentar();
                            String motivoRechazo = response.body().getMotivoRechazo();

                            // These values are kept for later steps: the norms step reads the
                            // limits and the procedure number back when it saves its checkpoint.
                            TlaManager.getInstance().setEvaluationResult(resultadoEvaluacion);
                            TlaManager.getInstance().setProcedureNumber(numeroTramite);
                            TlaManager.getInstance().setLimitOnePayment(limiteUnPago);
                            TlaManager.getInstance().setLimitPaymentInstallments(limiteCuotas);
                            TlaManager.getInstance().setDocumentation(documentacionAPresentar);
                            TlaManager.getInstance().setRejectionReason(motivoRechazo);

                            try {
                                String operationGUID;
                                // A missing OB operation GUID is sent as a single space.
                                if (obManager.getObOperationGuid() != null) {
                                    operationGUID = obManager.getObOperationGuid();
                                } else {
                                    operationGUID = " ";
                                }
                                // The save repeats the applicant data, both document images as
                                // base64 and the procedure number just returned by the evaluation.
                                SavePostScringRequest savePostValidateRequest = new SavePostScringRequest(tlaManager.getLocality(), limiteUnPago, limiteCuotas,
                                        tlaManager.getAddressFloor(), document.getGender(),
                                        tlaManager.getmCuil(), tlaManager.getAddressNumber(), tlaManager.getAddressDoor(),
                                        tlaManager.getOccupation().getDescription(), tlaManager.getCodArea(),
                                        document.getBirthdate(), tlaManager.getTelNumber(),
                                        obManager.getDocumentBackBase64(), obManager.getDocumentFrontBase64(),
                                        obManager.getOperationId().toString(), tlaManager.getProvince().getId(),
                                        numeroTramite, tlaManager.getStreet(), document.getNumber(),
                                        document.getNames(), document.getLastNames(), tlaManager.getProvince().getName(),
                                        tlaManager.getCivilStatus().getDescription(), operationGUID, tlaManager.getNationality());

                                SavePostValidateUseCase useCase = new SavePostValidateUseCase(repository, savePostValidateRequest);

                                // The use case is invoked directly with a hand-made continuation
                                // on an empty context. resumeWith only logs a Result.Error and
                                // ignores success, and navigation below does not wait for it.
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
                            } catch (Exception exception) {
                                // A failure while building or starting the save is only logged, so
                                // an approved user still moves on to the selfie step.
                                new CrashlitycsLogger().logCrashException("Error in repository", exception);
                            }

                            // This runs right after the save is started, whatever its outcome.
                            // finish removes the loading screen so the user cannot go back to it.
                            Intent intent = new Intent(TlaOnboardingStep2ScoringLoadingActivity.this,
                                    TlaOnboardingStep2SelfieStartActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (!"APROBADO".equals(resultadoEvaluacion)&& "Error inconsistencia validacion Cuil.".equals(altaTramiteResponse.getMotivoRechazo())) {
                            goToCuilErrorActivity();
                        } else if (!"APROBADO".equals(resultadoEvaluacion)&& "ERROR: Algo salio mal, revisa los datos enviados".equals(altaTramiteResponse.getMotivoRechazo())) {
                            goToCuilErrorActivity();
                        } else {
                            // Any other result, including a null one, is treated as a scoring
                            // rejection.
                            gotoScoringErrorActivity();
                        }
                    } else {
                        gotoScoringErrorActivity();
                    }
                } catch (Exception e) {
                    showGenericError(e);
                }
            }

            @Override
            public void onFailure(Call<AltaTramiteResponse> call, Throwable t) {
                try {
                    // A connection error or an unreadable response is handled the same way as a
                    // rejection.
                    gotoScoringErrorActivity();
                } catch (Exception exception) {
                    showGenericError(exception);
                }
            }
        });
    }

    /**
     * Logs the event and opens the error screen as a new task. finishAffinity then closes this
     * activity and those below it in the task, so the user cannot go back into the flow.
     */
    private void gotoScoringErrorActivity() {
        logEvents("tla_scoring_try_3_months");
        Intent intent = new Intent(this, CreditScoringErrorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * Logs the event and shows a warning dialog with a single try-again button. The button only
     * finishes this screen, returning to the previous activity in the back stack.
     */
    private void goToCuilErrorActivity() {
        logEvents("tla_error_cuil");
        mFinishDialog = new TlaDialogManager(this);
        mFinishDialog.showDialog(
                getResources().getDrawable(R.drawable.tla_big_warning),
                getResources().getString(R.string.tla_onboarding_step_2_scoring_error_title),
                getString(R.string.tla_onboarding_step_2_scoring_error_message_cuil),
                null,
                getString(R.string.tla_onboarding_try_again),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
