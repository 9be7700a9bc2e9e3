/*
 * Guides a user whose account is not yet active through a two-step form to get the activation
 * e-mail sent again. Step 1 takes a DNI and looks the user up with loader.getUser, and an inactive
 * user moves the screen to step 2, where an e-mail is typed. getUserResponse then sends
 * loader.update with the stored name and the new e-mail, updateResponse follows with
 * loader.resendActivationLink, and resendActivationLinkResponse shows the confirmation dialog. The
 * fields actualStep, dni, usuario and email carry data from one step to the next, and every
 * failure is shown in the shared textError/linearError pair.
 */
package com.prirevio.laanonimaplus.account

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.Editable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.ChatBotActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.account.adapter.RegisterAdapter
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.laanonimaplus.utils.Utils
import com.prirevio.ubika.network.UbikaResponseData
import com.prirevio.ubika.network.models.Atributes
import com.prirevio.ubika.network.models.AuthBody
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.User

import java.util.ArrayList

class ActivityLoginActivationMail : BaseActivity() {
    /**
     * Assigned in resendActivationLinkResponse and read inside its own button callback to dismiss
     * the confirmation dialog.
     */
    lateinit var dialog: NewDialogManager

    /**
     * Either 1 or 2; set to 2 only after getUser returns an inactive user, and it selects the
     * layout in checkstep, the branch in the button listener and the help event name.
     */
    var actualStep = 1
    lateinit var titleScreen: TextView
    lateinit var inputData: AutoCompleteTextView
    lateinit var cardOne: CardView
    lateinit var cardTwo: CardView
    lateinit var button: CardView
    lateinit var linearError: LinearLayout
    lateinit var linearHelp: LinearLayout
    lateinit var textError: TextView
    /**
     * Assigned only in the inactive-user branch of startActivation, the same branch that sets
     * actualStep to 2, so the step-2 button path reads a value that has already been set.
     */
    lateinit var usuario: User

