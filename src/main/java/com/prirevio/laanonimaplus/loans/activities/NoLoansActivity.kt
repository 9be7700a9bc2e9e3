/*
 * Shows the no-loans screen with a violet status bar and links to go shopping or open external
 * loan info. Both the back action and the shopping button start the home activity with
 * FLAG_ACTIVITY_CLEAR_TOP and then finish this screen. The status bar is set back to blueLA in
 * onDestroy.
 */
package com.prirevio.laanonimaplus.loans.activities

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityNoLoansBinding
import com.prirevio.laanonimaplus.home.HomeNavigationActivity

class NoLoansActivity : BaseActivity() {
    lateinit var binding: ActivityNoLoansBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoLoansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The event is logged before the try block, so it is recorded even if the view setup below
        // throws.
        logEvents("prestamos_p_no_tiene_prestamos")

        // Any exception from the status bar change or initViews prints its stack trace and shows
        // the generic error instead of crashing.
        try {
            this.window.statusBarColor = ContextCompat.getColor(this, R.color.violetLoans)
            initViews()
        } catch (e: Exception) {
            e.printStackTrace()
            showGenericError()
        }
    }

    private fun initViews() {
        binding.toolbar.ivLogoLoan.visibility = View.GONE
        // LinkMovementMethod makes the links inside this text respond to taps.
        binding.noLoanText.movementMethod = LinkMovementMethod.getInstance()
        binding.toolbar.ivBackActivity.setOnClickListener { onBackPressed() }
        binding.goShopping.setOnClickListener {
            // CLEAR_TOP removes the activities above an existing home activity in the task, so
            // home comes back to the front.
            startActivity(Intent(this, HomeNavigationActivity::class.java).addFlags(FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }

        binding.infoLoans.setOnClickListener{
            // ACTION_VIEW passes the URL to whichever app on the device handles it, usually a
            // browser.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/?utm_source=Plus&utm_medium=Home&utm_campaign=App")))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back goes to home explicitly after the default handling, instead of only returning to
        // the previous screen.
        startActivity(Intent(this, HomeNavigationActivity::class.java).addFlags(FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts the status bar back to the app's blue after this screen's violet.
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.blueLA)

    }
}
