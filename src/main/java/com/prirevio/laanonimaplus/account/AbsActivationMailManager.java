/*
 * Drives the account-activation dialogs for a host BaseActivity, with subclasses supplying the
 * not-activated message text and the listener for the final success dialog. One entry,
 * startActivationWithMessage, only explains the situation and opens ActivityLoginActivationMail.
 * The other, startActivation, chains dialogs and server calls: a DniDialog feeds getUser, an
 * inactive user opens a UserDialog whose data goes to update, the updated attributes go to
 * resendActivationLink, and the result ends in a confirmation or error dialog. The dni field is
 * written in the first step and read by both later request bodies, so those steps rely on it being
 * set first.
 */
package com.prirevio.laanonimaplus.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.DialogManager;
import com.prirevio.laanonimaplus.utils.NewDialogManager;
import com.prirevio.laanonimaplus.utils.Utils;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.models.Atributes;
import com.prirevio.ubika.network.models.AuthBody;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.User;

import java.util.ArrayList;
import java.util.List;

abstract class AbsActivationMailManager {
    /**
     * Host activity whose progress indicator, error handling, preferences and network loader are
     * used throughout; it is package-visible so subclasses can finish it.
     */
    BaseActivity mActivity;
    private DniDialog mDniDialog;
    private UserDialog mUserDialog;
    private DialogManager mResendActivationLinkDialog;
    private NewDialogManager mActivationDialog;
    /**
     * Number typed in the DniDialog; it is set on the dialog's confirm click and reused in the
     * update and resend request bodies.
     */
    private String dni;

    AbsActivationMailManager(BaseActivity mActivity) {

        this.mActivity = mActivity;

    }

    /**
     * Body text for the not-activated dialog opened by startActivationWithMessage.
     */
    protected abstract String getTextDialogNotActivatedUser();

    /**
     * Listener for the button of the dialog shown after the activation link has been resent.
     */
    protected abstract View.OnClickListener getResendActivationLinkResponseOnClickListener(DialogManager dialog);