    /**
     * Despite its name, this is true whenever the field is non-empty in either step, and it alone
     * decides whether the button is enabled.
     */
    var dniOK = false
    /**
     * Kept from step 1 and sent again in the update and resend bodies after the field has been
     * reused for the e-mail.
     */
    var dni = ""
    var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_activation_mail)
        try {
            initToolbarWithOutTitle()
            cardOne = findViewById(R.id.stepOne)
            cardTwo = findViewById(R.id.stepTwo)
            titleScreen = findViewById(R.id.title)
            button = findViewById(R.id.cvButton)
            // Runs before the watcher exists with dniOK still false, so the button starts disabled
            // and grey.
            checkFields()
            textError = findViewById(R.id.textErrorMensage)
            linearError = findViewById(R.id.llError)
            linearHelp = findViewById(R.id.tvHelp)
            // The help link opens the chatbot as a logged-out session and logs a different event
            // for each step.
            linearHelp.setOnClickListener {
                if(actualStep==1){
                    logEvents("p_reenviar_correo_chatbot_paso_1_click")
                }else{
                    logEvents("p_reenviar_correo_chatbot_paso_2_click")
                }
                val intent = Intent(this, ChatBotActivity::class.java)
                intent.putExtra("chatBotLoggedIn", false)
                startActivity(intent)
            }

            inputData = findViewById(R.id.etData)
            inputData.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Fires on every edit, including the setText("") calls in checkstep and
                    // onResume, so clearing the field also disables the button again.
                    dniOK = !inputData.text.toString().equals("") && inputData.text != null
                    checkFields()
                }
            })

            // Applies the step-1 title, DNI hint and numeric keyboard.
            checkstep(actualStep)

            button.setOnClickListener {
                hideKeyboard(this)
                // If the field is empty, the empty-fields message is shown and no request is sent.
                if (inputData.text.isNullOrEmpty()) {
                    textError.text = getString(R.string.empty_fields_desc)
                    linearError.visibility = View.VISIBLE
                } else {
                    if(actualStep==2){
                        logEvents("p_reenviar_correo_continuar_paso_2_click")
                        // email must be set before getUserResponse, which reads the field rather
                        // than taking a parameter.
                        email = inputData.text.toString()
                        getUserResponse(usuario)
                    }else{
                        logEvents("p_reenviar_correo_continuar_paso_1_click")
                        // Only inputs of up to 10 characters are sent; "12345678" (8 characters)
                        // calls startActivation, while an 11-character entry shows the
                        // empty-fields message instead.
                        if(inputData.text.toString().length<=10){
                            dni = inputData.text.toString()
                            startActivation(dni)
                        }else{
                            textError.text = getString(R.string.empty_fields_desc)
                            linearError.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showGenericError()
        }
    }

    // Step 1 asks for the DNI, step 2 for the e-mail address
    private fun checkstep(step: Int) {
        // Step 2 swaps the hint, the keyboard and the highlighted step card, and clears the field
        // that held the DNI.
        if (step == 2) {
            val styledTitle = SpannableString(getString(R.string.emailVerificationSecondtStep))
            // Colours characters 0–7 of the title; SpannableString.setSpan throws if the string is
            // shorter than 7 characters, so both title strings need at least that length.
            styledTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.blueLA)), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            titleScreen.text = styledTitle
            inputData.hint = getString(R.string.tla_petition_user_data_lbl_email)
            inputData.setText("")
            // Offers the R.array.domains entries as autocomplete suggestions for the e-mail
            // through RegisterAdapter.
            val backArray = resources.getStringArray(R.array.domains)
            val domains = ArrayList<String>(listOf(*backArray))
            val mAdapter: ArrayAdapter<String?> = RegisterAdapter(this, android.R.layout.simple_list_item_1, domains)
            inputData.setAdapter(mAdapter)
            inputData.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // The active step's card takes blueLA and the other takes the steps colour; the else
            // branch reverses them.
            cardTwo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blueLA))
            cardOne.setCardBackgroundColor(ContextCompat.getColor(this, R.color.steps))
        } else {
            val styledTitle = SpannableString(getString(R.string.emailVerificationFirstStep))
            styledTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.blueLA)), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            titleScreen.text = styledTitle
            inputData.hint = getString(R.string.label_dni_wa)
            inputData.inputType = InputType.TYPE_CLASS_NUMBER
            cardTwo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.steps))
            cardOne.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blueLA))
        }
    }
    /**
     * Mirrors dniOK onto the button: enabled and blue when true, disabled and mediumGrayLA when
     * false.
     */
    private fun checkFields() {
        if (dniOK) {
            button.isEnabled = true
            button.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blueLA))
        } else {
            button.isEnabled = false
            button.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA))
        }
    }

    /**
     * Looks the user up by DNI; the progress indicator stays up until one of the callbacks hides
     * it.
     */
    fun startActivation(dni: String) {
        try {
            val user = AuthBody("1", "37", dni)
            showProgress()

            loader.getUser(user, object : UbikaResponseData<User> {
                override fun onResponse(user: User) {
                    try {
                        // An active user stays on step 1 with the errorUserActive message, because
                        // there is nothing to activate.
                        if (user.isActive) {
                            logEvents("p_reenviar_correo_continuar_paso_1_usuario_activo")
                            textError.text = getString(R.string.errorUserActive)
                            linearError.visibility = View.VISIBLE
                            hideProgress()
                        } else {
                            actualStep = 2
                            hideProgress()
                            checkstep(actualStep)
                            usuario = user
                            linearError.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown inside the callback do not reach the outer catch, so
                        // each callback has its own handler.
                        showGenericError(e)
                    }
                }

                override fun onFail(response: BaseResponse<*>?) {

                    try {
                        getUserFailed(response)
                    } catch (e: Exception) {
                        showGenericError(e)
                    }
                }
            })
        } catch (e: Exception) {
            showGenericError(e)
        }
    }

    /**
     * Builds the update request from the names on the step-1 user and the newly typed e-mail;
     * every check failure returns before any network call.
     */
    private fun getUserResponse(data: User) {
        hideProgress()
        try {
            // A missing or non-String attribute makes this cast throw, and the outer catch then
            // shows the generic error.
            val name = data.getAttr(Constants.ATTR.FIRSTNAME.value) as String
            val lastName = data.getAttr(Constants.ATTR.LASTNAME.value) as String
            val emailNew = email

            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(lastName) || TextUtils.isEmpty(emailNew)) {
                textError.text = getString(R.string.empty_fields_desc)
                linearError.visibility = View.VISIBLE
                return
            }

            // An e-mail rejected by Utils.validEmail shows not_valid_email_desc; on success, an
            // error left from an earlier attempt is hidden.
            if (!Utils.validEmail(emailNew)) {
                textError.text = getString(R.string.not_valid_email_desc)
                linearError.visibility = View.VISIBLE
                return
            } else {
                linearError.visibility = View.GONE
            }

            val attributes: ArrayList<Atributes> = ArrayList()
            attributes.add(Atributes(Constants.ATTR.FIRSTNAME.value, name))
            attributes.add(Atributes(Constants.ATTR.LASTNAME.value, lastName))
            attributes.add(Atributes(Constants.ATTR.EMAIL.value, emailNew))

            // The same DNI from step 1, with the DEVICE_ID stored in prefs and the three
            // attributes.
            val user = AuthBody("1", "37",
                dni, prefs.getStringPref("DEVICE_ID"), attributes)
            showProgress()
            // On success the chain continues to the resend; if either callback throws, the field
            // is cleared before the generic error is shown.
            loader.update(user, object : UbikaResponseData<User> {
                override fun onResponse(data: User) {
                    try {
                        updateResponse(data)
                    } catch (e: Exception) {
                        inputData.setText("")
                        showGenericError(e)
                    }
                }

                override fun onFail(response: BaseResponse<*>?) {
                    try {
                        updateFailed(response)
                    } catch (e: Exception) {
                        inputData.setText("")
                        showGenericError(e)
                    }
                }
            })
        } catch (e: Exception) {
            showGenericError(e)
        }
    }

    /**
     * Logs the invalid-user event and always ends with the invalidUser message visible, whatever
     * the response holds, including null.
     */
    private fun getUserFailed(response: BaseResponse<*>?) {
        hideProgress()
        logEvents("p_reenviar_correo_continuar_paso_1_usuario_invalido")
        if (response != null) {
            if ("ERR_UPDATE" == response.errorCode
                && !TextUtils.isEmpty(response.errorDescription)
            ) {
                textError.text = getString(R.string.invalidUser)
                linearError.visibility = View.VISIBLE
            }
        }
        textError.text = getString(R.string.invalidUser)
        linearError.visibility = View.VISIBLE
    }

    /**
     * Rebuilds the attributes from the user returned by update, not from the locally typed values,
     * and requests the activation link again for the same DNI.
     */
    private fun updateResponse(data: User) {
        hideProgress()
        val attributes = ArrayList<Atributes>()
        attributes.add(Atributes(Constants.ATTR.FIRSTNAME.value, data.getAttr(Constants.ATTR.FIRSTNAME.value)))
        attributes.add(Atributes(Constants.ATTR.LASTNAME.value, data.getAttr(Constants.ATTR.LASTNAME.value)))
        attributes.add(Atributes(Constants.ATTR.EMAIL.value, data.getAttr(Constants.ATTR.EMAIL.value)))
        val user = AuthBody("1", "37",
            dni, "1", attributes)
        showProgress()

        loader.resendActivationLink(user, object : UbikaResponseData<User?> {
            override fun onResponse(data: User?) {
                try {
                    resendActivationLinkResponse(data)
                } catch (e: Exception) {
                    showGenericError(e)
                }
            }

            override fun onFail(response: BaseResponse<*>?) {
                try {
                    resendActivationLinkFailed(response)
                } catch (e: Exception) {
                    showGenericError(e)
                }
            }
        })
    }

    /**
     * Reports the update failure through a NewDialogManager error dialog with the DNI icon instead
     * of the inline error row.
     */
    private fun updateFailed(response: BaseResponse<*>?) {
        hideProgress()
        NewDialogManager(this, getString(R.string.dialog_error_title),
            getString(R.string.dialog_update_user_error),
            getDrawable(R.drawable.icon_dni_azul), null)
    }

    /**
     * The field is cleared first in every case, but the success event and dialog need a non-null
     * user.
     */
    private fun resendActivationLinkResponse(data: User?) {
        inputData.setText("")

        hideProgress()
        if (data != null) {
            logEvents("p_reenviar_correo_reenvio_ok")
            // The e-mail shown in the dialog comes from the returned user's attributes, not from
            // the typed value.
            val email = data.getAttr(Constants.ATTR.EMAIL.value).toString()

            dialog = NewDialogManager(this)
            val letter: Drawable = ContextCompat.getDrawable(this, R.drawable.letter)!!
            dialog = NewDialogManager(this, getString(R.string.dialog_resend_mail_title), getString(R.string.dialogResendEmail, email), getString(R.string.clarificationMail), letter, null
            ) {
                dialog.dismiss()
                // Uses the same exit rule as onBackPressed, so confirming the dialog returns to
                // login when there is no screen to go back to.
                if (intent.getBooleanExtra("backToHome", false) || isTaskRoot) {
                    finishToLoginWithOutPreview()
                } else finish()
            }
        }
    }

    /**
     * defaultError stays true unless the error code matches the literal below; for example, a null
     * response or any other code shows dialog_resend_email_text_error.
     */
    private fun resendActivationLinkFailed(response: BaseResponse<*>?) {
        hideProgress()
        var defaultError = true
        if (response != null) {
            logEvents("p_reenviar_correo_reenvio_fail")
            val error = response.errorCode
            if ("Usuario ya activado" == error) {
                defaultError = false
                // For a matching code, an empty description shows the not-activated text and a
                // non-empty one shows incorrect_user.
                textError.text = if (TextUtils.isEmpty(response.errorDescription)) getString(R.string.dialog_resend_email_not_activated_text)
                else getString(R.string.incorrect_user)
                linearError.visibility = View.VISIBLE
            }
        }
        if(defaultError){
            textError.text = getString(R.string.dialog_resend_email_text_error)
            linearError.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the field on each resume, which through the watcher also disables the button
        // until the user types again.
        inputData.setText("")
    }

    override fun onBackPressed() {
        // When launched with backToHome, or when this is the task root with nothing beneath it,
        // back goes to LoginActivity instead of simply closing.
        if (intent.getBooleanExtra("backToHome", false) || isTaskRoot){
            finishToLoginWithOutPreview()
        }else super.onBackPressed()
    }

    /**
     * Starts LoginActivity with showPreview set to true, and CLEAR_TOP removes any activities
     * stacked above an existing LoginActivity before this one finishes.
     */
    private fun finishToLoginWithOutPreview() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("showPreview", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}
