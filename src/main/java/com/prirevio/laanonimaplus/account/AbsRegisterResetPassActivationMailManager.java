/*
 * Fixes the resend-success behaviour for its subclasses: the confirmation dialog's button finishes
 * the host activity, and the dialog argument is not used.
 */
package com.prirevio.laanonimaplus.account;

import android.view.View;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.utils.DialogManager;

abstract class AbsRegisterResetPassActivationMailManager extends AbsActivationMailManager {

    AbsRegisterResetPassActivationMailManager(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    protected View.OnClickListener getResendActivationLinkResponseOnClickListener(DialogManager dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        };
    }
}
