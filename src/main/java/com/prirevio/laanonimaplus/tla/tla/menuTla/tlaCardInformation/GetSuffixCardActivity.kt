/*
 * Screen that collects a four-character card suffix and opens the card information screen with the
 * result. onCreate registers the observers, starts the configurations request and wires the OTP
 * fields so the continue button is enabled only once every field is filled. Pressing the button
 * passes the code to the view model. The view model's cardDetail event then either launches
 * CreditCardInformationActivity and closes this screen, or shows a popup that cannot be cancelled
 * and whose only button also closes the screen.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityGetSuffixCardBinding
import com.prirevio.laanonimaplus.tla.tla.models.DetailCardInformation
import com.prirevio.laanonimaplus.utils.NewDialogManager

/**
 * Number of OTP fields that get a watcher, and the exact code length needed to enable the continue
 * button.
 */
private const val OTP_SIZE = 4

class GetSuffixCardActivity : BaseActivity() {

    private val binding by lazy {
        ActivityGetSuffixCardBinding.inflate(layoutInflater)
    }

    private val viewmodel: GetSuffixCardViewModel by viewModels()
    private val dialog by lazy { NewDialogManager(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar(getString(R.string.card_info_activity_title))
        try {
            setObservers()

            viewmodel.runConfigurationsService()


            // Starts disabled; only the text watchers below turn it on.
            binding.btnContinue.isEnabled = false
            binding.btnContinue.setOnClickListener {
                viewmodel.getUserCardInformation(binding.otpView.getOtpCode().toString())
            }

            binding.btnCardShipment.setOnClickListener {
                logEvents("go_to_card_tracking_click")
                startActivity(
                    Intent(
                        this,
                        CardShipmentTrackingActivity::class.java
                    )
                )
            }

            (0 until OTP_SIZE).forEach { index ->
                binding.otpView.getEditTextAt(index)?.apply {
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            // Recomputed after every edit in any field. For example, with three
                            // fields filled getOtpCode has length 3 and the button stays disabled.
                            // A null code also leaves it disabled because the length comparison
                            // fails.
                            binding.btnContinue.isEnabled = binding.otpView.getOtpCode()?.isEmpty() != true && binding.otpView.getOtpCode()?.length == OTP_SIZE
                        }
                    })
                }
            }
        } catch (e: Exception) {
            // Catches exceptions thrown while wiring the screen or starting the configurations
            // request. Exceptions raised later inside the click listeners or watchers run outside
            // this block and are not caught here.
            showGenericError()
        }
    }

    private fun setObservers() {
        // Shows or hides the progress indicator from the view model's boolean events, which
        // bracket each card request.
        viewmodel.progress.observe(this, EventObserver {
            if (it) showProgress()
            else hideProgress()
        })

        viewmodel.cardDetail.observe(
            this,
            EventObserver { creditCardDetailInfo ->
                when (creditCardDetailInfo) {
                    is DetailCardInformation.CreditCardInformation -> {
                        // The summary model travels under the key EXTRA_CARD_DETAIL_INFO, so the
                        // receiving screen must read that same key.
                        startActivity(
                            Intent(
                                this,
                                CreditCardInformationActivity::class.java
                            ).putExtra(
                                "EXTRA_CARD_DETAIL_INFO",
                                creditCardDetailInfo.creditCardInformation
                            )
                        )
                        // Removes this screen so back navigation from the card information does
                        // not return to suffix entry.
                        finish()
                    }
                    else -> showGetCardSuffixError()
                }
            }
        )

    }

    private fun showGetCardSuffixError() {
        dialog.showPopUpOneOption(
            getString(R.string.sorry_dialog_title),
            getString(R.string.card_infor_error_body),
            ContextCompat.getDrawable(
                this,
                R.drawable.red_cross_svg
            ),
            getString(R.string.txt_leave),
            {
                // The popup offers no retry, so dismissing it also ends the screen.
                dialog.dismiss()
                finish()
            },
            ContextCompat.getColor(this, R.color.redErrorLA),
            cancelable = false
        )
    }

}
