/*
 * Collects the user's area code and phone number, fills in the email from the current user, and
 * enables the continue button only while both fields pass a length check. On tap it strips dashes
 * and runs the inherited validatePhone. If that passes, it calls the inherited requestPhone, which
 * answers through onPhoneIsValid. That override opens TlaPetitionCodeActivity with the server's id
 * and number plus the typed values. The text watchers and checkField share state through the codOk
 * and phoneOk flags.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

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

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.utils.Constants;

public class TlaPetitionUserDataVerificationActivity extends TlaPhoneActivity {

    /**
     * Holds the phone field's text exactly as typed, dashes included. It is captured on each
     * continue tap so onPhoneIsValid can pass it on as the real number.
     */
    private String telNumberWithoutFormmat;

    private LinearLayout wrongPhone;

    private EditText mEtCodArea;
    private EditText mEtTelNumber;
    private CardView btnContinue;

    /**
     * Set by the area-code watcher and read by checkField. The button is enabled only while this
     * flag and phoneOk are both true.
     */
    private boolean codOk;
    private boolean phoneOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_tla_petition_user_data_verification_new_design);

        try {
            init();
        }
        catch (Exception e)
        {
            showGenericError(e);
        }
    }

    private void init(){
        // Both flags start false, so the checkField call at the end of init leaves the button
        // disabled and grey until each field has valid text.
        codOk = false;
        phoneOk = false;

        backTBSetUp();

        wrongPhone = findViewById(R.id.textView_InvalidName);

        EditText et_email = findViewById(R.id.et_email);
        String email = (String) currentUser.getAttr(Constants.ATTR.EMAIL.getValue());

        // The email field is filled only when the user attribute is non-empty; otherwise it keeps
        // the layout's content.
        if (!TextUtils.isEmpty(email))
        {
            et_email.setText(email);
        }


        // Cod area ===========================================
        mEtCodArea = findViewById(R.id.et_cod_area);
        mEtCodArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text sets codOk. Both branches call checkField, so the button
                // state follows every edit.
                if (mEtCodArea.getText() != null && !mEtCodArea.getText().toString().equals("")
                        && mEtCodArea.getText().toString().matches("^.{1,}$")) {
                    codOk = true;
                    checkField();
                } else {
                    codOk = false;
                    checkField();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Tel Number ==========================================
        mEtTelNumber = findViewById(R.id.et_tel_number);
        mEtTelNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Needs at least six characters, counting dashes, because dashes are only stripped
                // on tap. For example, "4321-5" is six characters and sets phoneOk.
                if (mEtTelNumber.getText() != null && !mEtTelNumber.getText().toString().equals("")
                        && mEtTelNumber.getText().toString().matches("^.{6,}$")) {
                    phoneOk = true;
                    checkField();
                } else {
                    phoneOk = false;
                    checkField();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Botón continuar
        btnContinue = findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(v -> {
            try{

                logEvents("tla_contact_info_continue");

                // Dashes are removed so validatePhone sees digits only; for example, "4321-5678"
                // becomes "43215678".
                String codArea = mEtCodArea.getText().toString().replace("-", "");
                String telNumber = mEtTelNumber.getText().toString().replace("-", "");

                telNumberWithoutFormmat = mEtTelNumber.getText().toString();

                // On success, error styling left from an earlier failed tap is cleared before the
                // request starts. On failure, both fields get the error background, the message
                // shows, and no request is sent.
                if (validatePhone(codArea, telNumber)){
                    wrongPhone.setVisibility(View.INVISIBLE);

                    mEtCodArea.setBackground(getDrawable(R.drawable.edittext_one_line));
                    mEtTelNumber.setBackground(getDrawable(R.drawable.edittext_one_line));

                    requestPhone(codArea, telNumber);
                }
                else {

                    mEtCodArea.setBackground(getDrawable(R.drawable.edittext_one_line_error));
                    mEtTelNumber.setBackground(getDrawable(R.drawable.edittext_one_line_error));
                    wrongPhone.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception e)
            {
                logEvents("tla_contact_info_unexpected_error");
                showGenericError(e);
            }
        });

        checkField();
    }

    /**
     * Runs once the server accepts the number. The super call stores the area code and number in
     * TlaManager before the next screen opens. ACTIVITY_PARAM_TEL_NUMBER carries the number
     * returned by the server, not the typed one.
     */
    @Override
    protected void onPhoneIsValid(String id, String codArea, String telNumber, String phone){
        try {
            super.onPhoneIsValid(id, codArea, telNumber, phone);

            String phoneAttr = ((String)currentUser.getAttr(String.valueOf(Constants.ATTR.PHONE)));

            Intent intent = new Intent(this, TlaPetitionCodeActivity.class);
            intent.putExtra("ACTIVITY_PARAM_ID", id);
            intent.putExtra("ACTIVITY_PARAM_COD_NUMBER", codArea);
            intent.putExtra("ACTIVITY_PARAM_TEL_NUMBER", phone);
            intent.putExtra("ACTIVITY_PARAM_TEL_NUMBER_REAL", telNumberWithoutFormmat);
            startActivity(intent);
        }
        catch (Exception e){
            showGenericError(e);
        }
    }

    /**
     * Enables the button with the blue card colour only when both fields pass; otherwise it
     * disables the button and turns it grey.
     */
    public void checkField() {
        if (phoneOk && codOk) {
            btnContinue.setEnabled(true);
            btnContinue.setCardBackgroundColor(ContextCompat.getColor(this,R.color.blueLA));
        } else {
            btnContinue.setEnabled(false);
            btnContinue.setCardBackgroundColor(ContextCompat.getColor(this,R.color.mediumGrayLA));
        }
    }

    /**
     * Back asks for confirmation to leave the flow instead of just closing this screen.
     */
    @Override
    public void onBackPressed() {
        exitTlaWithConfirmation();
    }
}
