/*
 * Wraps a platform Dialog holding one text field and one action button; constructing it builds,
 * wires and shows the dialog at once, and getDni and dismiss act on that same instance afterwards.
 */
package com.prirevio.laanonimaplus.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.prirevio.laanonimaplus.R;

public class DniDialog {

    private final Context mContext;
    private Dialog mDialog;
    private EditText mEtDni;

    DniDialog(Context context, View.OnClickListener firstClickListener) {
        mContext = context;
        // setupDialog must run first because it inflates the layout in which loadFBDialog finds
        // the field and button.
        setupDialog();
        loadFBDialog(firstClickListener);
        mDialog.show();
    }

    private void setupDialog() {
        mDialog = new Dialog(mContext);
        mDialog.setContentView(R.layout.dialog_dni);
        Window window = mDialog.getWindow();
        // Full width with a transparent window background, so only the inflated layout's own
        // drawing is visible.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void loadFBDialog(View.OnClickListener firstClickListener) {

        mEtDni = mDialog.findViewById(R.id.etDni);
        Button btnFirstAction = mDialog.findViewById(R.id.btFirstAction);
        // Without a listener the button just closes the dialog; a supplied listener replaces that,
        // so the caller must dismiss the dialog itself.
        if (firstClickListener == null) {
            btnFirstAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
        } else {
            btnFirstAction.setOnClickListener(firstClickListener);

        }
    }


    void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Returns the raw text, which can be empty; the caller checks for that.
     */
    String getDni() {
        return mEtDni.getText().toString();
    }
}
