package com.prirevio.laanonimaplus.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The older one-button dialog: title, text and icon, shown at once; the button runs the listener
 * (or only closes the dialog when it is null).
 */
public class DialogManager extends NewDialogManager {

    public DialogManager(Activity activity, String dialogTitle, String dialogText, Drawable icon,
                         View.OnClickListener onClickListener) {
        super(activity, dialogTitle, dialogText, icon, onClickListener);
    }
}
