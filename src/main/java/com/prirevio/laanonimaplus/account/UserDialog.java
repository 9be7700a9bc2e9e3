/*
 * Builds a full-width dialog with a transparent window background from the dialog_user layout and
 * shows it as soon as the object is constructed. setupDialog must run before loadFBDialog, because
 * the second step finds its views in the content view the first one sets. The first and last name
 * fields are prefilled from the user's attributes but hidden. The email field starts empty and
 * offers domain suggestions. The getters read the widgets' current text, so a click listener
 * passed in can collect the values while the dialog is still open.
 */
package com.prirevio.laanonimaplus.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.account.adapter.RegisterAdapter;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.ubika.network.models.User;

import java.util.ArrayList;
import java.util.Arrays;

public class UserDialog {
    private final Context mContext;
    private final User mUser;
    private Dialog mDialog;

    public UserDialog(Context context, User user, View.OnClickListener listener) {
        mContext = context;
        mUser = user;
        setupDialog();
        loadFBDialog(listener);
        mDialog.show();
    }

    private void setupDialog() {
        mDialog = new Dialog(mContext);
        mDialog.setContentView(R.layout.dialog_user);
        Window window = mDialog.getWindow();
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void loadFBDialog(View.OnClickListener listener) {
        Button btnSave = mDialog.findViewById(R.id.btFirstAction);
        // Without a listener the button only closes the dialog; a given listener replaces that
        // behaviour, so the dialog stays up until dismiss is called.
        if (listener == null) {
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        } else {
            btnSave.setOnClickListener(listener);
        }

        // The attributes are cast to String, and a missing attribute (null) is shown as empty text
        // below.
        String name = (String) mUser.getAttr(Constants.ATTR.FIRSTNAME.getValue());
        String lastName = (String) mUser.getAttr(Constants.ATTR.LASTNAME.getValue());
        String email = (String) mUser.getAttr(Constants.ATTR.EMAIL.getValue());

        EditText mEditName = mDialog.findViewById(R.id.etFirstName);
        mEditName.setText(name != null ? name : "");
        // Hidden but filled, so getName and getLastName still return the stored names unless the
        // text is changed.
        mEditName.setVisibility(View.GONE);

        EditText mEditLastName = mDialog.findViewById(R.id.etLastName);
        mEditLastName.setText(lastName != null ? lastName : "");
        mEditLastName.setVisibility(View.GONE);

        String[] stringArray = mContext.getResources().getStringArray(R.array.domains);
        ArrayList<String> listOfString = new ArrayList<>(Arrays.asList(stringArray));

        AutoCompleteTextView mEditEmail = mDialog.findViewById(R.id.etEmail);
        // The adapter gets its own mutable list built from the domains array, since
        // RegisterAdapter's filtering clears and refills the list it is given.
        mEditEmail.setAdapter(new RegisterAdapter(mContext, android.R.layout.simple_list_item_1, listOfString));
        mEditEmail.setText("");
        TextView tvFirstName = mDialog.findViewById(R.id.dialog_text_name);
        tvFirstName.setVisibility(View.GONE);
        TextView tvLasttName = mDialog.findViewById(R.id.dialog_text_lastname);
        tvLasttName.setVisibility(View.GONE);
    }

    public String getName() {
        return ((EditText)mDialog.findViewById(R.id.etFirstName)).getText().toString();
    }


    public String getLastName() {
        return ((EditText)mDialog.findViewById(R.id.etLastName)).getText().toString();
    }

    public String getEmail() {
        return ((EditText)mDialog.findViewById(R.id.etEmail)).getText().toString();
    }

    void dismiss() {
        mDialog.dismiss();
    }
}
