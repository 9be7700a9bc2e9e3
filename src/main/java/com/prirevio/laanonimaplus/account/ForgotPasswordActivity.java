/*
 * Collects a document number, sends it to the reset-password service and routes the outcome. The
 * send card is enabled only while the field holds text, tracked by dniOK through a text watcher
 * and checkFields. Success forwards to FinishResetPasswordProcessActivity with the returned text
 * and closes this screen; failures are sorted by error code into the activation-mail flow, an
 * inline wrong-user marker, or a dialog. Back navigation returns to LoginActivity when asked to or
 * when this is the task's root.
 */
package com.prirevio.laanonimaplus.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.utils.NewDialogManager;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.models.AuthBody;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.ResetPasswordResponse;

public class ForgotPasswordActivity extends BaseActivity {

    EditText etDni;
    CardView ivSend;
    LinearLayout wrongUser;
    /**
     * True while the field is non-empty; only checkFields reads it to set the send card's state.
     */
    boolean dniOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_new_design);
        initToolbarWithOutTitle();

        etDni = findViewById(R.id.etDni);
        etDni.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including the programmatic clears below, lands here, so emptying the
                // field disables the send card.
                if (etDni.getText().toString().equals("") || etDni.getText().toString() == null) {
                    dniOK = false;
                    checkFields();
                } else {
                    dniOK = true;
                    checkFields();
                }
            }
        });


        ivSend = findViewById(R.id.ivSend);
        // Starts disabled and grey; the watcher only runs on a change, so this covers the empty
        // field at launch.
        ivSend.setEnabled(false);
        ivSend.setCardBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.mediumGrayLA));

        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is read at click time; the card is only clickable while it is
                // non-empty.
                String dni = etDni.getText().toString();
                logEvents("p_olvidoClave_enviar_click");
                hideKeyboard(ForgotPasswordActivity.this);
                callFPService(dni);
            }
        });

        wrongUser = findViewById(R.id.textView_UserPassword_Wrong);
        wrongUser.setVisibility(View.GONE);
        LinearLayout tvNeedHelp = findViewById(R.id.tvHelp);

        tvNeedHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvents("p_olvidoClave_chatbot_click");
                Intent chatbot = new Intent(ForgotPasswordActivity.this, ChatBotActivity.class);
                // The chatbot is told the user is not logged in.
                chatbot.putExtra("chatBotLoggedIn", false);
                startActivity(chatbot);
            }
        });
    }

    private void callFPService(String dni) {

        showProgress();
        // Same request shape as the activation lookup: fixed leading values plus the typed number.
        AuthBody authBody = new AuthBody("1", "37", dni);
        loader.resetPassword(authBody, new UbikaResponseData<ResetPasswordResponse>() {
            @Override
            public void onResponse(ResetPasswordResponse data) {
                try {
                    hideProgress();
                    logEvents("p_olvidoClave_s_resetPassword_ok");
                    Intent intent = new Intent(ForgotPasswordActivity.this, FinishResetPasswordProcessActivity.class);
                    // The backToHome flag received by this screen is passed along and the response
                    // text goes under RESET_PASSWORD_FINAL_STEP_USER_EMAIL; this screen then
                    // finishes.
                    intent.putExtra("backToHome", getIntent().getBooleanExtra("backToHome", false));
                    intent.putExtra("RESET_PASSWORD_FINAL_STEP_USER_EMAIL", data.getText());
                    startActivity(intent);
                    finish();

                } catch (Exception e) {
                    showGenericError(e);
                }
            }

            @Override
            public void onFail(BaseResponse response) {
                try {
                    hideProgress();
                    logEvents("p_olvidoClave_s_resetPassword_fail");
                    resetPasswordFailed(response);
                } catch (Exception e) {
                    showGenericError(e);
                }
            }
        });
    }

    /**
     * ERR_NOT_ACTIVATED_USER clears the field and starts the activation-mail dialog;
     * ERR_RESET_PASSWORD with one of the two user-missing descriptions shows the wrong-user marker
     * and error background; ERR_RESET_PASSWORD with another non-empty description shows it in an
     * info dialog. A null response, any other code, or ERR_RESET_PASSWORD with an empty
     * description reaches the default error dialog.
     */
    private void resetPasswordFailed(BaseResponse failResponse) {

        boolean showDefaultDialog = true;
        if (failResponse != null) {
            if ("ERR_NOT_ACTIVATED_USER".equals(failResponse.getErrorCode())) {
                showDefaultDialog = false;
                etDni.setText("");
                // Uses the reset-password variant of the activation manager and its explained
                // entry point, which opens ActivityLoginActivationMail on accept.
                AbsActivationMailManager abstractMail = new ResetPassActivationMailManager(ForgotPasswordActivity.this);
                abstractMail.startActivationWithMessage();
                wrongUser.setVisibility(View.GONE);
                etDni.setBackground(getDrawable(R.drawable.edittext_one_line));
            } else if ("ERR_RESET_PASSWORD".equals(failResponse.getErrorCode())) {
                if (!TextUtils.isEmpty(failResponse.getErrorDescription())) {
                    if (failResponse.getErrorDescription().equals("No existe email para envio mensaje de reseteo de password") || failResponse.getErrorDescription().equals("El usuario no existe.")) {
                        showDefaultDialog = false;
                        logEvents("p_olvidoClave_s_resetPassword_fail_usuario_no_existe");
                        // Only this branch leaves the typed number in place, beside the marker for
                        // correction.
                        wrongUser.setVisibility(View.VISIBLE);
                        etDni.setBackground(getDrawable(R.drawable.edittext_one_line_error));
                    } else {
                        showDefaultDialog = false;
                        etDni.setText("");
                        NewDialogManager dl = new NewDialogManager(this,
                                getResources().getString(R.string.dialog_info_title),
                                failResponse.getErrorDescription(),
                                getResources().getDrawable(R.drawable.circle_exclamation),
                                null
                        );
                        wrongUser.setVisibility(View.GONE);
                        etDni.setBackground(getDrawable(R.drawable.edittext_one_line));
                    }
                }
            }
        }

        // Each branch that shows a dialog or starts activation also hides the marker and restores
        // the normal background, so a marker from an earlier attempt does not linger.
        if (showDefaultDialog) {
            etDni.setText("");
            NewDialogManager dl = new NewDialogManager(this,
                    getResources().getString(R.string.dialog_error_title),
                    getResources().getString(R.string.dialog_reset_passwordd_text_error),
                    getResources().getDrawable(R.drawable.circle_exclamation),
                    null
            );
            wrongUser.setVisibility(View.GONE);
            etDni.setBackground(getDrawable(R.drawable.edittext_one_line));
        }
    }


    /**
     * Enables the send card and colours it blue when dniOK is set, otherwise disables it and turns
     * it grey.
     */
    public void checkFields() {
        if (dniOK) {
            ivSend.setEnabled(true);
            ivSend.setCardBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.blueLA));
        } else {
            ivSend.setEnabled(false);
            ivSend.setCardBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.mediumGrayLA));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on every resume, such as on return from the chatbot, also disables the send
        // card through the watcher.
        etDni.setText("");
    }

    // Vuelve al login si se pidio volver al inicio o si es la raiz de la tarea.
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("backToHome", false) || isTaskRoot()) {
            finishToLoginWithOutPreview();
        } else {
            super.onBackPressed();
        }
    }

    private void finishToLoginWithOutPreview() {

        // CLEAR_TOP removes any screens above an existing LoginActivity in the task; the
        // showPreview extra is set to true before this screen finishes.
        startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class)
                .putExtra("showPreview", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

}
