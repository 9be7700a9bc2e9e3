/*
 * Asks for a 4-digit SMS code, enabling continue only once four digits remain after dashes are
 * stripped, and validates the code through the NerdLoader API using mId and the entered token. A
 * valid code calls nextActivity; an invalid code, an unsuccessful response or a transport failure
 * marks the boxes red and shows the hint. The phone values come in as intent extras, or through
 * onPhoneIsValid, which replaces them and runs init again. nextActivity starts the save-post-phone
 * use case, whose result is only logged, then opens the DNI scan step without waiting.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.network.data.repository.Result;
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostPhoneRequest;
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse;
import com.prirevio.laanonimaplus.network.useCases.SavePostPhoneUseCase;
import com.prirevio.laanonimaplus.tla.nerd.models.IdResponse;
import com.prirevio.laanonimaplus.tla.nerd.network.NerdLoader;
import com.prirevio.laanonimaplus.tla.tla.views.TokenLayout;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.CrashlitycsLogger;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.models.Atributes;
import com.prirevio.ubika.network.models.AuthBody;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TlaPetitionCodeActivity extends TlaPhoneActivity {
    /**
     * Used in nextActivity to record save-post-phone errors without interrupting navigation.
     */
    CrashlitycsLogger log = new CrashlitycsLogger();
    private TokenLayout mTlSmsCode;
    private LinearLayout mTvInvalidHint;
    private CardView btnContinue;
    /**
     * mTelNumber is shown on screen, codNumber and realnumber go into SavePostPhoneRequest, and
     * mId identifies the code being validated.
     */
    private String mTelNumber;
    private String codNumber;
    private String realnumber;
    private String mId;

    /**
     * Intent extra keys for the four values read in onCreate.
     */
    public final static String ACTIVITY_PARAM_TEL_NUMBER = "ACTIVITY_PARAM_TEL_NUMBER";
    public final static String ACTIVITY_PARAM_COD_NUMBER = "ACTIVITY_PARAM_COD_NUMBER";
    public final static String ACTIVITY_PARAM_TEL_NUMBER_REAL = "ACTIVITY_PARAM_TEL_NUMBER_REAL";
    public final static String ACTIVITY_PARAM_ID = "ACTIVITY_PARAM_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_petition_code_new_design);

        // Missing extras simply leave the fields null; an exception while reading them or during
        // init shows the generic error.
        try {
            mTelNumber = getIntent().getStringExtra(ACTIVITY_PARAM_TEL_NUMBER);
            codNumber = getIntent().getStringExtra(ACTIVITY_PARAM_COD_NUMBER);
            mId = getIntent().getStringExtra(ACTIVITY_PARAM_ID);
            realnumber = getIntent().getStringExtra(ACTIVITY_PARAM_TEL_NUMBER_REAL);
            init();
        } catch (Exception e) {
            showGenericError(e);
        }
    }

    private void init() {
        backTBSetUp();

        TextView tvNumber = findViewById(R.id.tla_petition_code_number);
        tvNumber.setText(mTelNumber);

        mTlSmsCode = findViewById(R.id.tlSmsCode);
        // Four boxes are set up; the watcher is attached only to the fourth child (index 3), so
        // the continue button is re-evaluated when that box's text changes.
        mTlSmsCode.setLength(this, 4);
        changeTokenColorText();
        EditText last = (EditText) mTlSmsCode.getChildAt(3);
        last.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkToken();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTvInvalidHint = findViewById(R.id.tv_tla_petition_code_invalid_hint);
        // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift when an
        // invalid code reveals it.
        mTvInvalidHint.setVisibility(View.INVISIBLE);


        btnContinue = findViewById(R.id.btn_continue);
        // Continue starts disabled and grey until checkToken sees four digits.
        btnContinue.setEnabled(false);
        btnContinue.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA));

        btnContinue.setOnClickListener(v -> {

            try {
                logEvents("tla_request_code_continue");
                // Dashes are stripped before counting; for example "12-4" becomes "124", length 3,
                // so no request is sent.
                if (mTlSmsCode.getText().toString().replace("-", "").length() == 4) {
                    requestId();
                }
            } catch (Exception e) {
                logEvents("tla_request_code_unexpected_error");
                showGenericError(e);
            }

        });


        LinearLayout tvNoSms = findViewById(R.id.tv_no_sms);
        tvNoSms.setOnClickListener(v -> {

            try {
                logEvents("tla_request_code_need_help");
                // The no-SMS link just closes this screen and returns to the previous one.
                finish();
            } catch (Exception e) {
                logEvents("tla_request_code_unexpected_error");
                showGenericError(e);
            }

        });
    }

    private void checkToken() {

        String s = mTlSmsCode.getText().toString().replace("-", "");

        // Any length other than 4 disables and greys the button; exactly 4 enables it and turns it
        // blue.
        if (s == null || s.length() != 4) {
            btnContinue.setEnabled(false);
            btnContinue.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA));
        } else {
            btnContinue.setEnabled(true);
            btnContinue.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blueLA));
        }
    }

    private void requestId() {
        showProgress();

        // The token is sent as getText returns it; dash stripping is applied only in the length
        // checks.
        String token = mTlSmsCode.getText();
        Call call = NerdLoader.getInstance(this).getApi().id(mId, token);
        call.enqueue(new Callback<IdResponse>() {
            @Override
            public void onResponse(@NonNull Call<IdResponse> call, @NonNull Response<IdResponse> response) {
                try {
                    hideProgress();
                    // A non-2xx response or an empty body is reported as an invalid code, not as a
                    // generic error.
                    if (!response.isSuccessful() || response.body() == null) {
                        showInvalidCode();
                    } else {
                        if (response.body().getIsValid()) {
                            codeIsValid();
                        } else {
                            showInvalidCode();
                        }
                    }
                } catch (Exception e) {
                    showGenericError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<IdResponse> call, @NonNull Throwable t) {
                try {
                    hideProgress();
                    // A transport failure is also shown to the user as an invalid code.
                    showInvalidCode();
                } catch (Exception e) {
                    showGenericError(e);
                }
            }
        });
    }

    private void codeIsValid() {

        nextActivity();
    }

    /**
     * Reveals the hint and paints every box with the red background.
     */
    private void showInvalidCode() {
        mTvInvalidHint.setVisibility(View.VISIBLE);
        int childCount = mTlSmsCode.getChildCount();
        for (int j = 0; j < childCount; j++) {
            EditText editText = (EditText) mTlSmsCode.getChildAt(j);
            editText.setBackground(getResources().getDrawable(R.drawable.edittext_box_red));
        }
    }

    private void changeTokenColorText() {
        int childCount = mTlSmsCode.getChildCount();
        for (int j = 0; j < childCount; j++) {
            EditText editText = (EditText) mTlSmsCode.getChildAt(j);
            editText.setTextColor(getResources().getColor(R.color.blackLA));
        }
    }

    /**
     * Sends the phone as a user attribute, with the DNI as user name and the stored device id; on
     * success the returned phone is written into the cached user and the session is saved, and on
     * failure it continues with nextActivity.
     */
    private void callUpdateUserService() {
        List<Atributes> list = new ArrayList<>();
        list.add(new Atributes(Constants.ATTR.PHONE.getValue(), mTelNumber));
        String userName = (String) currentUser.getAttr(Constants.ATTR.DNI.getValue());
        AuthBody body = new AuthBody("1", "37", userName, prefs.getStringPref("DEVICE_ID"), list);
        showProgress();
        loader.update(body, new UbikaResponseData<User>() {
            @Override
            public void onResponse(User response) {
                hideProgress();
                try {
                    logEvents("p_miCuenta_s_updateUser_ok");
                    String phone = String.valueOf(response.getAttr(Constants.ATTR.PHONE.getValue()));
                    currentUser.setAttr(Constants.ATTR.PHONE.getValue(), phone);
                    prefs.setUserSession(currentUser);
                } catch (Exception e) {
                    showGenericError(e);
                }
            }

            @Override
            public void onFail(BaseResponse error) {
                hideProgress();
                try {
                    logEvents("p_miCuenta_s_updateUser_fail");
                    nextActivity();
                } catch (Exception e) {
                    showGenericError(e);
                }
            }
        });
    }

    private void nextActivity() {

        // Sets the hideProgressONB preference before the use case starts and the next screen
        // opens.
        prefs.setStringPref("hideProgressONB", "true");

        try {
            String attr = (String) currentUser.getAttr(Constants.ATTR.DNI.getValue());
            // The suspend use case is called from Java with a hand-written Continuation; it has an
            // empty coroutine context, and resumeWith receives the result, where only Result.Error
            // is logged.
            new SavePostPhoneUseCase(this.repository, new SavePostPhoneRequest(attr, codNumber, realnumber)).invoke(new Continuation<Result<? extends GetTlaStatusResponse>>() {
                @NonNull
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(@NonNull Object o) {
                    if (o instanceof Result.Error) {
                        log.logCrashException("Error in repository", "Fail charge in savePostPhone");
                    }
                }
            });
        } catch (Exception e) {
            log.logCrashException("Error in repository", e);
        }

        // Navigation runs right after invoke returns and does not depend on the save-post-phone
        // outcome.
        Intent nextActivity = new Intent(this, TlaOnboardingStep1DniScanActivity.class);
        startActivity(nextActivity);

    }

    @Override
    protected void onPhoneIsValid(String id, String codNumber, String phoneNumber, String telNumber) {
        try {
            super.onPhoneIsValid(id, codNumber, phoneNumber, telNumber);
            mId = id;
            this.codNumber = codNumber;
            realnumber = phoneNumber;
            mTelNumber = telNumber;
            init();
        } catch (Exception e) {
            showGenericError(e);
        }
    }
}
