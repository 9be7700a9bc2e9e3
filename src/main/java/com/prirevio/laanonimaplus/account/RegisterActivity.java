/*
 * Registration screen: a text watcher checks each of the five input fields against a pattern on
 * every edit, sets that field's flag, shows or hides its error row and then calls checkFields,
 * which enables the register card only when every flag is true and every field is non-empty. A
 * click on the card capitalizes the names and hands all the values to callRegisterService. That
 * method builds the attribute list and AuthBody and sends them through loader.register. On success
 * a dialog shows the masked e-mail and closes the screen; on failure registerFailed picks a
 * follow-up by error code. The fields are cleared on every onResume and after every server reply.
 */
package com.prirevio.laanonimaplus.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.account.adapter.RegisterAdapter;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.NewDialogManager;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.models.Atributes;
import com.prirevio.ubika.network.models.AuthBody;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.User;

import java.util.ArrayList;
import java.util.Arrays;

public class RegisterActivity extends BaseActivity{
    AutoCompleteTextView etEmail;
    EditText etFirstName, etLastName, etDNI;
    TextInputEditText etPassword;
    CardView btRegister;
    TextView tvPlus,terms,privacity,tvConfirmationEmail,tvhelp;
    Dialog dialogRegister;

    //values Ok boolean
    private boolean DNIOk;
    /**
     * Only the matching field's watcher writes each flag. A flag becomes true after a non-empty
     * value matches its pattern, and false when the value is empty or fails the pattern. All five
     * start false, so the register card stays disabled until every field has been edited into a
     * valid state.
     */
    private boolean emailOk;
    private boolean firstNameOk;
    private boolean lastNameOk;
    private boolean pswOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new_design);

        logEvents("p_registro");

        initToolBarRegister();

        etFirstName = (EditText) findViewById(R.id.etFirstName);
        etLastName = (EditText) findViewById(R.id.etLastName);
        etDNI = (EditText) findViewById(R.id.etDniRegister);
        etEmail = (AutoCompleteTextView) findViewById(R.id.etEmail);

        // The e-mail field autocompletes from the domain strings in the domains array resource,
        // through RegisterAdapter.
        ArrayList<String> theList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.domains)));
        RegisterAdapter domainsAdapter = new RegisterAdapter
                (this, android.R.layout.simple_list_item_1,theList);
        etEmail.setAdapter(domainsAdapter);

        etPassword = (TextInputEditText) findViewById(R.id.etPassword);
        dialogRegister = new Dialog(getApplicationContext());

        terms = (TextView)findViewById(R.id.terms);
        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvents("p_registro_TyC_registro_click");
                Intent intent = new Intent(RegisterActivity.this, TermsActivity.class);
                // Both links open TermsActivity with the same origen extra. The privacy link also
                // adds a Privacity extra, and TermsActivity checks whether that extra is non-null
                // to change its toolbar title and the event it logs.
                intent.putExtra("origen", "register");
                startActivity(intent);
            }
        });

        privacity =(TextView)findViewById(R.id.privacity);
        privacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvents("p_registro_PyP_registro_click");
                Intent intent = new Intent(RegisterActivity.this, TermsActivity.class);
                intent.putExtra("origen", "register");
                intent.putExtra("Privacity","politicas_de_privacidad");
                startActivity(intent);
            }
        });

        // return to the previous screen
        tvPlus = (TextView) findViewById(R.id.tvPlus);
        tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvents("p_registro_ingresar_click");
                finish();
            }
        });


        // field validation watchers
        etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // The pattern accepts one or more words of at least two letters each, counting
                // accented vowels and ñ. The words are separated by single whitespace characters,
                // and one trailing whitespace is allowed. For example, "Ana María" and "Ana "
                // pass, while "A", "Ana  María" (double space) and "Ana3" fail. An empty field
                // hides the error but still sets the flag false, so the button stays disabled
                // without showing a message.
                LinearLayout llErrorFirstName = (LinearLayout) findViewById(R.id.textView_InvalidName);
                    if(!etFirstName.getText().toString().isEmpty()) {
                        if (!etFirstName.getText().toString().matches("^[a-záéíóúñA-ZÁÉÍÓÚÑ]{2,}([\\s][a-záéíóúñA-ZÁÉÍÓÚÑ]{2,})*[\\s]?$")) {
                            llErrorFirstName.setVisibility(View.VISIBLE);
                            etFirstName.setBackground(getDrawable(R.drawable.edittext_one_line_error));
                            firstNameOk = false;
                            checkFields();
                        }else{
                            llErrorFirstName.setVisibility(View.GONE);
                            etFirstName.setBackground(getDrawable(R.drawable.edittext_one_line));
                            firstNameOk = true;
                            checkFields();
                        }
                    }else{
                        llErrorFirstName.setVisibility(View.GONE);
                        etFirstName.setBackground(getDrawable(R.drawable.edittext_one_line));
                        firstNameOk = false;
                        checkFields();
                    }
            }
        });

        etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                LinearLayout llError = (LinearLayout) findViewById(R.id.textView_InvalidLastName);
                    if(!etLastName.getText().toString().isEmpty()) {
                        // The same name pattern and empty-field handling as the first-name
                        // watcher, applied to the last name.
                        if (!etLastName.getText().toString().matches("^[a-záéíóúñA-ZÁÉÍÓÚÑ]{2,}([\\s][a-záéíóúñA-ZÁÉÍÓÚÑ]{2,})*[\\s]?$")) {
                            llError.setVisibility(View.VISIBLE);
                            etLastName.setBackground(getDrawable(R.drawable.edittext_one_line_error));
                            lastNameOk = false;
                            checkFields();
                        }else{
                            llError.setVisibility(View.GONE);
                            etLastName.setBackground(getDrawable(R.drawable.edittext_one_line));
                            lastNameOk = true;
                            checkFields();
                        }
                    }else{
                        llError.setVisibility(View.GONE);
                        etLastName.setBackground(getDrawable(R.drawable.edittext_one_line));
                        lastNameOk = false;
                        checkFields();
                    }
            }
        });

        etDNI.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                LinearLayout llError = (LinearLayout) findViewById(R.id.textView_InvalidDNI);
                if(!etDNI.getText().toString().isEmpty()) {
                    // A DNI must be 7 or 8 digits with no leading zero: one digit from 1 to 9,
                    // then 6 or 7 more digits. For example, "12345678" and "1234567" pass, while
                    // "01234567", "123456" and "12.345.678" fail.
                    if (!etDNI.getText().toString().matches("^[1-9]{1}[0-9]{6,7}$")) {
                        etDNI.setBackground(getDrawable(R.drawable.edittext_one_line_error));
                        llError.setVisibility(View.VISIBLE);
                        DNIOk = false;
                        checkFields();
                    } else {
                        etDNI.setBackground(getDrawable(R.drawable.edittext_one_line));
                        llError.setVisibility(View.GONE);
                        DNIOk = true;
                        checkFields();
                    }
                }else{
                    etDNI.setBackground(getDrawable(R.drawable.edittext_one_line));
                    llError.setVisibility(View.GONE);
                    DNIOk = false;
                    checkFields();
                }
            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                LinearLayout llError = (LinearLayout) findViewById(R.id.textView_InvalidEmail);
                if(!etEmail.getText().toString().isEmpty()) {
                    if (!etEmail.getText().toString().matches("^[a-zA-Z0-9_\\.\\+-]{3,}@[a-z]+\\.[a-z]{2,4}(\\.[a-z]{2,4})*$")) {
                        llError.setVisibility(View.VISIBLE);
                        etEmail.setBackground(getDrawable(R.drawable.edittext_one_line_error));
                        emailOk = false;
                        checkFields();
                    } else {
                        emailOk = true;
                        etEmail.setBackground(getDrawable(R.drawable.edittext_one_line));
                        llError.setVisibility(View.GONE);
                        checkFields();
                    }
                }else{
                    etEmail.setBackground(getDrawable(R.drawable.edittext_one_line));
                    llError.setVisibility(View.GONE);
                    emailOk = false;
                    checkFields();
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                LinearLayout llError = (LinearLayout) findViewById(R.id.wrongPsw);
                if(!etPassword.getText().toString().isEmpty()) {
                    // Any three or more characters on one line pass, so "ab" shows the error and
                    // "abc" does not.
                    if (!etPassword.getText().toString().matches("^.{3,}$")) {
                        llError.setVisibility(View.VISIBLE);
                        etPassword.setBackground(getDrawable(R.drawable.edittext_one_line_error));
                        pswOk = false;
                        checkFields();
                    }else{
                        etPassword.setBackground(getDrawable(R.drawable.edittext_one_line));
                        pswOk = true;
                        llError.setVisibility(View.GONE);
                        checkFields();
                    }
                }else{
                    etPassword.setBackground(getDrawable(R.drawable.edittext_one_line));
                    llError.setVisibility(View.GONE);
                    pswOk = false;
                    checkFields();
                }
            }
        });

        // The card starts disabled and gray; only checkFields turns it blue and clickable.
        btRegister = (CardView) findViewById(R.id.cvRegister);
        btRegister.setEnabled(false);
        btRegister.setCardBackgroundColor(ContextCompat.getColor(RegisterActivity.this,R.color.mediumGrayLA));
        btRegister.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideKeyboard(RegisterActivity.this);
                String dni = "";
                String name = "";
                String email = "";
                String lastName = "";

                String password = "";
                // The whole name is lower-cased and then only its first character is upper-cased,
                // so "jUAN cARLOS" is sent as "Juan carlos". The empty check keeps substring from
                // failing on an empty string.
                if (!etFirstName.getText().toString().isEmpty()) {
                    String firstName = etFirstName.getText().toString().toLowerCase();
                    name = firstName.substring(0, 1).toUpperCase() + firstName.substring(1);
                }
                if (!etLastName.getText().toString().isEmpty()) {
                    String fLastName = etLastName.getText().toString().toLowerCase();
                    lastName = fLastName.substring(0, 1).toUpperCase() + fLastName.substring(1);
                }

                // The DNI, e-mail and password are sent exactly as typed, without trimming or case
                // changes.
                dni = etDNI.getText().toString();

                email = etEmail.getText().toString();

                password = etPassword.getText().toString();

                callRegisterService(name, lastName, dni, email, password);
            }
        });
    }

    /**
     * Shows the progress indicator and then makes one asynchronous register call. Each callback
     * hides the progress indicator and logs a success or failure event before it does anything
     * else.
     */
    private void callRegisterService(String name,String lastName,String dni,String email,String psw) {
        showProgress();

        ArrayList<Atributes> atributes = new ArrayList<>();
        atributes.add(new Atributes(Constants.ATTR.FIRSTNAME.getValue(), name));
        atributes.add(new Atributes(Constants.ATTR.LASTNAME.getValue(), lastName));
        atributes.add(new Atributes(Constants.ATTR.DNI.getValue(), dni));
        atributes.add(new Atributes(Constants.ATTR.EMAIL.getValue(), email));

        // The DNI is passed as the account identifier together with the password and the DEVICE_ID
        // preference. The two leading string arguments are fixed values passed as they stand.
        AuthBody body = new AuthBody("1", "37",dni, psw, prefs.getStringPref("DEVICE_ID"), atributes);

        loader.register(body, new UbikaResponseData<User>() {
            @Override
            public void onResponse(User results) {
                try {
                    hideProgress();
                    logEvents("p_registro_s_register_ok");
                    cleanEditTexts();
                    NewDialogManager newDial = new NewDialogManager(RegisterActivity.this);
                    // mask the local part of the e-mail, keeping its first character
                    String emailMaskSpace = email.replaceAll("(?<=.{1}).(?=.*@)", "*");
                    newDial.correctRegisterDialog(emailMaskSpace, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            newDial.dismiss();
                            finish();
                        }
                    });
                } catch (Exception e) {
                    cleanEditTexts();
                    showGenericError(e);
                }
            }

            @Override
            public void onFail(BaseResponse results) {
                try {
                    hideProgress();
                    logEvents("p_registro_s_register_fail");
                    registerFailed(results);
                } catch (Exception e) {
                    cleanEditTexts();
                    showGenericError(e);
                }
            }
        });

    }

    /**
     * Always clears the fields first. ERR_NOT_ACTIVATED_USER starts the activation-mail flow, and
     * ERR_REGISTER shows a dialog whose button opens the chatbot. A null result or any other error
     * code only clears the fields and shows nothing further.
     */
    private void registerFailed(BaseResponse result) {
        cleanEditTexts();
        if (result != null) {
            if ("ERR_NOT_ACTIVATED_USER".equals(result.getErrorCode())) {
                logEvents("p_registro_dni_registrado_no_activo");
                new RegisterActivationMailManager(this).startActivationWithMessage();
            }
            else if ("ERR_REGISTER".equals(result.getErrorCode())) {
                logEvents("p_registro_dni_registrado_activo");
                new NewDialogManager(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logEvents("click_chatbot_popUp_register");
                        startActivity(new Intent(RegisterActivity.this, ChatBotActivity.class));
                    }
                });
            }
        }
    }

    /**
     * Every field watcher calls this after changing its flag, so the button state follows the
     * latest edit. The button is enabled only when all five flags are true and all five fields are
     * non-empty; otherwise it is disabled and gray.
     */
    public void checkFields (){
        if(firstNameOk && lastNameOk && DNIOk && emailOk && pswOk && !etPassword.getText().toString().isEmpty() && !etFirstName.getText().toString().isEmpty() && !etLastName.getText().toString().isEmpty() && !etDNI.getText().toString().isEmpty() && !etEmail.getText().toString().isEmpty()){
            btRegister.setEnabled(true);
            btRegister.setCardBackgroundColor(ContextCompat.getColor(RegisterActivity.this,R.color.blueLA));
        }else{
            btRegister.setEnabled(false);
            btRegister.setCardBackgroundColor(ContextCompat.getColor(RegisterActivity.this,R.color.mediumGrayLA));
        }
    }

    /**
     * Wires the toolbar: the help row opens the chatbot in logged-out mode, and the back icon
     * behaves like the system back action. onCreate calls this before it looks up the input
     * fields.
     */
    public void initToolBarRegister(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.tbRegister);
        setSupportActionBar(toolbar);
        LinearLayout linearHelp = (LinearLayout) findViewById(R.id.linearHelp);
        linearHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvents("p_registro_chatbot_click");
                Intent intent = new Intent(RegisterActivity.this, ChatBotActivity.class);
                intent.putExtra("chatBotLoggedIn",false);
                startActivity(intent);
            }
        });

        ImageView ivBackActivity =(ImageView) toolbar.findViewById(R.id.ivBackActivity);
        ivBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Each setText("") triggers that field's watcher, which runs the empty-value branch. That
     * branch sets the flag false, hides the error row and calls checkFields, so clearing the
     * fields also disables the register button.
     */
    public void cleanEditTexts(){
        etFirstName.setText("");
        etLastName.setText("");
        etDNI.setText("");
        etEmail.setText("");
        etPassword.setText("");
    }

    /**
     * The fields are cleared whenever the screen comes back to the foreground, including on return
     * from TermsActivity or the chatbot, so any input typed before leaving is lost.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cleanEditTexts();
    }
}
