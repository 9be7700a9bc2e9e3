/*
 * Runs one screen in two modes: with a stored user session and neither reset extra set, it changes
 * the logged-in user's password after checking the current one; otherwise it resets the password
 * using the dni and token extras. Text watchers on the three password fields call checkFields,
 * which recomputes three flags and enables the save card only when all hold, while showing the
 * matching error state. The save click picks the mode again and calls the loader, and each
 * callback hides progress, shows a result dialog and calls cleanViews. Change mode relies on
 * loadAttrs having filled identifier, currentUser and attributesList first.
 */
package com.prirevio.laanonimaplus.home.changeDataActivities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityChangePswBinding
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.ubika.network.UbikaResponseData
import com.prirevio.ubika.network.models.Atributes
import com.prirevio.ubika.network.models.AuthBody
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.User

class ChangePswActivity : BaseActivity() {

    private lateinit var binding: ActivityChangePswBinding
    /**
     * Reassigned to each success dialog so that the dialog's button lambda dismisses that same
     * instance; initViews gives it a first value.
     */
    private lateinit var dialogManager: NewDialogManager
    /**
     * The validity flags are recomputed from scratch on every checkFields call and only reflect
     * the last evaluation.
     */
    private var pswOK = false
    private var newPswOk = false
    /**
     * Set only by loadAttrs when the session has an attribute with id "6"; the change-mode request
     * reads it, so that mode depends on loadAttrs having found it.
     */
    private lateinit var identifier: String
    /**
     * Appended to by loadAttrs and sent whole as the attribute list of the update request; nothing
     * clears it.
     */
    private var attributesList = ArrayList<Atributes>()
    private var repeatPswOk = false

