/*
 * Shows one credit card's details, taken from the launching intent: the owner's name from the
 * stored user session, the current date, and money amounts and close or due dates, each as a label
 * whose leading text is colored. Only the statement is fetched. The continue button asks the view
 * model for the last resume by card suffix, and the observed pdfDocument event opens a PDF viewer,
 * or an error dialog when the content is empty. Observers are registered before any label is
 * filled. A missing value stops the filling and shows a blocking dialog that closes the screen.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityCreditCardInformationBinding
import com.prirevio.laanonimaplus.pdfViewer.PdfViewerActivity
import com.prirevio.laanonimaplus.tla.tla.menuTla.ActivityGestionOnline
import com.prirevio.laanonimaplus.tla.tla.models.CreditCardDetailInfo
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.formatToMoney
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.laanonimaplus.utils.toCustomTlaFormat
import java.util.Date

class CreditCardInformationActivity : BaseActivity() {
    private val binding by lazy { ActivityCreditCardInformationBinding.inflate(layoutInflater) }
    private val dialog by lazy { NewDialogManager(this) }

    /**
     * Read lazily from the intent under EXTRA_CARD_DETAIL_INFO; it is null when the launcher
     * passed no detail.
     */
    private val cardDetailExtra by lazy { intent.getParcelableExtra<CreditCardDetailInfo>(EXTRA_CARD_DETAIL_INFO) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar(getString(R.string.card_info_activity_title))

        try {
            setObservers()

            val firstname = prefs.userSession.getAttr(Constants.ATTR.FIRSTNAME.value).toString()
            val lastname = prefs.userSession.getAttr(Constants.ATTR.LASTNAME.value).toString()

            // A null detail opens the error dialog that finishes the activity when dismissed.
            if (cardDetailExtra == null) showGenricCardInfoError(true)

            binding.btnContinue.setOnClickListener {
                // An empty suffix is sent when there is no detail.
                viewModel.getCardLastResume(cardDetailExtra?.cardSuffix ?: "")
            }

            binding.btnGoToGol.setOnClickListener {
                val activityGestionOnline = Intent(this, ActivityGestionOnline::class.java)
                startActivity(activityGestionOnline)
            }

            binding.tvCardOwnerName.text = "$firstname $lastname"
            binding.tvDateAndHourInfo.text = Date().toCustomTlaFormat()

            // When the formatted amount is null, the throw jumps to the catch, so this label and
            // every label after it stay unset.
            binding.tvOnePaymentLabel.text = getColoredSpannable(
                getString(R.string.amount_available_in_one_payment_text), cardDetailExtra?.availableCash.formatToMoney() ?: throw Exception("No data"),
                ContextCompat.getColor(this, R.color.blueTLA)
            )
            binding.tvQoutaLabel.text = getColoredSpannable(
                getString(R.string.amount_available_in_quota_text), cardDetailExtra?.availableInstallments.formatToMoney() ?: throw Exception("No data"),
                ContextCompat.getColor(this, R.color.blueTLA)
            )
            binding.tvMinimunBalanceLabel.text = getColoredSpannable(getString(R.string.tla_card_info_minimun_amount_text), cardDetailExtra?.minimumPayment.formatToMoney() ?: throw Exception("No data"), ContextCompat.getColor(this, R.color.blueTLA))

            binding.tvBalanceInPesosLabel.text = getColoredSpannable(
                getString(R.string.tla_card_info_pesos_amount_text), cardDetailExtra?.balanceInPesos.formatToMoney() ?: throw Exception("No data"),
                ContextCompat.getColor(this, R.color.blueTLA)
            )

            binding.tvBalanceInUsdLabel.text = getColoredSpannable(
                getString(R.string.tla_card_info_usd_amount_text), cardDetailExtra?.balanceInUsd.formatToMoney() ?: throw Exception("No data"), ContextCompat.getColor(this, R.color.blueTLA)
            )
            // Dates are shown exactly as received, with no formatting; a null date throws in the
            // same way as the amounts.
            binding.tvCloseDateLabel.text = getColoredSpannable(getString(R.string.tla_card_info_close_date_text), cardDetailExtra?.currentClose ?: throw Exception("No data"), ContextCompat.getColor(this, R.color.blueTLA))
            binding.tvExpirationDateLabel.text =getColoredSpannable( getString(R.string.tla_card_info_expiration_date_text), cardDetailExtra?.currentDue ?: throw Exception("No data"), ContextCompat.getColor(this, R.color.blueTLA))
            binding.tvLastCloseDateLabel.text = getColoredSpannable(getString(R.string.tla_card_info_last_close_date_text), cardDetailExtra?.lastClose ?: throw Exception("No data"), ContextCompat.getColor(this, R.color.blueTLA))
            binding.tvLastExpirationDateLabel.text = getColoredSpannable( getString(R.string.tla_card_info_last_expiration_date_text), cardDetailExtra?.lastDue ?: throw Exception("No data"), ContextCompat.getColor(this, R.color.blueTLA))
            binding.tvNextCloseDateLabel.text = getColoredSpannable( getString(R.string.tla_card_info_next_close_date_text), cardDetailExtra?.nextClose ?: throw Exception("No data"), ContextCompat.getColor(this, R.color.blueTLA))
            binding.tvNextExpirationDateLabel.text = getColoredSpannable(getString(R.string.tla_card_info_next_expiration_date_text), cardDetailExtra?.nextDue ?: throw Exception("No data"), ContextCompat.getColor(this, R.color.blueTLA))
        } catch (e:Exception){
            // Any failure while filling the labels shows the dialog that closes the activity.
            showGenricCardInfoError(true)
        }


    }

    /**
     * Both observers are tied to this activity's lifecycle, so events stop arriving once it is
     * destroyed.
     */
    private fun setObservers() {
        viewModel.progress.observe(this, EventObserver { loading ->
            if (loading) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        viewModel.pdfDocument.observe(this, EventObserver { pdfBase56 ->
            if (pdfBase56.isNotEmpty()) {
                // The Base64 content and the title travel under plain string keys that
                // PdfViewerActivity reads, and the download button is turned on.
                val intent = Intent(this, PdfViewerActivity::class.java)
                    .putExtra("KEY_PDF_VIEWER_TITLE", getString(R.string.card_resume_title))
                    .putExtra("KEY_PDF_VIEWER_BIG_DOCUMENT_BASE_64", pdfBase56)
                    .putExtra("KEY_PDF_VIEWER_SHOW_DOWNLOAD_BUTTON", true)
                startActivity(intent)
            } else {
                // Empty content leaves the activity open, since closeActivity defaults to false.
                showGenricCardInfoError()
            }
        })
    }

    /**
     * Shows a one-button dialog that cannot be cancelled, so its button is the only way out: it
     * dismisses the dialog and also finishes the activity when closeActivity is true.
     */
    private fun showGenricCardInfoError(closeActivity: Boolean = false) {
        val title = getString(R.string.sorry_dialog_title)
        val body = getString(R.string.card_infor_error_body)
        val icon = ContextCompat.getDrawable(this, R.drawable.red_cross_svg)
        val optionText = getString(R.string.txt_leave)

        dialog.showPopUpOneOption(
            dialogTitle = title,
            dialogText = body,
            icon = icon,
            fbText = optionText,
            onClickFBListener = {
                dialog.dismiss()
                if (closeActivity) finish()
            },
            fbColor = ContextCompat.getColor(this, R.color.redErrorLA),
            cancelable = false
        )
    }

    /**
     * Joins the two texts with a space and colors only firstText. For "Saldo" and "$ 10", the span
     * covers indices 0 up to 5, exclusive, and " $ 10" keeps the default color.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
     */
    private fun getColoredSpannable(firstText: String, secondText: String, color: Int):SpannableString{
        val text = "$firstText $secondText"

        val searchedWordStartPointAsFirstText = 0
        val colorSpan = ForegroundColorSpan(color)

        val spannableString = SpannableString(text).apply {
            setSpan(
                colorSpan,
                searchedWordStartPointAsFirstText,
                firstText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString

    }



    /**
     * Declared after onCreate but resolved lazily by viewModels(), so it is ready when
     * setObservers first reads it.
     */
    private val viewModel: CreditCardInfoViewModel by viewModels()
}
