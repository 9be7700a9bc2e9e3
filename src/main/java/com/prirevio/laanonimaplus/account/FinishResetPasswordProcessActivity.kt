/*
 * Shows the last step of a password reset: a message with the user's e-mail in bold, a confirm
 * button and a help link to the chat bot. Confirm and back both close the screen, and both first
 * open login when the flow should end at home.
 */
package com.prirevio.laanonimaplus.account

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.ChatBotActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityFinishResetPasswordProcessBinding
import com.prirevio.laanonimaplus.utils.extractEmail

class FinishResetPasswordProcessActivity : BaseActivity() {

    private val binding by lazy { ActivityFinishResetPasswordProcessBinding.inflate(layoutInflater) }
    /**
     * Read once, on first use. A missing extra becomes an empty string, so extractEmail never gets
     * null.
     */
    private val emailUser by lazy {
        intent.getStringExtra(RESET_PASSWORD_FINAL_STEP_USER_EMAIL).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.cvFinishResetPassword.setOnClickListener {
            logEvents("p_finalOlvidoClave_aceptar_click")
            // Login opens only if the caller asked to return home or nothing lies below this
            // screen in the task. CLEAR_TOP drops any activities above an existing login screen.
            if (intent.getBooleanExtra("backToHome", false) || isTaskRoot) {
                startActivity(
                    Intent(this@FinishResetPasswordProcessActivity, LoginActivity::class.java)
                        .putExtra("showPreview", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            finish()
        }

        // Bold the quoted e-mail address inside the message
        val message = getString(R.string.dialogResendEmail, emailUser.extractEmail())
        val emailStart = message.indexOf("\"")
        val emailEnd = message.lastIndexOf("\"") + 1
        val sb = SpannableString(message)
        sb.setSpan(StyleSpan(Typeface.BOLD), emailStart, emailEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvBodyResetPasswordFinishStep.text = sb

        binding.llHelpResetPasswordFinishStep.setOnClickListener {
            logEvents("p_finalOlvidoClave_chatbot_click")
            startActivity(
                Intent(
                    this@FinishResetPasswordProcessActivity,
                    ChatBotActivity::class.java
                )
            )
        }

    }

    override fun onBackPressed() {
        // Same exit rule as the confirm button, so the back key ends the flow the same way.
        if (intent.getBooleanExtra("backToHome", false) || isTaskRoot) {
            startActivity(
                Intent(this@FinishResetPasswordProcessActivity, LoginActivity::class.java)
                    .putExtra("showPreview", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
        finish()
    }

}