    /**
     * Read lazily from the launching intent; together with an empty token and a stored session, a
     * null or empty value selects change mode.
     */
    private val dni: String? by lazy {
        intent.getStringExtra("EXTRA_RESET_PSW_DNI ")
    }
    /**
     * Sent as the reset-token attribute in reset mode; when both it and dni are non-empty,
     * checkFields treats the current password as satisfied.
     */
    private val token: String? by lazy {
        intent.getStringExtra("EXTRA_RESET_PSW_TOKEN ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePswBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        initViews()

        // Attributes are loaded only in change mode, the only mode whose request uses identifier
        // and attributesList.
        if (prefs.userSession != null)
            if (dni.isNullOrEmpty() && token.isNullOrEmpty()) loadAttrs()
    }

    private fun initViews() {
        //valido estas condiciones para saber si es un cambio de password (el usuario esta logueado y no tiene en su registro los campos dni y el token para el reset
        if (prefs.userSession != null && dni.isNullOrEmpty() && token.isNullOrEmpty()) {
            initToolbar(resources.getString(R.string.title_change_password))
            binding.etCurrentPassword.visibility = View.VISIBLE
        } else {
            // Every other combination falls here, including no session at all or a session with
            // just one of dni and token set.
            initToolbar(resources.getString(R.string.title_reset_password))
            binding.linearMid.visibility = View.GONE
        }
        dialogManager = NewDialogManager(this)
        // The save card starts disabled and grey; only checkFields enables it.
        binding.cvSave.isEnabled = false
        binding.cvSave.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA))
        // The current and new fields validate in onTextChanged, the repeat field in
        // afterTextChanged; either way checkFields reads all three fields, so any edit
        // re-evaluates the whole form.
        binding.etCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkFields()
            }
            override fun afterTextChanged(s: Editable) {}

        })
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkFields()
            }
            override fun afterTextChanged(s: Editable) {}

        })
        binding.etRepeatPassword.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                checkFields()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        binding.cvSave.setOnClickListener {
            logEvents("p_cambioContrasenia_guardar_click")
            // The same mode condition as in initViews, evaluated at click time, so the request
            // matches the toolbar title shown.
            if (prefs.userSession != null && dni.isNullOrEmpty() && token.isNullOrEmpty()) {
                callUpdateUserServicePassword(binding.etNewPassword.text.toString(), binding.etCurrentPassword.text.toString())
            } else{
                callUpdateUserServiceResetPassword(binding.etNewPassword.text.toString())
            }
        }
    }

    /**
     * Builds the reset request from the dni extra, a null current password, the new password and
     * the token wrapped as an attribute, then sends it through loader.resetPasswordWithToken; the
     * catch covers only exceptions thrown synchronously inside the try.
     */
    private fun callUpdateUserServiceResetPassword(newPsw: String) {
        try {
            var authBody = AuthBody(
                "1",
                "37",
                dni,
                null,
                newPsw,
                "1",
                listOf(Atributes(Constants.ATTR.RESET_PSW_TOKEN.value, token))
            )

            loader.resetPasswordWithToken(authBody, object : UbikaResponseData<BaseResponse<*>> {
                override fun onResponse(data: BaseResponse<*>) {
                    logEvents("reset_password_ok")
                    hideProgress()
                    // The new dialog is stored in dialogManager before its button can be pressed,
                    // so the lambda dismisses this same dialog and then closes the screen.
                    dialogManager = NewDialogManager(
                        this@ChangePswActivity,
                        resources.getString(R.string.reset_password_change_ok),
                        resources.getString(R.string.reset_password_body_change_ok),
                        ResourcesCompat.getDrawable(resources, R.drawable.check_la_blue, null)!!,
                        resources.getString(R.string.loginButton),
                        {
                            dialogManager.dismiss()
                            finish()
                        }
                    )
                    // Clearing the fields fires the text watchers, which leave the save card
                    // disabled until the user types again.
                    cleanViews()
                }

                override fun onFail(data: BaseResponse<*>?) {
                    logEvents("reset_pasword_fail")
                    hideProgress()
                    NewDialogManager(
                        this@ChangePswActivity,
                        getString(R.string.generic_error_change_psw_title),
                        getString(R.string.reset_password_body_error),
                        ResourcesCompat.getDrawable(resources, R.drawable.red_cross_svg, null)!!,
                        resources.getString(R.string.aceptar),
                        null
                    )
                    cleanViews()
                }
            })
        } catch (e: Exception) {
            showGenericError()
        }
    }

    private fun checkFields() {
        // With the reset DNI and token, this is overridden to true below, so the hidden
        // current-password field does not block saving.
        pswOK = (binding.etCurrentPassword.text != null && binding.etCurrentPassword.text.toString() != "")

        // The new password needs at least three characters and must differ from the current field:
        // "ab" fails the regex, "abc" passes, and "abc" with current "abc" fails the inequality.
        newPswOk = (binding.etNewPassword.text != null &&
                binding.etNewPassword.text.toString().matches("^.{3,}\$".toRegex()) &&
                binding.etNewPassword.text.toString() != binding.etCurrentPassword.text.toString())
        // Two empty fields match, so repeatPswOk is true on an empty form; saving still stays off
        // there because newPswOk is false.
        repeatPswOk = (binding.etRepeatPassword.text != null && binding.etRepeatPassword.text.toString() == binding.etNewPassword.text.toString())
        if (!dni.isNullOrEmpty() && !token.isNullOrEmpty()) {
            pswOK = true
        }

        // Branches are tried in order so each edit shows at most one message: equal current and
        // new passwords win over the rule message, which wins over the mismatch message.
        if (pswOK == true && newPswOk == true && repeatPswOk == true) {

            binding.cvSave.isEnabled = true
            binding.cvSave.setCardBackgroundColor(
                ContextCompat.getColor(this, R.color.blueLA)
            )
            binding.wrongPsw.visibility = View.INVISIBLE
            binding.etCurrentPassword.setBackgroundResource(R.drawable.edittext_one_line)
            binding.etNewPassword.setBackgroundResource(R.drawable.edittext_one_line)
            binding.etRepeatPassword.setBackgroundResource(R.drawable.edittext_one_line)
        }

        else if (!binding.etCurrentPassword.text.isNullOrEmpty() && !binding.etNewPassword.text.isNullOrEmpty() && binding.etCurrentPassword.text.toString() == binding.etNewPassword.text.toString()) {
            // Reached when current and new hold the same non-empty text, e.g. both "abc"; all
            // three fields are marked as errors.
            changeButtonColor()
            binding.wrongPsw.visibility = View.VISIBLE
            binding.wrongPswTExt.text = getString(R.string.current_psw_equal_new)
            binding.etCurrentPassword.setBackgroundResource(R.drawable.edittext_one_line_error)
            binding.etNewPassword.setBackgroundResource(R.drawable.edittext_one_line_error)
            binding.etRepeatPassword.setBackgroundResource(R.drawable.edittext_one_line_error)
        }

        else if (!newPswOk && !binding.etNewPassword.text.isNullOrEmpty()) {
            // The new password is non-empty but fails the rule, e.g. "ab"; only the new field is
            // marked.
            changeButtonColor()
            binding.wrongPsw.visibility = View.VISIBLE
            binding.wrongPswTExt.text = getString(R.string.wrongPsw)
            binding.etCurrentPassword.setBackgroundResource(R.drawable.edittext_one_line)
            binding.etNewPassword.setBackgroundResource(R.drawable.edittext_one_line_error)
            binding.etRepeatPassword.setBackgroundResource(R.drawable.edittext_one_line)

        }

        else if (!repeatPswOk && !binding.etRepeatPassword.text.isNullOrEmpty() && !binding.etNewPassword.text.isNullOrEmpty()) {
            // The new password passes but the repeat differs, e.g. new "abcd" and repeat "abc"; an
            // empty repeat field shows no error here.
            changeButtonColor()
            binding.wrongPsw.visibility = View.VISIBLE
            binding.wrongPswTExt.text = getString(R.string.psw_not_match)
            binding.etCurrentPassword.setBackgroundResource(R.drawable.edittext_one_line)
            binding.etNewPassword.setBackgroundResource(R.drawable.edittext_one_line_error)
            binding.etRepeatPassword.setBackgroundResource(R.drawable.edittext_one_line_error)

        }
        else {

            // Any remaining case, such as an empty form or, in change mode, a valid new password
            // with an empty current field, disables saving with no message.
            changeButtonColor()
            binding.wrongPsw.visibility = View.INVISIBLE
            binding.etCurrentPassword.setBackgroundResource(R.drawable.edittext_one_line)
            binding.etNewPassword.setBackgroundResource(R.drawable.edittext_one_line)
            binding.etRepeatPassword.setBackgroundResource(R.drawable.edittext_one_line)
        }
    }

    private fun changeButtonColor() {
        binding.cvSave.isEnabled = false
        binding.cvSave.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.mediumGrayLA
            )
        )
    }

    // Fill the attributes list and the identifier from the user session
    private fun loadAttrs() {
        // The non-null assertion throws without a session; onCreate calls this only when
        // prefs.userSession is non-null.
        currentUser = prefs.userSession!!
        // Maps session attribute ids to the Constants.ATTR keys the update request uses; unlisted
        // ids are skipped, and for id "6" toString turns a null value into the text "null".
        for (attribute in currentUser.atributes) {
            when (attribute.id) {
                "1" -> attributesList.add(
                    Atributes(
                        Constants.ATTR.FIRSTNAME.value,
                        attribute.value
                    )
                )
                "2" -> attributesList.add(Atributes(Constants.ATTR.LASTNAME.value, attribute.value))
                "3" -> attributesList.add(Atributes(Constants.ATTR.BIRTH.value, attribute.value))
                "4" -> attributesList.add(Atributes(Constants.ATTR.EMAIL.value, attribute.value))
                "6" -> identifier = attribute.value.toString()
                "7" -> {
                    // A null value is not equal to "", so it is added as null; only an empty
                    // string is replaced by a single space.
                    if (attribute.value != "") {
                        attributesList.add(Atributes(Constants.ATTR.PHONE.value, attribute.value))
                    } else {
                        attributesList.add(Atributes(Constants.ATTR.PHONE.value, " "))
                    }
                }
                "10" -> attributesList.add(
                    Atributes(
                        Constants.ATTR.GENDER.value,
                        attribute.value
                    )
                )
                "12" -> attributesList.add(Atributes(Constants.ATTR.PROV.value, attribute.value))
                "13" -> attributesList.add(Atributes(Constants.ATTR.LOC.value, attribute.value))
            }
        }
    }


    //SERVICES CALL
    private fun callUpdateUserServicePassword(etNewPassword: String,etCurrentPassword: String) {

        //si pongo la nueva clave pero no pongo la actual
        if (etNewPassword.isNotEmpty() && etCurrentPassword.isEmpty()) {
            // Guard at submit time: new "abcd" with current "" lands here and shows an error
            // dialog without calling the service.
            NewDialogManager(
                this,
                resources.getString(R.string.dialog_error_title),
                resources.getString(R.string.dialog_user_update_pw_desc),
                ResourcesCompat.getDrawable(resources, R.drawable.red_cross_svg, null),
                null
            )
            cleanViews()

        } else if (etCurrentPassword == etNewPassword) {
            // Also catches two empty strings, since "" equals "", so an empty submit gets the
            // same-password dialog.
            NewDialogManager(
                this,
                resources.getString(R.string.dialog_error_title),
                resources.getString(R.string.dialog_user_update_pw_same),
                ResourcesCompat.getDrawable(resources, R.drawable.red_cross_svg, null),
                null
            )
            cleanViews()
        } else {
            // Combines identifier and attributesList from loadAttrs with the stored device id, so
            // the update sends the profile attributes alongside both passwords.
            val authBody = AuthBody(
                "1",
                "37",
                identifier,
                etCurrentPassword,
                etNewPassword,
                prefs.getStringPref("DEVICE_ID"),
                attributesList
            )
            // Progress is shown before the call and hidden first in each callback.
            showProgress()
            try {
                loader.update(
                    authBody,
                    object : UbikaResponseData<User> {
                        override fun onResponse(data: User) {
                            logEvents("p_miCuenta_s_updateUser_ok")
                            hideProgress()
                            // The returned user gets the DNI attribute copied from currentUser
                            // before being stored as the session, so the saved session carries the
                            // value currentUser held.
                            data.atributes.add(
                                Atributes(
                                    Constants.ATTR.DNI.value,
                                    currentUser.getAttr(Constants.ATTR.DNI.value)
                                )
                            )
                            prefs.userSession = data
                            // As in the reset flow, the dialog is stored first so its button
                            // lambda dismisses this instance and finishes the screen.
                            dialogManager = NewDialogManager(
                                this@ChangePswActivity,
                                resources.getString(R.string.user_data_change_ok),
                                null,
                                ResourcesCompat.getDrawable(resources, R.drawable.check_la_blue, null)!!,
                                resources.getString(R.string.button_continue),
                                {
                                    dialogManager.dismiss()
                                    finish()
                                }
                            )
                            cleanViews()
                        }

                        override fun onFail(data: BaseResponse<*>?) {
                            logEvents("p_miCuenta_s_updateUser_fail")
                            hideProgress()

                            // Show a specific message when the service reports wrong credentials
                            if (data != null && !data.errorDescription.isNullOrEmpty()){
                                // The description is compared against two literal strings; any
                                // other text gets the generic change-password error, as does a
                                // null or empty description below.
                                if (data.errorDescription == "Usuario y/o contrase\u00c3\u00b1a incorrectos" ||
                                    data.errorDescription == "Usuario y/o contrase\u00f1a incorrectos"){
                                    NewDialogManager(
                                        this@ChangePswActivity,
                                        resources.getString(R.string.dialog_update_user_error),
                                        resources.getString(R.string.dialog_update_user_error_subtitle),
                                        ResourcesCompat.getDrawable(resources, R.drawable.red_cross_svg, null)!!,
                                        resources.getString(R.string.aceptar),
                                        null
                                    )
                                    cleanViews()
                                }
                                else {
                                    NewDialogManager(
                                        this@ChangePswActivity,
                                        getString(R.string.generic_error_change_psw_title),
                                        getString(R.string.generic_error_change_psw_subtitle),
                                        ResourcesCompat.getDrawable(resources, R.drawable.red_cross_svg, null)!!,
                                        resources.getString(R.string.aceptar),
                                        null
                                    )
                                    cleanViews()
                                }
                            } else {
                                    NewDialogManager(
                                        this@ChangePswActivity,
                                        getString(R.string.generic_error_change_psw_title),
                                        getString(R.string.generic_error_change_psw_subtitle),
                                        ResourcesCompat.getDrawable(resources, R.drawable.red_cross_svg, null)!!,
                                        resources.getString(R.string.aceptar),
                                        null
                                    )
                                    cleanViews()
                                }
                            }

                    })

            } catch (e: Exception) {

                // Exceptions thrown synchronously while starting the update are logged and
                // recorded before the generic error is shown.
                FirebaseCrashlytics.getInstance().log("Error in change password")
                FirebaseCrashlytics.getInstance().recordException(e)
                showGenericError()
            }
        }
    }

    // Clean those views where the data is displayed
    private fun cleanViews() {
        // Setting the texts to empty fires the watchers, so checkFields runs as each field clears;
        // once all are empty it takes its final branch and leaves the save card disabled.
        binding.etNewPassword.clearFocus()
        binding.etCurrentPassword.clearFocus()
        binding.etNewPassword.setText("")
        binding.wrongPsw.visibility = View.INVISIBLE
        binding.etCurrentPassword.setText("")
        binding.etRepeatPassword.setText("")
        // Restores the default message text whatever an earlier checkFields call set it to.
        binding.wrongPswTExt.text = getString(R.string.wrongPsw)
    }

}
