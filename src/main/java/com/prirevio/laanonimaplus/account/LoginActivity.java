/*
 * Runs the login screen, which shows either an info container or the credential fields depending
 * on showPreLogin, as applied by renderLoginView. Text watchers on the DNI and password fields
 * keep two flags, and checkFields uses them to enable the submit card only when both fields have
 * text. Submitting sends an AuthBody through loader.login. Success stores the user session and
 * preferences, then fromStartActivity picks the next screen from a push extra or a stored deep
 * link. Failure goes to loginFailed, which chooses an activation flow, inline field errors or a
 * dialog, and onResume clears fields and error marks on every return.
 */
package com.prirevio.laanonimaplus.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prirevio.common.DebugTools;
import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.alert.AlertActivity;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.myPurchases.MyPurchasesActivity;
import com.prirevio.laanonimaplus.savings.SavingsActivity;
import com.prirevio.laanonimaplus.survey.SurveyHolderActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.ActivityGestionOnline;
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla.InsuranceActivity;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.NewDialogManager;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.models.Atributes;
import com.prirevio.ubika.network.models.AuthBody;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.User;

public class LoginActivity extends BaseActivity {
    private EditText etPassword, etDni;
    /**
     * textDni and textPsw mirror whether each field currently has text and are read only by
     * checkFields. showPreLogin selects the layout in renderLoginView: false shows the info
     * container, true shows the login fields. Each navigation click sets it true before leaving,
     * so onResume brings the user back to the fields rather than the info container.
     */
    private boolean textDni, textPsw, showPreLogin = false;
    /**
     * ivLogin is the card that submits the credentials; buttonLogin only switches from the info
     * container to the fields.
     */
    private CardView ivLogin, buttonLogin, buttonRegister;
    private ConstraintLayout previewLogin, loginContent;
    private LinearLayout tvhelp, textView_UserOrPassword_Incorret, tvConfirmationEmail, toolTip;
    private TextView tvPasswordForgot, textNotHaveAccount, ivRegister;
    ImageView info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_newdesign);

        logEvents( "p_login" );

        // A caller can pass showPreview=true to open directly on the login fields; without the
        // extra, the default false keeps the info container.
        if (getIntent() != null)
            showPreLogin = getIntent().getBooleanExtra("showPreview", false);

        textPsw = false;
        textDni = false;
        buttonLogin = findViewById(R.id.loginButton);
        buttonRegister = findViewById(R.id.buttonRegister);
        previewLogin = findViewById(R.id.infoAppContainer);
        loginContent = findViewById(R.id.loginFieldsContainer);
        textNotHaveAccount = findViewById(R.id.textNotHaveAccount);
        etDni = findViewById(R.id.etDni);
        info = findViewById(R.id.infoLogin);
        toolTip = findViewById(R.id.tool_tip_image);


        // The info icon and the tooltip toggle the same view, so the tooltip can be closed by
        // tapping either one.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(toolTip.getVisibility() == View.VISIBLE)
                    toolTip.setVisibility(View.GONE);
                else
                    toolTip.setVisibility(View.VISIBLE);
            }
        });

        toolTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(toolTip.getVisibility() == View.VISIBLE)
                    toolTip.setVisibility(View.GONE);
                else
                    toolTip.setVisibility(View.VISIBLE);
            }
        });

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before rendering so that renderLoginView hides the info
                // container and shows the fields.
                showPreLogin = true;
                logEvents( "p_login_already_plus_user_click" );
                renderLoginView();
            }
        });

        buttonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before leaving so that, on return, onResume renders the login fields rather
                // than the info container.
                showPreLogin = true;
                logEvents("p_login_want_to_register");
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });

        etDni.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty content, whitespace included, counts as filled. Both branches call
                // checkFields so the submit card follows every edit, including deleting the text
                // back to empty.
                if (!etDni.getText().toString().equals("") && etDni.getText().toString() != null) {
                    textDni = true;
                    checkFields();
                } else {
                    textDni = false;
                    checkFields();
                }
            }
        });

        etPassword = findViewById(R.id.etPassword);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the DNI watcher; the card is enabled only when this flag and
                // textDni are both true.
                if (!etPassword.getText().toString().equals("") && etPassword.getText().toString() != null) {
                    textPsw = true;
                    checkFields();
                } else {
                    textPsw = false;
                    checkFields();
                }
            }
        });

        textView_UserOrPassword_Incorret = findViewById(R.id.textView_UserPassword_Wrong);

        // ivLogin must be looked up before the developer prefill below, because setText fires the
        // watchers and checkFields dereferences ivLogin.
        ivLogin = findViewById(R.id.ivLogin);
        if(DebugTools.isDeveloperMode(this)){
            etDni.setText("12345678");
            etPassword.setText("PASSWORD_PLACEHOLDER");
        }
        // The card starts disabled and grey; checkFields turns it blue and enabled once both
        // fields hold text.
        ivLogin.setEnabled(false);
        ivLogin.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA));

        ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.hideKeyboard( LoginActivity.this );
                // Clears the marking left by a previous failed attempt, restoring the normal
                // backgrounds that loginFailed replaced with error ones.
                if (textView_UserOrPassword_Incorret.getVisibility() == View.VISIBLE) {
                    textView_UserOrPassword_Incorret.setVisibility(View.INVISIBLE);
                    etDni.setBackground(getDrawable(R.drawable.edittext_one_line));
                    etPassword.setBackground(getDrawable(R.drawable.edittext_one_line));
                }
                String dni = etDni.getText().toString();
                String password = etPassword.getText().toString();

                // Checked again here besides the card's enabled state; empty input shows a dialog
                // and no request is sent.
                if (!dni.isEmpty() && !password.isEmpty()) {
                    callLoginService(dni, password);
                } else {
                    new NewDialogManager(LoginActivity.this,getResources().getString(R.string.empty_fields_title),
                            getResources().getString(R.string.empty_fields_desc),getResources().getDrawable(R.drawable.exclamation_circle),
                            null);
                }
            }
        });

        ivRegister = findViewById(R.id.ivRegister);
        // A register link inside the field view; it has the same effect as buttonRegister but logs
        // its own analytics event.
        ivRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreLogin = true;
                logEvents( "p_login_registrate_click" );
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });



        tvPasswordForgot = findViewById(R.id.tvPasswordForgot);
        tvPasswordForgot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Like the other links, it sets showPreLogin before leaving so the fields are
                // shown on return.
                showPreLogin = true;
                logEvents( "p_login_olvide_mi_contrasenia_click" );
                Intent forgotPasswordIntent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(forgotPasswordIntent);
            }
        });

        tvConfirmationEmail = findViewById(R.id.tvConfirmationEmail);
        tvConfirmationEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreLogin = true;
                logEvents( "p_login_reenviar_correo_click" );
                Intent LoginActivationMailIntent = new Intent(LoginActivity.this, ActivityLoginActivationMail.class);
                startActivity(LoginActivationMailIntent);
            }
        });

        tvhelp = findViewById(R.id.tvHelp);
        tvhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreLogin = true;
                logEvents( "p_login_chatbot_click" );
                Intent call = new Intent(LoginActivity.this, ChatBotActivity.class);
                // Opens the chatbot with chatBotLoggedIn=false, unlike the post-login routes,
                // which pass true.
                call.putExtra("chatBotLoggedIn", false);
                startActivity(call);
            }
        });

        // The initial layout comes from the showPreview extra read above.
        renderLoginView();

    }

    /**
     * Shows exactly one of the two containers; the no-account text and the register link are
     * visible only together with the login fields.
     */
    private void renderLoginView() {
        if (!showPreLogin) {
            previewLogin.setVisibility(View.VISIBLE);
            loginContent.setVisibility(View.GONE);
            textNotHaveAccount.setVisibility(View.GONE);
            ivRegister.setVisibility(View.GONE);
        } else {
            previewLogin.setVisibility(View.GONE);
            loginContent.setVisibility(View.VISIBLE);
            textNotHaveAccount.setVisibility(View.VISIBLE);
            ivRegister.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows progress, then sends the typed DNI and password together with the fixed values "1" and
     * "37" and the DEVICE_ID preference. Each callback hides progress and logs its event before
     * delegating. Any exception thrown while handling the result is handed to showGenericError
     * instead of escaping the callback.
     */
    private void callLoginService(final String dni, String password){
        showProgress();

        final AuthBody auth =
                new AuthBody("1", "37",
                        dni,
                        password,
                        prefs.getStringPref("DEVICE_ID")
                );

        loader.login(auth, new UbikaResponseData<User>() {
            @Override
            public void onResponse(User loginResponse) {
                hideProgress();
                logEvents( "p_ingreso_s_login_ok" );
                try {
                    // dni is passed along because loginResponse stores the typed value in the
                    // session.
                    loginResponse(loginResponse, dni);
                } catch (Exception e) {
                    showGenericError( e );
                }
            }

            @Override
            public void onFail(BaseResponse errorResponse) {
                hideProgress();
                logEvents( "p_ingreso_s_login_fail" );
                try {
                    loginFailed(errorResponse);
                } catch (Exception e) {
                    showGenericError( e );
                }
            }
        });
    }

    /**
     * Adds the typed DNI as an attribute before saving, so the stored session carries it. Province
     * and locality are copied to selectedProv and selectedCity only when both are present; if
     * either is missing, neither preference is written. The Crashlytics user id and the first-time
     * flag are set before routing, because fromStartActivity may finish this activity.
     */
    private void loginResponse(User loginResponse, String dni) {
        loginResponse.getAtributes().add(
                new Atributes(Constants.ATTR.DNI.getValue(), dni)
        );
        prefs.setUserSession(loginResponse);
        prefs.setFalseTutorialMultiplesCupones();

        if (prefs.getUserSession().getAttr(Constants.ATTR.PROV.getValue()) != null
            && prefs.getUserSession().getAttr(Constants.ATTR.LOC.getValue()) != null ) {
            prefs.setStringPref(
                    "selectedProv",
                    prefs.getUserSession().getAttr(Constants.ATTR.PROV.getValue()).toString()
            );
            prefs.setStringPref(
                    "selectedCity",
                    prefs.getUserSession().getAttr(Constants.ATTR.LOC.getValue()).toString()
            );
        }

        FirebaseCrashlytics.getInstance().setUserId( loginResponse.getId() );
        checkInAppMessaging();
        fromStartActivity();
    }

    /**
     * Chooses where to go after login. A non-null push extra wins and is matched against fixed
     * keys; otherwise, when getFromStartApp is true, the stored deep link is matched; otherwise
     * Home opens. A push extra equal to "" matches nothing, so no screen starts and this activity
     * stays open.
     */
    private void fromStartActivity() {
        boolean fromBack = prefs.getFromStartApp();
        try {
            if (getIntent().getStringExtra("push") != null) {
                if (!getIntent().getStringExtra("push").equals("")) {
                    switch (getIntent().getStringExtra("push")) {
                        case "catalogo":
                            Intent catalog = goToCatalog();
                            catalog.putExtra("fromPush", true);
                            startActivity(catalog);
                            finish();
                            break;
                        case "alerts":
                            Intent alert = new Intent(this, AlertActivity.class);
                            alert.putExtra("fromPush", true);
                            startActivity(alert);
                            finish();
                            break;
                        case "sorteos":
                            // Delegates to loadAutoLoginEasyPromos and, like the onb case, calls
                            // no finish() here.
                            loadAutoLoginEasyPromos(true);
                            break;
                        case "seguros":
                            Intent insurance = new Intent(this, InsuranceActivity.class);
                            insurance.putExtra("fromPush", true);
                            startActivity(insurance);
                            finish();
                            break;
                        case "mis_ahorros":
                            Intent savings = new Intent(this, SavingsActivity.class);
                            savings.putExtra("fromPush", true);
                            startActivity(savings);
                            finish();
                            break;
                        case "compras":
                            Intent myPurchases = new Intent(this, MyPurchasesActivity.class);
                            myPurchases.putExtra("fromPush", true);
                            startActivity(myPurchases);
                            finish();
                            break;
                        case "asistente":
                            // Starts Home with CLEAR_TOP and ChatBot on top of it, so going back
                            // from the chatbot lands on Home; this branch does not call finish().
                            startActivities(
                                    new Intent[]{
                                            new Intent(this, HomeNavigationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                                            new Intent(LoginActivity.this, ChatBotActivity.class).putExtra("chatBotLoggedIn", true)
                                    }
                            );
                            break;
                        case "onb":
                            runTla();
                            break;
                        // Any other non-empty key opens Home with screen=home.
                        default:
                            Intent home = new Intent(this, HomeNavigationActivity.class);
                            home.putExtra("screen", "home");
                            startActivity(home);
                            finish();
                            break;
                    }
                }
            } else {
                if (fromBack){
                    // Deep links are compared without their scheme
                    String dl = prefs.getFromDeepLink().replaceAll("^(https?://)?", "");
                    if (dl.equals( prefs.getConfig(Constants.CONFIGURATION.DEEPLINK_ASISTENTE_VIRTUAL) )) {
                        startActivities(
                                new Intent[]{
                                        new Intent(this, HomeNavigationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                                        new Intent(LoginActivity.this, ChatBotActivity.class).putExtra("chatBotLoggedIn", true)
                                }
                        );
                        finish();
                    } else if (dl.equals(getResources().getString(R.string.deep_link_firebase_path) + "/mis_compras")
                            || dl.equals("plus.shop.example/#/misCompras")) {
                        // Home is placed under MyPurchases so that going back from purchases
                        // returns to Home.
                        startActivities(
                                new Intent[]{
                                        new Intent(this, HomeNavigationActivity.class),
                                        new Intent(this, MyPurchasesActivity.class)
                                }
                        );
                        finish();

                    } else if (dl.equals(getResources().getString(R.string.deep_link_firebase_path) + "/prestamos")) {
                        // NEW_TASK together with CLEAR_TASK makes the loans screen the root of a
                        // fresh task and clears the current one; it also passes tlaLoansDl=true.
                        startActivity(new Intent(this, TLAHomeActivity.class).putExtra("tlaLoansDl", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    } else {
                        switch (dl.replaceAll("^(https?://)?", "")) {
                            case "www.shop.example/catalogos":
                                Intent catalog = goToCatalog();
                                catalog.putExtra("fromPush", true);
                                startActivity(catalog);
                                finish();
                                break;
                            case "www.shop.example/nuestra-tarjeta":
                                startActivity(new Intent(this, TLAHomeActivity.class).putExtra("tlaLoansDl", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                                break;
                            case "www.shop.example/segurosyasistencias/":
                                Intent insurance = new Intent(this, InsuranceActivity.class);
                                insurance.putExtra("fromPush", true);
                                startActivity(insurance);
                                finish();
                                break;
                            case "promoplus.shop.example/":
                                loadAutoLoginEasyPromos(true);
                                break;
                            case "secure.card-shop.example/GestionOnline/inicio-sesion":
                                Intent gestion = new Intent(this, ActivityGestionOnline.class);
                                gestion.putExtra("fromPush", true);
                                startActivity(gestion);
                                finish();
                                break;
                            case "www.shop.example/quieromitarjeta/":
                                runTla();
                                break;
                            case "es.research.net/r/AppLA_":
                                // The survey screen gets its title from string resources and its
                                // survey code from the Survey_Code_App configuration value.
                                startActivity(new Intent(this, SurveyHolderActivity.class)
                                        .putExtra("seguro", getString(R.string.title_la_survey))
                                        .putExtra("surveyCode", prefs.getConfig(Constants.CONFIGURATION.Survey_Code_App)));
                                finish();
                                break;
                            case "plus.shop.example/#/misCompras":
                                startActivities(
                                        new Intent[]{
                                                new Intent(this, HomeNavigationActivity.class),
                                                new Intent(this, MyPurchasesActivity.class)
                                        }
                                );
                                finish();
                                break;
                            // Any unrecognised link still leaves the login screen by opening Home.
                            default:
                                startActivity(new Intent(this, HomeNavigationActivity.class));
                                finish();
                                break;
                        }
                    }
                } else {
                    // With no push extra and the stored deep-link flag false, this opens plain
                    // Home; the push extra copied here is null on this path.
                    Intent home = new Intent(this, HomeNavigationActivity.class);
                    home.putExtra("push", getIntent().getStringExtra("push"));
                    startActivity(home);
                    finish();
                }
            }
        } catch (Exception ex){
            // A failure anywhere in routing is shown through showGenericError and leaves this
            // activity open.
            showGenericError( ex );
        }
    }

    /**
     * There are three outcomes. Code ERR_LOGIN with description "Usuario no activado" starts the
     * activation-mail flow; any other ERR_LOGIN description marks both fields and shows the
     * wrong-credentials text; a null response or any other code shows the error dialog. The
     * constant-first equals calls keep a null code or description from throwing, and the
     * description must match exactly, so a differently worded message takes the inline error
     * branch.
     */
    private void loginFailed(BaseResponse errorResponse) {
        boolean showLoginDialog = false;

        if (errorResponse != null && "ERR_LOGIN".equals( errorResponse.getErrorCode() )){
            if ("Usuario no activado".equals( errorResponse.getErrorDescription() )) {
                logEvents("p_login_inicio_fail_usuario_no_activado");
                new LoginActivationMailManager(this)
                        .startActivationWithMessage();
            }
            else {
                textView_UserOrPassword_Incorret.setVisibility(View.VISIBLE);
                etDni.setBackground(getDrawable(R.drawable.edittext_one_line_error));
                etPassword.setBackground(getDrawable(R.drawable.edittext_one_line_error));
            }
        }
        else showLoginDialog = true;

        if (showLoginDialog)
            new NewDialogManager(
                this, getResources().getString(R.string.dialog_error_title), getString(R.string.dialog_login_text_error),
                getResources().getDrawable(R.drawable.icon_email),
                null
            );
    }

    private void checkInAppMessaging() {
        // A stored "No Mostrar" is kept; any other value, empty included, is replaced with
        // "Mostrar".
        if (!prefs.getFirstTimeLog().equals("No Mostrar") || prefs.getFirstTimeLog().isEmpty()) {
            prefs.setFirstTimeLog("Mostrar");
        }
    }

    /**
     * The card is enabled and blue only when both flags are true; otherwise it is disabled and
     * grey, for example right after one field is cleared.
     */
    public void checkFields() {
        if (textDni && textPsw) {
            ivLogin.setEnabled(true);
            ivLogin.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blueLA));
        } else {
            ivLogin.setEnabled(false);
            ivLogin.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA));
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this screen. Clearing the fields fires both
        // watchers, which reset textDni and textPsw and disable the card, so typed credentials
        // never survive a trip to another screen. The error text and field backgrounds are reset
        // as well.
        super.onResume();
        renderLoginView();
        etDni.setText("");
        etPassword.setText("");
        textView_UserOrPassword_Incorret.setVisibility(View.INVISIBLE);
        etDni.setBackground(getDrawable(R.drawable.edittext_one_line));
        etPassword.setBackground(getDrawable(R.drawable.edittext_one_line));
    }
}
