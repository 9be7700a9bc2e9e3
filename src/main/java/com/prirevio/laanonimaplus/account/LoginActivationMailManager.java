/*
 * Supplies the login screen's variant of the activation-mail flow, keeping the base class
 * behaviour and overriding only the not-activated dialog text, which comes from string resources,
 * and the resend-response listener, returned as null.
 */
package com.prirevio.laanonimaplus.account;

import android.view.View;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.utils.DialogManager;

class LoginActivationMailManager extends AbsActivationMailManager {

    LoginActivationMailManager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected String getTextDialogNotActivatedUser() {
        return mActivity.getString(R.string.dialogResenEmailWithNoAdress);
    }

    @Override
    protected View.OnClickListener getResendActivationLinkResponseOnClickListener(DialogManager dialogManager) {
        return null;
    }

}
