/*
 * Shows a 0 to 10 survey prompt built from the query parameters of a URL passed in the intent.
 * When the user picks a score, it opens that URL with the score appended in an external viewer and
 * closes itself. The inner OptionManager receives the clicks from SurveyOptionsAdapter's holders.
 */
package com.prirevio.laanonimaplus.myPurchases.opinaiaSurvey

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityOpinaiaSurveyBinding

private const val QUERY_PARAM_SUC = "STORE"

private const val QUERY_PARAM_DATE = "DATE"

class OpinaiaSurveyActivity : BaseActivity() {


    private val binding: ActivityOpinaiaSurveyBinding by lazy {
        ActivityOpinaiaSurveyBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Eleven options, 0 through 10; the adapter is created during construction, but OptionManager
     * reads the intent only when an option is clicked, which is after onCreate.
     */
    private val adapter = SurveyOptionsAdapter((0..10).toList(), OptionManager())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Any exception in this block ends in the generic error, and the list is then left without
        // an adapter, so no options appear.
        try {
            initToolbar(getString(R.string.title_opinaia_survey_activity))
            val surveyUrl = Uri.parse(intent.getStringExtra("KEY_PDF_VIEWER_EXPETIENCE_LA_URL"))
            val text = getString(
                R.string.la_anonima_expetince_info,
                surveyUrl.getQueryParameter(QUERY_PARAM_SUC),
                surveyUrl.getQueryParameter(QUERY_PARAM_DATE)
            )

            // If the formatted text lacks the label, indexOf returns -1 and setSpan throws, which
            // the catch below turns into the generic error.
            val spannableString = SpannableString(text)

            // Bold from the store label to the end of the text
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                text.indexOf("Suc"),
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvTitleSurvey.text = spannableString

            binding.rvSurveyOptions.adapter = adapter
        } catch (e: Exception) {
            showGenericError()
        }

    }

    inner class OptionManager : SurveyOptionsAdapter.OptionClickManager {
        override fun onOptionClick(points: Int) {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                // The score is appended with &, so the passed URL is expected to already carry a
                // query; for example, a score of 7 adds NPS=7. A fixed survey address is used when
                // the extra is missing.
                data = Uri.parse(
                    "${intent.getStringExtra("KEY_PDF_VIEWER_EXPETIENCE_LA_URL")
                        ?: "https://s.customerseyes.net/survey/survey/index/sid/265285/newtest/Y/lang/es?EMBED=Y"}&NPS=$points"
                )
            })
            finish()
        }

    }
}
