/*
 * Introductory screen of the flow: it shows the process information layout and starts
 * TlaPetitionStartActivity when the start button is tapped. Back presses go through the base
 * class's exit confirmation instead of closing the screen.
 */
package com.prirevio.laanonimaplus.tla.tla.activities

import android.content.Intent
import android.os.Bundle
import com.prirevio.laanonimaplus.databinding.ActivityTlaProcessInformationBinding

class TlaProcessInformationActivity : TlaBaseActivity() {

    private val binding: ActivityTlaProcessInformationBinding by lazy { ActivityTlaProcessInformationBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        backTBSetUp()

        binding.btnStart.setOnClickListener {
            startActivity(Intent(this, TlaPetitionStartActivity::class.java))
        }
    }

    override fun onBackPressed() {
        exitTlaWithConfirmation()
    }

}
