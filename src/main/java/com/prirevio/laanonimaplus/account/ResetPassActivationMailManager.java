/*
 * Supplies the reset-password text for the not-activated-user dialog to the shared activation-mail
 * base class, which receives the activity through this package-private constructor.
 */
package com.prirevio.laanonimaplus.account;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;

public class ResetPassActivationMailManager extends AbsRegisterResetPassActivationMailManager {
    ResetPassActivationMailManager(BaseActivity pActivity) {
        super(pActivity);
    }

    @Override
    protected String getTextDialogNotActivatedUser() {
        return mActivity.getString(R.string.dialog_reset_pass_not_activated_user_desc);

    }
}
