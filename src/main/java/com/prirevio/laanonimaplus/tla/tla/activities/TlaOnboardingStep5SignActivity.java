/*
 * Collects a drawn signature and then sends two chained requests. The first uploads the document
 * images and the transparent signature under the procedure number. Only if that upload succeeds is
 * the second request sent: an account-and-card request built from state gathered in earlier steps,
 * held by TlaManager, OBManager's document data and the current user. While the requests run, the
 * charge layout replaces the sign layout; hideCharge is called only when the second request gets a
 * response. A failure at either stage, or an evaluation result other than OK, opens the generic
 * error activity; an OK result opens the contract activity.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.models.AltaCuentaYTarjetaRequest;
import com.prirevio.laanonimaplus.tla.tla.models.AltaCuentaYTarjetaResponse;
import com.prirevio.laanonimaplus.tla.tla.models.BaseResponse;
import com.prirevio.laanonimaplus.tla.tla.models.GuardarAdjuntosRequest;
import com.prirevio.laanonimaplus.tla.tla.network.TlaLoader;
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager;
import com.prirevio.laanonimaplus.utils.Constants;
import com.drareza.vuonboardingsdk.document.model.Document;

import java.io.ByteArrayOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TlaOnboardingStep5SignActivity extends TlaBaseActivity {

    /**
     * relativeLayout holds the sign screen (firmScreen) and constraintLayout holds the loading
     * screen (chargeScreen); showCharge and hideCharge swap their visibility, so exactly one of
     * them is visible at a time.
     */
    private ConstraintLayout relativeLayout, constraintLayout;
    private TlaDialogManager tlaDialogManager;
    /**
     * Kept as a field because the sign button inside the dialog's own view must dismiss it from
     * its listener.
     */
    private AlertDialog mStartDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_5_sign);

        relativeLayout = (ConstraintLayout) findViewById(R.id.firmScreen);
        constraintLayout = (ConstraintLayout) findViewById(R.id.chargeScreen);

        backTBSetUp();

        // The start dialog opens over the sign screen as soon as the activity is created, before
        // the pad is wired up.
        showStartDialog();

        SignaturePad mSignaturePad = findViewById(R.id.signature_pad);

        CardView btnFinalize = findViewById(R.id.btn_finalize);
        btnFinalize.setOnClickListener(v -> {

            // An empty pad never reaches the network; it only logs the retry event and shows the
            // signature error dialog.
            if (!mSignaturePad.isEmpty()) {
                logEvents("tla_signature_continue");
                try {

                    // The loading screen goes up and the back icon is disabled before any payload
                    // is built, so the user cannot re-tap finalize or navigate back while the
                    // requests are pending.
                    showCharge();
                    Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
                    // The transparent bitmap is the one whose Base64 goes into the upload request.
                    Bitmap transparentSignatureBitmap = mSignaturePad.getTransparentSignatureBitmap();

                    String signatureBase64 = bitmapToB64(signatureBitmap);
                    String transparentSignatureBase64 = bitmapToB64(transparentSignatureBitmap);

                    String referenceId = TlaManager.getInstance().getProcedureNumber();

                    String documentFrontBase64 = OBManager.getInstance(this).getDocumentFrontBase64();
                    String documentBackBase64 = OBManager.getInstance(this).getDocumentBackBase64();

                    // In the mock environment both document images are sent as empty strings
                    // instead of the captured ones.
                    if (prefs.mockEnvEnable()) {
                        documentFrontBase64 = "";
                        documentBackBase64 = "";
                    }

                    // Captured as a local before the async call so the callbacks read the
                    // TlaManager state that exists at that point.
                    TlaManager tlaManager = TlaManager.getInstance();

                    Document documentData = OBManager.getInstance(TlaOnboardingStep5SignActivity.this).getDocumentData();

                    // Arguments are positional: reference id, front image, back image, transparent
                    // signature.
                    GuardarAdjuntosRequest guardarAdjuntosRequest = new GuardarAdjuntosRequest(referenceId, documentFrontBase64, documentBackBase64, transparentSignatureBase64);
                    Call guardarAdjuntosCall = TlaLoader.getInstance(TlaOnboardingStep5SignActivity.this).getApi().guardarAdjuntos(guardarAdjuntosRequest);
                    guardarAdjuntosCall.enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                            try {
                                // All four checks must pass; a 2xx response whose body is missing,
                                // not ok, or has no respuesta is handled the same as a failed
                                // call.
                                if (response.isSuccessful() && response.body() != null && response.body().isOk() && response.body().getRespuesta() != null) {
                                    String procedureNumber = tlaManager.getProcedureNumber();

                                    String documentType = tlaManager.getDocumentType();
                                    // The document number comes from the current user's DNI
                                    // attribute, not from TlaManager, while the gender comes from
                                    // the scanned document data.
                                    String documentNumber = (String) currentUser.getAttr(Constants.ATTR.DNI.getValue());
                                    String gender = documentData.getGender();

                                    String telCodArea = tlaManager.getCodArea();
                                    String telNumber = tlaManager.getTelNumber();

                                    // getCivilStatus, getProvince and getBranchOffice are
                                    // dereferenced directly; if any returns null, the
                                    // NullPointerException is caught below and shown as a generic
                                    // error instead of sending the request.
                                    String civilStatusId = tlaManager.getCivilStatus().getId();

                                    String address1 = tlaManager.getStreet();
                                    String address2 = tlaManager.getAddressNumber();
                                    String address3 = tlaManager.getAddressFloor();
                                    String address4 = tlaManager.getAddressDoor();

                                    String provinceId = tlaManager.getProvince().getId();
                                    String locality = tlaManager.getLocality();
                                    String sucursalCode = tlaManager.getBranchOffice().getNumber();

                                    // The PEP and SO flags are sent as the strings "SI" or "NO",
                                    // not booleans.
                                    String PEP = "NO";
                                    if(TlaManager.getInstance().getPEP()){
                                        PEP = "SI";
                                    }

                                    String SO = "NO";
                                    if(TlaManager.getInstance().getSO()){
                                        SO = "SI";
                                    }

                                    // The nationality stored by TlaManager is what is sent as the
                                    // country code.
                                    String countryCode = TlaManager.getInstance().getNationality();

                                    // The constructor is positional, with countryCode between
                                    // gender and the phone fields; reordering these locals
                                    // silently sends values in the wrong slots.
                                    AltaCuentaYTarjetaRequest altaCuentaYTarjetaRequest = new AltaCuentaYTarjetaRequest(procedureNumber, documentType, documentNumber, gender, countryCode, telCodArea, telNumber, civilStatusId, address1, address2, address3, address4, provinceId, locality, sucursalCode, PEP, SO);
                                    Call altaCuentaYTarjetaCall = TlaLoader.getInstance(TlaOnboardingStep5SignActivity.this).getApi().altaCuentaYTarjeta(altaCuentaYTarjetaRequest);
                                    altaCuentaYTarjetaCall.enqueue(new Callback<AltaCuentaYTarjetaResponse>() {
                                        @Override
                                        public void onResponse(@NonNull Call<AltaCuentaYTarjetaResponse> call, @NonNull Response<AltaCuentaYTarjetaResponse> response) {
                                            try {
                                                // The sign screen is restored before deciding where
                                                // to go, so the layout is back whichever branch
                                                // follows.
                                                hideCharge();

                                                if (!response.isSuccessful() || response.body() == null) {
                                                    goToTlaGenericErrorActivity();
                                                } else {
                                                    // The constant is on the left so a null evaluation
                                                    // result compares false and goes to the error screen
                                                    // rather than throwing.
                                                    if (AltaCuentaYTarjetaResponse.RESULTADO_EVALUACION_OK.equals(response.body().getResultadoEvaluacion())) {
                                                        Intent nextActivity = new Intent(TlaOnboardingStep5SignActivity.this, TlaOnboardingStep5ContractActivity.class);
                                                        startActivity(nextActivity);
                                                    } else {
                                                        goToTlaGenericErrorActivity();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                showGenericError(e);
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<AltaCuentaYTarjetaResponse> call, @NonNull Throwable t) {
                                            try {
                                                // A transport failure of the account request goes
                                                // straight to the error screen; hideCharge is not
                                                // called on this path.
                                                goToTlaGenericErrorActivity();
                                            } catch (Exception e) {
                                                showGenericError(e);
                                            }
                                        }
                                    });

                                } else {
                                    goToTlaGenericErrorActivity();
                                }
                            } catch (Exception e) {
                                showGenericError(e);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                            try {
                                // If the upload fails at the transport level, the account request
                                // is never sent.
                                goToTlaGenericErrorActivity();
                            } catch (Exception e) {
                                showGenericError(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Catches exceptions thrown while encoding the bitmaps or building the first
                    // request; by then showCharge has already run.
                    showGenericError(e);
                }
            } else {
                logEvents("tla_signature_retry");
                // A new dialog manager is created on every empty-pad tap, and the dismiss lambda
                // uses the field, so it closes the most recent one.
                tlaDialogManager = new TlaDialogManager(TlaOnboardingStep5SignActivity.this);
                tlaDialogManager.showSingErrorDialog(v1 -> tlaDialogManager.dismiss());
            }
        });
    }

    /**
     * Builds a custom start dialog from its own layout, plays the signature animation in it with
     * Glide, and shows it; its sign button only logs the event and dismisses it.
     */
    private void showStartDialog() {

        AlertDialog.Builder startDialogBuilder = new AlertDialog.Builder(this);
        View startView = getLayoutInflater().inflate(R.layout.dialog_tla_onboarding_step_5_sign_start, null);

        CardView btnSign = startView.findViewById(R.id.btn_sign);

        btnSign.setOnClickListener(v -> {
           try {
               logEvents("tla_firmar");
               mStartDialog.dismiss();
           } catch (Exception e) {
               showGenericError(e);
           }

        });

        ImageView imageview = startView.findViewById(R.id.imageGif);

        Glide.with(this)
                .load(R.drawable.onb_firma_gif)
                .into(imageview);

        startDialogBuilder.setView(startView);

        mStartDialog = startDialogBuilder.create();
        // The window is only available from the created dialog, so full width, wrap-content height
        // and the transparent background are set after create() and before show().
        Window window = mStartDialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mStartDialog.show();

    }

    /**
     * Encodes a bitmap as PNG and then Base64; PNG is lossless, so the quality value 100 has no
     * effect. Base64.DEFAULT wraps the output with line breaks.
     */
    private String bitmapToB64(Bitmap bitmapImage) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);

    }

    @Override
    public void onBackPressed() {
        exitTlaWithConfirmation();
    }

    /**
     * Disables the toolbar back icon, shows the loading screen with its animation, and hides the
     * sign screen.
     */
    public void showCharge() {
        (findViewById(R.id.ivBackActivity)).setEnabled(false);
        constraintLayout.setVisibility(View.VISIBLE);

        ImageView imageview = (ImageView) findViewById(R.id.iv_tla_loading);
        Glide.with(this).load(R.drawable.onb_charge_gift).into(imageview);
        relativeLayout.setVisibility(View.GONE);
    }

    /**
     * Reverses showCharge: re-enables the back icon and brings back the sign screen.
     */
    public void hideCharge() {
        (findViewById(R.id.ivBackActivity)).setEnabled(true);
        constraintLayout.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
    }
}