    void startActivationWithMessage() {
        mActivationDialog = new NewDialogManager(mActivity);
        mActivationDialog.dialogActivation(
                mActivity.getString(R.string.dialog_login_not_activated_title),
                getTextDialogNotActivatedUser(),
                mActivity.getResources().getDrawable(R.drawable.letter),
                mActivity.getString(R.string.accept),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepting dismisses this dialog before launching the activation screen;
                        // if that throws, a generic error is shown and the host activity is
                        // finished.
                        try {
                            mActivationDialog.dismiss();
                            newStartActivation();
                        } catch (Exception e) {
                            mActivity.showGenericError(e);
                            mActivity.finish();
                        }
                    }
                },
                null
        );

    }

    public void newStartActivation() {
        // Only starts ActivityLoginActivationMail; the host activity is not finished here.
        Intent intent = new Intent(this.mActivity, ActivityLoginActivationMail.class);
        mActivity.startActivity(intent);
    }

    void startActivation() {
        // The DniDialog shows itself on construction and this listener replaces its button's
        // default dismiss, so the dialog closes only when the code below dismisses it.
        this.mDniDialog = new DniDialog(mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            dni = mDniDialog.getDni();

                            // An empty number stops here with a notice and leaves the DniDialog
                            // open for another try.
                            if (TextUtils.isEmpty(dni)) {
                                new NewDialogManager(mActivity,
                                        mActivity.getString(R.string.empty_fields_title),
                                        mActivity.getString(R.string.empty_fields_desc),
                                        mActivity.getDrawable(R.drawable.logo_app),
                                        null);
                                return;
                            }

                            // Lookup body built from the fixed leading values and the typed number
                            // only.
                            AuthBody authBody = new AuthBody("1", "37", dni);

                            mActivity.showProgress();
                            mActivity.loader.getUser(authBody, new UbikaResponseData<User>() {
                                @Override
                                public void onResponse(User data) {
                                    try {
                                        // The DniDialog is dismissed only when the lookup
                                        // succeeds; on failure it stays open so the number can be
                                        // corrected.
                                        mDniDialog.dismiss();
                                        // An already active user needs no activation, so the flow
                                        // ends with the incorrect-user notice; otherwise the
                                        // UserDialog step follows.
                                        if (data.isActive())  { //Usuario activado
                                            new NewDialogManager(mActivity,
                                                    mActivity.getString(R.string.dialog_info_title),
                                                    mActivity.getString(R.string.incorrect_user),
                                                    mActivity.getDrawable(R.drawable.logo_app),
                                                    null);
                                            mActivity.hideProgress();
                                        } else {
                                            getUserResponse(data);
                                        }

                                    } catch (Exception e) {
                                        mActivity.showGenericError(e);
                                    }
                                }

                                @Override
                                public void onFail(BaseResponse response) {
                                    try {
                                        getUserFailed(response);
                                    } catch (Exception e) {
                                        mActivity.showGenericError(e);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            mActivity.showGenericError(e);
                        }
                    }
                }
        );

    }

    /**
     * Hides the lookup's progress and opens a UserDialog built from the returned user; its confirm
     * listener validates the three fields and sends them with update.
     */
    private void getUserResponse(User data) {
        mActivity.hideProgress();
        mUserDialog = new UserDialog(mActivity, data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String name = mUserDialog.getName();
                    String lastName = mUserDialog.getLastName();
                    String email = mUserDialog.getEmail();

                    // Any empty field, then an invalid email, stops with a notice while the
                    // UserDialog stays open.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(lastName) || TextUtils.isEmpty(email)) {
                        new NewDialogManager(mActivity,
                                mActivity.getString(R.string.empty_fields_title),
                                mActivity.getString(R.string.empty_fields_desc),
                                mActivity.getDrawable(R.drawable.logo_app),
                                null);
                        return;
                    }

                    if (!Utils.validEmail(email)) {
                        new NewDialogManager(mActivity,
                                mActivity.getString(R.string.not_valid_email_title),
                                mActivity.getString(R.string.not_valid_email_desc),
                                mActivity.getDrawable(R.drawable.logo_app),
                                null);
                        return;
                    }

                    // Attribute keys come from Constants.ATTR, so the fields are sent under the
                    // same keys that updateResponse later reads back.
                    List<Atributes> attList = new ArrayList<>();
                    attList.add(new Atributes(Constants.ATTR.FIRSTNAME.getValue(), name));
                    attList.add(new Atributes(Constants.ATTR.LASTNAME.getValue(), lastName));
                    attList.add(new Atributes(Constants.ATTR.EMAIL.getValue(), email));

                    // Unlike the lookup body, this one also carries the device id stored under
                    // DEVICE_ID in the host's preferences.
                    AuthBody authBody = new AuthBody("1", "37", dni,
                            mActivity.prefs.getStringPref("DEVICE_ID"),
                            attList);

                    mActivity.showProgress();
                    mActivity.loader.update(authBody, new UbikaResponseData<User>() {
                        @Override
                        public void onResponse(User data) {
                            try {
                                updateResponse(data);
                            } catch (Exception e) {
                                mActivity.showGenericError(e);
                            }
                        }

                        @Override
                        public void onFail(BaseResponse response) {
                            try {
                                updateFailed(response);
                            } catch (Exception e) {
                                mActivity.showGenericError(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    mActivity.showGenericError(e);
                }
            }
        }
        );
    }

    /**
     * Only an ERR_UPDATE code with a non-empty description gives the incorrect-user notice; a null
     * response, any other code, or an empty description falls through to the generic login error
     * dialog. The description text is only tested, never shown.
     */
    private void getUserFailed(BaseResponse failResponse) {
        mActivity.hideProgress();
        boolean showDefaultDialog = true;
        if (failResponse != null) {
            if ("ERR_UPDATE".equals(failResponse.getErrorCode())) {
                if (!TextUtils.isEmpty(failResponse.getErrorDescription())) {
                    showDefaultDialog = false;
                    new NewDialogManager(mActivity,
                            mActivity.getString(R.string.dialog_info_title),
                            mActivity.getString(R.string.incorrect_user),
                            mActivity.getDrawable(R.drawable.logo_app),
                            null);
                }
            }
        }
        if (showDefaultDialog) {
            new NewDialogManager(mActivity,
                    mActivity.getString(R.string.dialog_error_title),
                    mActivity.getString(R.string.dialog_login_text_error),
                    mActivity.getDrawable(R.drawable.logo_app),
                    null);
        }
    }

    /**
     * Reads the three attributes back from the user returned by update, not from the dialog
     * fields, and sends them with the stored dni to resendActivationLink.
     */
    private void updateResponse(User data) {
        mActivity.hideProgress();
        List<Atributes> attList = new ArrayList<>();
        attList.add(new Atributes(Constants.ATTR.FIRSTNAME.getValue(), data.getAttr(Constants.ATTR.FIRSTNAME.getValue())));
        attList.add(new Atributes(Constants.ATTR.LASTNAME.getValue(), data.getAttr(Constants.ATTR.LASTNAME.getValue())));
        attList.add(new Atributes(Constants.ATTR.EMAIL.getValue(), data.getAttr(Constants.ATTR.EMAIL.getValue())));


        AuthBody authBody = new AuthBody("1", "37", dni,"1", attList);

        mActivity.showProgress();
        mActivity.loader.resendActivationLink(authBody, new UbikaResponseData<User>() {
            @Override
            public void onResponse(User data) {
                try {
                    // The UserDialog is dismissed here only on success; resendActivationLinkFailed
                    // dismisses it itself after showing its dialog.
                    mUserDialog.dismiss();
                    resendActivationLinkResponse(data);
                } catch (Exception e) {
                    mActivity.showGenericError(e);
                }
            }

            @Override
            public void onFail(BaseResponse response) {
                try {
                    resendActivationLinkFailed(response);
                } catch (Exception e) {
                    mActivity.showGenericError(e);
                }
            }
        });
    }

    /**
     * Shows an error dialog without dismissing the UserDialog, so the entered data can be edited
     * and sent again.
     */
    private void updateFailed(BaseResponse failResponse) {
        mActivity.hideProgress();
        new NewDialogManager(mActivity,
                mActivity.getString(R.string.dialog_error_title),
                mActivity.getString(R.string.dialog_update_user_error),
                mActivity.getDrawable(R.drawable.icon_dni_azul),
                null);
    }

    private void resendActivationLinkResponse(User data) {
        mActivity.hideProgress();


        if (data != null) {
            String mail = String.valueOf(data.getAttr(Constants.ATTR.EMAIL.getValue()));
            String title = mActivity.getString(R.string.dialog_resend_mail_title);
            String message = mActivity.getString(R.string.dialog_resend_mail_text_1) + " " + mail + " " + mActivity.getString(R.string.dialog_resend_mail_text_2);
            mResendActivationLinkDialog = new DialogManager(mActivity,
                    title,
                    message,
                    mActivity.getResources().getDrawable(R.drawable.blue_check_la),
                    getResendActivationLinkResponseOnClickListener(mResendActivationLinkDialog));
        }
    }

    /**
     * The error code is compared with the literal "Usuario ya activado"; on that match an info
     * dialog shows the not-activated message, or the incorrect-user message when a description is
     * present. Any other outcome, including a null response, gives the generic resend error.
     */
    private void resendActivationLinkFailed(BaseResponse failResponse) {
        mActivity.hideProgress();
        String message = null;
        boolean showDefaultDialog = true;
        if (failResponse != null) {
            if ("Usuario ya activado".equals(failResponse.getErrorCode())) {
                showDefaultDialog = false;
                message = mActivity.getString(R.string.dialog_resend_email_not_activated_text);
                if (!TextUtils.isEmpty(failResponse.getErrorDescription())) {
                    message = mActivity.getString(R.string.incorrect_user);
                }
                new NewDialogManager(mActivity,
                        mActivity.getString(R.string.dialog_info_title),
                        message,
                        mActivity.getDrawable(R.drawable.logo_app),
                        null);
            }
        }

        if (showDefaultDialog) {
            new NewDialogManager(mActivity,
                    mActivity.getString(R.string.dialog_error_title),
                    mActivity.getString(R.string.dialog_resend_email_text_error),
                    mActivity.getDrawable(R.drawable.logo_app),
                    null);
        }
        // Runs after either dialog, so the UserDialog closes on every failure path; it relies on
        // getUserResponse having created it.
        mUserDialog.dismiss();
    }
}
