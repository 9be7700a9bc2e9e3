/*
 * Opens the Infobip in-app chat screen for the current app user. onCreate first builds the
 * MobileMessaging instance with the chatbot application code from prefs, then personalizes or
 * depersonalizes it, and only then activates and shows InAppChat. The builder runs before
 * getInstance is used. onRestart closes the activity instead of showing it again.
 */
package com.prirevio.laanonimaplus

import android.os.Bundle
import android.util.Log
import com.prirevio.laanonimaplus.utils.Constants
import org.infobip.mobile.messaging.MobileMessaging
import org.infobip.mobile.messaging.User
import org.infobip.mobile.messaging.UserAttributes
import org.infobip.mobile.messaging.UserIdentity
import org.infobip.mobile.messaging.chat.InAppChat
import org.infobip.mobile.messaging.mobileapi.MobileMessagingError
import org.infobip.mobile.messaging.mobileapi.Result

class ChatBotActivity : BaseActivity() {

    /**
     * Read lazily from the launching intent. It is false when the extra is absent.
     */
    private val loggedIn by lazy {
        intent.getBooleanExtra("chatBotLoggedIn",false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_bot)
        MobileMessaging.Builder(application)
            .withApplicationCode(prefs.getStringPref("PREF_APP_CODE_CHATBOT"))
            .build()
        loadInformation()
        InAppChat.getInstance(this).activate()
        InAppChat.getInstance(this).inAppChatScreen().show()
    }

    /**
     * When a current user exists and the intent flag is set, email and dni become the identity and
     * the names become attributes. Otherwise the installation is depersonalized, so the chat is
     * not tied to a user.
     */
    private fun loadInformation() {
        //validate
        if (currentUser != null && loggedIn) {
            //get data
            val email = currentUser.getAttr(Constants.ATTR.EMAIL.value)
            val dni = currentUser.getAttr(Constants.ATTR.DNI.value)
            val firstname = currentUser.getAttr(Constants.ATTR.FIRSTNAME.value)
            val lastname = currentUser.getAttr(Constants.ATTR.LASTNAME.value)
            //create a userAttributes object and set user properties.
            val userAttributes = UserAttributes()
            userAttributes.setFirstName(firstname.toString())
            userAttributes.lastName = lastname.toString()


            //Create UserIdentity object and set email and external user id, which can be used as identity.
            val userIdentity = UserIdentity()
            userIdentity.emails = hashSetOf(email.toString())
            userIdentity.phones = null
            userIdentity.externalUserId = dni.toString()

            MobileMessaging.getInstance(application)
                .personalize(userIdentity, userAttributes, true, object : MobileMessaging.ResultListener<User>(){
                    override fun onResult(result: Result<User, MobileMessagingError>) {
                        // Failed results are ignored. Only success is logged, with the external
                        // id.
                        if(result.isSuccess) {
                            Log.d("TodoOk", result.data.externalUserId.toString())
                        }
                    }
                })
        } else {
            MobileMessaging.getInstance(application).depersonalize()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Because of this, coming back from the background closes the chat, and a new launch
        // repeats the setup in onCreate.
        finish()
    }
}
