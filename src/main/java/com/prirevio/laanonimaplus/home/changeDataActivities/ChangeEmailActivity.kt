/*
 * Screen where the user replaces the email stored in their session. loadAttrs copies session
 * attributes into attributesList, and initViews then validates two email fields as the user types;
 * the newMail and confMail flags decide through checkFields whether the save card is enabled. On
 * save the email entry in attributesList is overwritten and the list is sent through
 * loader.update. Success stores the returned user in prefs and shows a dialog that finishes the
 * screen; failure or a thrown exception puts the old email back into the list. loadAttrs must run
 * before initViews, because initViews reads currentEmail.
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
import com.prirevio.laanonimaplus.account.adapter.RegisterAdapter
import com.prirevio.laanonimaplus.databinding.ActivityChangeEmailBinding
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.ubika.network.UbikaResponseData
import com.prirevio.ubika.network.models.Atributes
import com.prirevio.ubika.network.models.AuthBody
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.User

class ChangeEmailActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeEmailBinding
    /**
     * Set only in loadAttrs from the attribute with id "4"; if no such attribute exists, any read
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentEmail: String
    private lateinit var identifier: String
    private lateinit var dialogManager: NewDialogManager
    /**
     * Each flag is true only when its field matches the email pattern and differs from the shown
     * current email; checkFields needs both to enable saving.
     */
    private var confMail = false
    private var newMail = false
    /**
     * Built once by loadAttrs and sent whole as the update payload; the email entry is changed in
     * place before sending and changed back on failure.
     */
    private var attributesList = arrayListOf<Atributes>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(resources.getString(R.string.titleChangeEmail))
        loadAttrs()
        initViews()
    }

    private fun initViews() {
        dialogManager = NewDialogManager(this)
        // Save starts disabled and grey until both watchers report a valid address.
        binding.cvSave.isEnabled = false
        binding.cvSave.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA))
        binding.tvCurrentEmail.setText(currentEmail)
        val domains = resources.getStringArray(R.array.domains).toMutableList()
        // One adapter instance serves both fields, so both suggest the same domain list.
        val arrayAdapter = RegisterAdapter(this, android.R.layout.simple_list_item_1, ArrayList(domains))
        binding.etNewEmail.setAdapter(arrayAdapter)
        binding.etConfirmEmail.setAdapter(arrayAdapter)
        binding.etNewEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                newMail = binding.etNewEmail.text?.toString()?.let { Regex("^[a-zA-Z0-9_.+-]{3,}@[a-z]+\\.[a-z]{2,4}(\\.[a-z]{2,4})*$").matches(it) } ?: false
                        && binding.etNewEmail.text.toString() != binding.tvCurrentEmail.text.toString()
                if (newMail) {
                    binding.textViewInvalidNewEmail.visibility = View.INVISIBLE
                } else {
                    binding.textViewInvalidNewEmail.visibility = View.VISIBLE
                }
                // Re-evaluated on every keystroke so the save state follows both flags.
                checkFields()
            }
        })
        binding.etConfirmEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checked independently of the new-email field; whether the two fields match is
                // only tested on the save click.
                confMail = binding.etConfirmEmail.text?.toString()?.let { Regex("^[a-zA-Z0-9_.+-]{3,}@[a-z]+\\.[a-z]{2,4}(\\.[a-z]{2,4})*$").matches(it) } ?: false
                        && binding.etConfirmEmail.text.toString() != binding.tvCurrentEmail.text.toString()
                if (confMail) {
                    binding.textViewInvalidConfEmail.visibility = View.INVISIBLE
                } else {
                    binding.textViewInvalidConfEmail.visibility = View.VISIBLE
                }
                checkFields()
            }
        })
        binding.cvSave.setOnClickListener {
            logEvents("p_cambioEmail_guardar_click")
            // The watchers never compare the two fields, so this check re-tests every rule and
            // adds the equality test. A mismatch goes to showEmailError, which also clears the
            // fields.
            if (binding.tvCurrentEmail.text.toString() != binding.etNewEmail.text.toString() &&

                binding.tvCurrentEmail.text.toString() != binding.etConfirmEmail.text.toString() &&

                Regex("^[a-zA-Z0-9_.+-]{3,}@[a-z]+\\.[a-z]{2,4}(\\.[a-z]{2,4})*$").matches(binding.etNewEmail.text.toString()) &&

                Regex("^[a-zA-Z0-9_.+-]{3,}@[a-z]+\\.[a-z]{2,4}(\\.[a-z]{2,4})*$").matches(binding.etConfirmEmail.text.toString()) &&

                binding.etNewEmail.text.toString() == binding.etConfirmEmail.text.toString()
            ) {
                // Replaces every attribute whose value equals currentEmail, not only the email
                // entry.
                attributesList.forEach { atributes ->
                    if (atributes.value == currentEmail) {
                        atributes.value = binding.etNewEmail.text.toString()
                    }
                }
                callUpdateService()
            } else {
                showEmailError()
            }
        }
    }


    /**
     * Card color and enabled state always change together, so a grey card is never clickable.
     */
    private fun checkFields() {
        if (newMail && confMail) {
            binding.cvSave.isEnabled = true
            binding.cvSave.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blueLA))
        } else {
            binding.cvSave.isEnabled = false
            binding.cvSave.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA))
        }
    }

    /**
     * Maps numeric attribute ids to Constants names. Id "6" goes to identifier and is not sent,
     * and ids not listed here are left out of the payload.
     */
    private fun loadAttrs() {
        currentUser = prefs.getUserSession()
        currentUser.atributes.forEach {
            when (it.id) {
                "1" -> attributesList.add(Atributes(Constants.ATTR.FIRSTNAME.value, it.value))

                "2" -> attributesList.add(Atributes(Constants.ATTR.LASTNAME.value, it.value))

                "3" -> attributesList.add(Atributes(Constants.ATTR.BIRTH.value, it.value))

                "4" -> {
                    attributesList.add(Atributes(Constants.ATTR.EMAIL.value, it.value))
                    currentEmail = it.value.toString()
                }
                "6" -> {
                    identifier = it.value.toString()
                }
                "7" -> {
                    // An empty phone value is sent as a single space instead of an empty string.
                    if(it.value != ""){
                        attributesList.add(Atributes(Constants.ATTR.PHONE.value, it.value))
                    } else {
                        attributesList.add(Atributes(Constants.ATTR.PHONE.value, " "))
                    }
                }
                "10" -> attributesList.add(Atributes(Constants.ATTR.GENDER.value, it.value))

                "12" -> attributesList.add(Atributes(Constants.ATTR.PROV.value, it.value))

                "13" -> attributesList.add(Atributes(Constants.ATTR.LOC.value, it.value))

            }
        }
    }

    private fun callUpdateService() {
        // identifier comes from attribute "6" in loadAttrs, so that attribute must exist before
        // saving or this line throws.
        val authBody = AuthBody("1", "37", identifier, prefs.getStringPref("DEVICE_ID"), attributesList)
        showProgress()
        try {
            loader.update(authBody, object : UbikaResponseData<User> {
                override fun onResponse(data: User) {
                    logEvents("p_miCuenta_s_updateUser_ok")
                    hideProgress()
                    // The returned user gets the DNI value from the previous session before it is
                    // stored, so that attribute carries over into the saved session.
                    data.atributes.add(Atributes(Constants.ATTR.DNI.value, currentUser.getAttr(Constants.ATTR.DNI.value)))
                    prefs.setUserSession(data)
                    // Stored in the field so that the button callback dismisses this same dialog
                    // before finishing.
                    dialogManager = NewDialogManager(
                        this@ChangeEmailActivity,
                        dialogTitle = resources.getString(R.string.user_data_change_ok),
                        dialogText = null,
                        icon = ResourcesCompat.getDrawable(resources, R.drawable.circle_check, null)!!,
                        fbText = resources.getString(R.string.button_continue),
                        onClickFBListener = {
                            dialogManager.dismiss()
                            finish()
                        }
                    )
                    // currentEmail takes the new value before cleanViews empties the field it is
                    // read from.
                    currentEmail = binding.etNewEmail.text.toString()
                    binding.tvCurrentEmail.setText(binding.etNewEmail.text)
                    cleanViews()
                }

                override fun onFail(data: BaseResponse<*>) {
                    logEvents("p_miCuenta_s_updateUser_fail")
                    hideProgress()
                    // Must run before cleanViews, because it finds the entry to revert by the text
                    // still in etNewEmail.
                    restoreCurrentEmail()
                    NewDialogManager(
                        this@ChangeEmailActivity,
                        dialogTitle = resources.getString(R.string.dialog_update_user_error),
                        dialogText = null,
                        icon = ResourcesCompat.getDrawable(resources, R.drawable.circle_cancel, null)!!,
                        fbText = resources.getString(R.string.aceptar),
                        onClickFBListener = null
                    )
                    cleanViews()
                }

            })
        } catch (e: Exception) {
            // Only exceptions thrown while making the update call are caught here; failures
            // reported through onFail take the branch above.
            FirebaseCrashlytics.getInstance().log("Error in change email")
            FirebaseCrashlytics.getInstance().recordException(e)
            restoreCurrentEmail()
            showGenericError()
        }
    }

    private fun restoreCurrentEmail() {
        val attempted = binding.etNewEmail.text.toString()
        attributesList.forEach { atributes ->
            if (atributes.value == attempted) {
                atributes.value = currentEmail
            }
        }
    }

    private fun showEmailError() {
        NewDialogManager(
            this@ChangeEmailActivity,
            dialogTitle = resources.getString(R.string.dialog_update_user_error),
            dialogText = null,
            icon = ResourcesCompat.getDrawable(resources, R.drawable.circle_cancel, null)!!,
            fbText = resources.getString(R.string.aceptar),
            onClickFBListener = null
        )
        cleanViews()
    }

    /**
     * Called after every save attempt, whether it passed or failed.
     */
    private fun cleanViews() {
        binding.etNewEmail.clearFocus()
        binding.etConfirmEmail.clearFocus()
        // setText("") fires the watchers, which set both flags false and show the invalid labels.
        // The labels are therefore hidden only after each field is cleared.
        binding.etConfirmEmail.setText("")
        binding.textViewInvalidConfEmail.visibility = View.INVISIBLE
        binding.etNewEmail.setText("")
        binding.textViewInvalidNewEmail.visibility = View.INVISIBLE
    }
}
