/*
 * Register-specific version of the activation-mail manager; it only supplies the register text
 * used when an account has not been activated yet.
 */
package com.prirevio.laanonimaplus.account;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;

public class RegisterActivationMailManager extends AbsRegisterResetPassActivationMailManager {
    RegisterActivationMailManager(final BaseActivity activity) {
        super(activity);
    }

    @Override
    protected String getTextDialogNotActivatedUser() {
        return mActivity.getString(R.string.dialog_register_not_activated_user_desc);
    }
}
