/*
 * Shows the user's profile menu. It loads the logged-in user's attributes into a keyed list and
 * the shown email, and wires each row and its arrow button to one shared listener that logs an
 * event and opens a screen, a share chooser or a change dialog. The password and email dialogs
 * share one Dialog. On accept, the input is checked and, if it passes, atributesList goes to
 * loader.update. A success saves the returned user as the session, with DNI added; a failure shows
 * an error and undoes email edits in the list. initViews must run before loadAttrs, which fills
 * the list and the email TextView that initViews sets up.
 */
package com.prirevio.laanonimaplus.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.about.AboutActivity;
import com.prirevio.laanonimaplus.account.adapter.RegisterAdapter;
import com.prirevio.laanonimaplus.tour.TourActivity;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.NewDialogManager;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.models.Atributes;
import com.prirevio.ubika.network.models.AuthBody;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity Mi Cuenta.
 */
public class MyProfileActivity extends BaseActivity {
    /**
     * identifier comes from attribute id "6" and is sent with every update. newMail holds the
     * address waiting for a server reply, so both callbacks can apply it or undo it.
     */
    private String identifier, newMail;
    /**
     * Each row and its arrow button get the same listener in initViews, so tapping either one does
     * the same thing.
     */
    private ConstraintLayout cl_Email, cl_AcercaDe, cl_Help, cl_Password, cl_Share, cl_TermsAndCondition, cl_tutorial, cl_PersonalDates;
    private ImageButton arrow_Email, arrow_AcercaDe, arrow_Help, arrow_Password, arrow_Share, arrow_TermsAndCondition, arrow_tutorial, arrow_PersonalDates;
    private TextView currentEmail;
    /**
     * One Dialog serves both the password and email forms. Each opening calls setContentView
     * again, which replaces the earlier layout and its click handlers.
     */
    private Dialog dialogChanges;
    /**
     * Sent with every update request and keyed by Constants.ATTR values, not by server ids. It is
     * built once in loadAttrs and then edited in place by the email flow.
     */
    private List<Atributes> atributesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_drawer);
        initViews();
        loadAttrs();
    }

    /**
     * Maps each of currentUser's attributes by id to an entry with the matching ATTR key; for
     * example, id "1" becomes a FIRSTNAME entry with the same value. Ids not listed here are
     * skipped, and a repeated id adds a second entry.
     */
    private void loadAttrs() {
        for (Atributes atrs :
                currentUser.getAtributes()) {
            switch (atrs.getId()) {
                case "4":
                    atributesList.add(new Atributes(Constants.ATTR.EMAIL.getValue(), atrs.getValue()));
                    // The email row shows this value. Later email checks and the rollback treat
                    // this text as the current address.
                    currentEmail.setText(atrs.getValue().toString());
                    break;
                case "12":
                    atributesList.add(new Atributes(Constants.ATTR.PROV.getValue(), atrs.getValue()));
                    break;
                case "13":
                    atributesList.add(new Atributes(Constants.ATTR.LOC.getValue(), atrs.getValue()));
                    break;
                case "1":
                    atributesList.add(new Atributes(Constants.ATTR.FIRSTNAME.getValue(), atrs.getValue()));
                    break;
                case "2":
                    atributesList.add(new Atributes(Constants.ATTR.LASTNAME.getValue(), atrs.getValue()));
                    break;
                case "7":
                    // An empty phone value is stored as a single space, so the PHONE entry never
                    // holds "".
                    if (!atrs.getValue().equals("")) {
                        atributesList.add(new Atributes(Constants.ATTR.PHONE.getValue(), atrs.getValue()));
                    } else {
                        atributesList.add(new Atributes(Constants.ATTR.PHONE.getValue(), " "));
                    }
                    break;
                case "3":
                    atributesList.add(new Atributes(Constants.ATTR.BIRTH.getValue(), atrs.getValue()));
                    break;
                case "10":
                    atributesList.add(new Atributes(Constants.ATTR.GENDER.getValue(), atrs.getValue()));
                    break;
                case "6":
                    // Kept only for update requests and never added to atributesList.
                    identifier = atrs.getValue().toString();
                    break;
            }
        }
    }

    private void initViews() {
        cl_Email = findViewById(R.id.cl_Email);
        arrow_Email = findViewById(R.id.ib_arrow_Email);

        cl_AcercaDe = findViewById(R.id.cl_Acerca_De);
        arrow_AcercaDe = findViewById(R.id.ib_arrow_AcercaDe);

        cl_Help = findViewById(R.id.cl_Ayuda);
        arrow_Help = findViewById(R.id.ib_arrow_ayuda);

        cl_Password = findViewById(R.id.cl_Contrasenia);
        arrow_Password = findViewById(R.id.ib_arrow_password);

        cl_Share = findViewById(R.id.cl_compartir);
        arrow_Share = findViewById(R.id.ib_arrow_compartir);

        cl_TermsAndCondition = findViewById(R.id.cl_privacidad);
        arrow_TermsAndCondition = findViewById(R.id.ib_arrow_privacidad);

        cl_tutorial = findViewById(R.id.cl_tutorial);
        arrow_tutorial = findViewById(R.id.ib_arrow_tutorial);

        cl_PersonalDates = findViewById(R.id.cl_datosPersonales);
        arrow_PersonalDates = findViewById(R.id.ib_arrow_datosPersonales);

        currentEmail = findViewById(R.id.tv_emailPerfil);

        // Created here because loadAttrs, which runs next, adds to it.
        atributesList = new ArrayList<>();
        dialogChanges = new Dialog(MyProfileActivity.this);

        cl_AcercaDe.setOnClickListener(acercaDeListener);
        arrow_AcercaDe.setOnClickListener(acercaDeListener);

        cl_Help.setOnClickListener(helpListener);
        arrow_Help.setOnClickListener(helpListener);

        cl_Share.setOnClickListener(shareListener);
        arrow_Share.setOnClickListener(shareListener);

        cl_TermsAndCondition.setOnClickListener(termsAndConditionListener);
        arrow_TermsAndCondition.setOnClickListener(termsAndConditionListener);

        cl_tutorial.setOnClickListener(tutorialListener);
        arrow_tutorial.setOnClickListener(tutorialListener);

        cl_PersonalDates.setOnClickListener(personalDatesListener);
        arrow_PersonalDates.setOnClickListener(personalDatesListener);

        cl_Email.setOnClickListener(emailListener);
        arrow_Email.setOnClickListener(emailListener);

        cl_Password.setOnClickListener(passwordListener);
        arrow_Password.setOnClickListener(passwordListener);
    }

    // listeners

    View.OnClickListener acercaDeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            logEvents("myprofile_click_acerca_de");
            Intent intent = new Intent(MyProfileActivity.this, AboutActivity.class);
            startActivity(intent);
        }
    };
    View.OnClickListener helpListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            logEvents("myprofile_click_chatbot");
            Intent intent = new Intent(MyProfileActivity.this, ChatBotActivity.class);
            intent.putExtra("chatBotLoggedIn", true);
            startActivity(intent);
        }
    };
    View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            logEvents("myprofile_click_compartir");

            String shareBody = getString(R.string.share_wsp_message);
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.setType("text/plain");

            // The send intent is wrapped in the system chooser with no title given, so the user
            // picks the target app.
            Intent detail = Intent.createChooser(sharingIntent, null);
            startActivity(detail);
        }
    };
    View.OnClickListener termsAndConditionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            logEvents("myprofile_click_terminos_y_codiciones");
            Intent intent = new Intent(MyProfileActivity.this, TermsActivity.class);
            startActivity(intent);
        }
    };
    View.OnClickListener tutorialListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            logEvents("myprofile_click_tutorial");
            Intent intent = new Intent(MyProfileActivity.this, TourActivity.class);
            intent.putExtra("from_splash", false);
            startActivity(intent);
        }
    };
    View.OnClickListener personalDatesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            logEvents("myprofile_click_datos_personales");
            Intent intent = new Intent(MyProfileActivity.this, MyAccountActivity.class);
            startActivity(intent);
        }
    };
    View.OnClickListener passwordListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            logEvents("myprofile_click_contrasenia");
            dialogChanges.setContentView(R.layout.dialog_change_password);
            // The transparent window background means only the dialog layout's own drawing shows.
            dialogChanges.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // These lookups must follow setContentView, because they search the layout that was
            // just set.
            EditText etCurrentPassword = dialogChanges.findViewById(R.id.editText_currentPassword);
            EditText etNewPassword = dialogChanges.findViewById(R.id.editText_newPassword);
            final ImageView acceptPasswordButton = dialogChanges.findViewById(R.id.imageView_acceptNP);
            ImageView cancelPasswordButton = dialogChanges.findViewById(R.id.imageView_cancelNP);

            acceptPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The EditTexts are passed in and read inside the method. The dialog closes
                    // right after, whatever the outcome; results and errors appear in separate
                    // NewDialogManager dialogs.
                    callUpdateUserServicePassword(etNewPassword, etCurrentPassword);
                    dialogChanges.dismiss();
                }
            });

            cancelPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogChanges.dismiss();
                }
            });
            dialogChanges.show();
        }
    };
    View.OnClickListener emailListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            logEvents("myprofile_click_email");
            dialogChanges.setContentView(R.layout.dialog_change_email);
            dialogChanges.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView tvCurrentEmail = dialogChanges.findViewById(R.id.textView_currentEmailDialog);
            // Copies the address shown on the profile screen into the dialog.
            tvCurrentEmail.setText(currentEmail.getText());

            // The domains string array feeds the autocomplete of both email fields through one
            // shared adapter.
            ArrayList<String> mailProvs= new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.domains)));

            RegisterAdapter arrayAdapter = new RegisterAdapter(MyProfileActivity.this,android.R.layout.simple_list_item_1, mailProvs);
            final AutoCompleteTextView editText_NewEmail = dialogChanges.findViewById(R.id.editText_newEmailDialog);
            editText_NewEmail.setAdapter(arrayAdapter);
            final AutoCompleteTextView editText_ConfirmEmail = dialogChanges.findViewById(R.id.editText_confirmNewEmailDialog);
            editText_ConfirmEmail.setAdapter(arrayAdapter);
            final ImageView acceptEmailButton = dialogChanges.findViewById(R.id.imageView_acceptNewEmail);

            ImageView cancelEmailButton = dialogChanges.findViewById(R.id.imageView_cancelNewEmail);

            acceptEmailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String confirmEmail = editText_ConfirmEmail.getText().toString();
                    String newEmail = editText_NewEmail.getText().toString();

                    // The dialog closes even when a check fails; the error dialog opens on its
                    // own.
                    CheckEmails(newEmail, confirmEmail);
                    dialogChanges.dismiss();
                }
            });
            cancelEmailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogChanges.dismiss();
                }
            });
            dialogChanges.show();
        }
    };

    /**
     * np is read as the new password and cp as the current one. A request is sent only when both
     * are filled in and differ.
     */
    private void callUpdateUserServicePassword(EditText np, EditText cp) {
        // The first error shows when exactly one of the two passwords is blank. If
        // both are blank, the next check finds them equal and shows the "same password" message.
        if (np.getText().toString().isEmpty() != cp.getText().toString().isEmpty()) {
            new NewDialogManager(MyProfileActivity.this,
                    getResources().getString(R.string.dialog_error_title),
                    getResources().getString(R.string.dialog_user_update_pw_desc),
                    getResources().getDrawable(R.drawable.icon_dni_azul), null);
        } else {
            if (cp.getText().toString().equals(np.getText().toString())) {
                new NewDialogManager(MyProfileActivity.this,
                        getResources().getString(R.string.dialog_error_title),
                        getResources().getString(R.string.dialog_user_update_pw_same),
                        getResources().getDrawable(R.drawable.icon_dni_azul), null);
            } else {
                // Only reached when both passwords are non-empty and differ.
                String newPass = np.getText().toString();
                String curPass = cp.getText().toString();

                // Unlike CallUpdateService, this AuthBody also carries the current and new
                // passwords. The other arguments match: the same two literals, the identifier, the
                // DEVICE_ID pref and the full attribute list.
                AuthBody authBody = new AuthBody("1", "37", identifier, curPass, newPass, prefs.getStringPref("DEVICE_ID"), atributesList);
                // Progress is shown before the request, and each callback hides it before its
                // dialog opens.
                showProgress();
                loader.update(authBody, new UbikaResponseData<User>() {
                    @Override
                    public void onResponse(User response) {
                        logEvents("p_miCuenta_s_updateUser_ok");
                        hideProgress();
                        // Adds a DNI attribute, with currentUser's value, to the response's
                        // attributes before saving, so the stored session holds it.
                        response.getAtributes().add(new Atributes(Constants.ATTR.DNI.getValue(), currentUser.getAttr(Constants.ATTR.DNI.getValue())));
                        prefs.setUserSession(response);
                        new NewDialogManager(MyProfileActivity.this,
                                getResources().getString(R.string.dialog_user_update_title),
                                getResources().getString(R.string.dialog_user_update_desc),
                                getResources().getDrawable(R.drawable.icon_dni_azul), null);
                    }

                    @Override
                    public void onFail(BaseResponse errorResponse) {
                        logEvents("p_miCuenta_s_updateUser_fail");
                        hideProgress();
                        new NewDialogManager(MyProfileActivity.this,
                                getResources().getString(R.string.dialog_error_title),
                                getString(R.string.dialog_update_user_error),
                                getResources().getDrawable(R.drawable.icon_dni_azul), null);
                    }
                });
            }
        }
    }
    /**
     * Three checks run in order: format, match and differs from the current address. Any failure
     * shows the same error and leaves the list unchanged. newMail is reset first so an address
     * from an earlier attempt cannot leak into the callbacks.
     */
    private void CheckEmails(String newEmail, String confirmEmail){
        newMail = "";

        if (!confirmEmail.matches("^[a-zA-Z]{1}[a-zA-Z0-9._-]*@[a-z]+\\.[a-z]{2,4}(\\.[a-z]{2,4})?$")
                && !newEmail.matches("^[a-zA-Z]{1}[a-zA-Z0-9._-]*@[a-z]+\\.[a-z]{2,4}(\\.[a-z]{2,4})?$")) {
            showEmailError();
        } else if (!confirmEmail.equals(newEmail)) {
            showEmailError();
        } else if (newEmail.equals(currentEmail.getText().toString())) {
            showEmailError();
        } else {
            // Every attribute whose value equals the displayed email is replaced, not only the
            // EMAIL entry. The list changes before the request, and a failed request restores the
            // displayed email in it.
            for (Atributes atr : atributesList) {
                if (atr.getValue().equals(currentEmail.getText().toString())) {
                    atr.setValue(newEmail);
                }
            }
            // The profile still shows the old address at this point; newMail lets the callbacks
            // apply it or roll it back.
            newMail = newEmail;
            CallUpdateService();
        }
    }
    private void CallUpdateService(){
        // This is the same request as the password flow, but without the password fields.
        AuthBody authBody = new AuthBody("1", "37", identifier, prefs.getStringPref("DEVICE_ID"), atributesList);
        showProgress();
        loader.update(authBody, new UbikaResponseData<User>() {
            @Override
            public void onResponse(User response) {
                logEvents("p_miCuenta_s_updateUser_ok");
                hideProgress();
                response.getAtributes().add(new Atributes(Constants.ATTR.DNI.getValue(), currentUser.getAttr(Constants.ATTR.DNI.getValue())));
                prefs.setUserSession(response);
                new NewDialogManager(MyProfileActivity.this,
                        getResources().getString(R.string.dialog_user_update_title),
                        getResources().getString(R.string.dialog_user_update_desc),
                        getResources().getDrawable(R.drawable.icon_dni_azul), null);
                // The shown address changes only on success, so the next change is checked against
                // the new address.
                currentEmail.setText(newMail);
            }

            @Override
            public void onFail(BaseResponse errorResponse) {
                logEvents("p_miCuenta_s_updateUser_fail");
                hideProgress();
                // Reverses the replacement in CheckEmails: each entry equal to newMail goes back
                // to the old address, which the profile still shows.
                for (Atributes atr : atributesList) {
                    if (atr.getValue().equals(newMail)) {
                        atr.setValue(currentEmail.getText().toString());
                    }
                }
                new NewDialogManager(MyProfileActivity.this,
                        getResources().getString(R.string.dialog_error_title),
                        getString(R.string.dialog_update_user_error),
                        getResources().getDrawable(R.drawable.icon_dni_azul), null);
            }
        });
    }
    /**
     * One error dialog covers all three failed email checks.
     */
    private void showEmailError() {
        new NewDialogManager(MyProfileActivity.this,
                getResources().getString(R.string.dialog_error_title),
                getString(R.string.dialog_update_user_error_email),
                getResources().getDrawable(R.drawable.icon_dni_azul), null);
    }
}
