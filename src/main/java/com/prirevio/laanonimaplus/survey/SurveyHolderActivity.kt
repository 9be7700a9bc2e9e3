/*
 * Hosts a SurveyMonkey feedback fragment for the survey code passed in the intent, sending the
 * user's DNI and email from the session with it. When the SDK reports the respondent, the answers
 * are scanned for either of two column ids; a match starts the Play in-app review flow, and every
 * other outcome closes the screen. Closing goes to the home screen when this activity is the task
 * root or was opened from a push, and otherwise only finishes. The toolbar and status bar colours
 * depend on the launcher-screen extra.
 */
package com.prirevio.laanonimaplus.survey

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.play.core.review.ReviewManagerFactory
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivitySurveyHolderBinding
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.utils.Constants
import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragment
import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragmentListener
import com.surveymonkey.surveymonkeyandroidsdk.SurveyMonkey
import com.surveymonkey.surveymonkeyandroidsdk.utils.SMError
import org.json.JSONException
import org.json.JSONObject

private const val JSON_DNI_SURVEY_KEY = "dni"

private const val JSON_EMAIL_SURVEY_KEY = "email"

/**
 * Path walked in the respondent JSON: a "responses" array whose items each hold an "answers"
 * array, and each answer carries a "column_id" string.
 */
private const val JSO_OBJECT_RESPONSE = "responses"

private const val JSO_OBJECT_ANSWERS = "answers"

private const val JSO_OBJECT_COLUMN_ID = "column_id"

/**
 * The two column ids checkColumnId looks for; either one leads to the review prompt.
 */
private const val COLUMN_ID_FIVE_STARS = "1001030886"

private const val COLUMN_ID_FOUR_STARS = "1001030885"

class SurveyHolderActivity : BaseActivity(), SMFeedbackFragmentListener {

    /**
     * Callers put this in the "surveyLauncherScreen" extra to get the violet loans colours instead
     * of the blue default.
     */
    companion object ScreensLauncher {
        const val LOANS = "LOANS"
    }

    private lateinit var binding: ActivitySurveyHolderBinding


    /**
     * Created on first use, which happens only in showReviewAppPopUp.
     */
    private val manager by lazy { ReviewManagerFactory.create(this) }

    /**
     * A missing extra becomes an empty string, so none of these lazy values is null; an empty
     * surveyCode is still handed to the fragment factory.
     */
    private val titleText by lazy {
        intent.getStringExtra("seguro") ?: ""
    }

    private val surveyCode by lazy {
        intent.getStringExtra("surveyCode") ?: ""
    }

    private val surveyLauncherScreen by lazy {
        intent.getStringExtra("surveyLauncherScreen") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveyHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A failure during setup, including a null fragment from the factory, is only logged, and
        // the activity stays open with whatever was already set up.
        try {
            initView()
        } catch (e: Exception) {
            Log.e("App error", e.toString())
        }


    }

    private fun initView() {
        initToolbar(titleText)
        setToolbarColor()
        binding.tlbNewHome.ivBackActivity.setImageResource(R.drawable.back_cross)
        binding.tlbNewHome.ivBackActivity.setOnClickListener { closeScreen() }

        // User identification sent along with the survey answers
        val userData = JSONObject()
        userData.put(JSON_DNI_SURVEY_KEY, prefs.userSession.getAttr(Constants.ATTR.DNI.value))
        userData.put(JSON_EMAIL_SURVEY_KEY, prefs.userSession.getAttr(Constants.ATTR.EMAIL.value))

        // The fragment is added to the container rather than replacing it, and tagged with the
        // SDK's own tag.
        supportFragmentManager.beginTransaction().add(
            R.id.container_fragment,
            SurveyMonkey.newSMFeedbackFragmentInstance(surveyCode, userData)!!,
            SMFeedbackFragment.TAG
        ).commit()
    }


    /**
     * Back goes through the same close path, so a root or push-launched screen still returns home
     * instead of leaving the app empty.
     */
    override fun onBackPressed() {
        closeScreen()
    }

    /**
     * A null respondent closes without prompting.
     */
    override fun onFetchRespondentSuccess(respondent: JSONObject?) {
        when {
            respondent != null -> {
                if (checkColumnId(respondent)) showReviewAppPopUp() else closeScreen()
            }
            else -> {
                closeScreen()
            }
        }
    }

    override fun onFetchRespondentFailure(error: SMError?) {
        closeScreen()
    }

    private fun showReviewAppPopUp() {
        // Asynchronous: the result arrives in the completion listener, and the screen closes only
        // from inside it.
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result

                val flow = manager.launchReviewFlow(this, reviewInfo)
                // The complete listener fires on success and on failure, so the screen closes
                // either way; the failure listener only adds a log.
                flow.addOnCompleteListener {
                    closeScreen()
                }
                    .addOnFailureListener {
                        Log.e("App error", it.toString())
                    }
            } else {

                // If a review could not be requested, the screen closes without any prompt.
                closeScreen()
            }
        }
    }

    private fun closeScreen() {
        when {
            // Example: opened from a notification with fromPush=true, the home screen is started
            // with screen="home" before finishing, so the user does not land outside the app.
            isTaskRoot || intent.getBooleanExtra("fromPush", false) -> {
                val intent = Intent(this, HomeNavigationActivity::class.java)
                intent.putExtra("screen", "home")
                startActivity(intent)
                finish()
            }
            else -> finish()
        }
    }

    // True when any answer of the survey is a four or five star rating
    private fun checkColumnId(jsonObject: JSONObject): Boolean {
        try {
            // A missing key or wrong type throws JSONException, which is caught below and yields
            // false after the generic error.
            val rootArray = jsonObject.getJSONArray(JSO_OBJECT_RESPONSE)
            // repeat is inline, so the return true below leaves checkColumnId at the first match
            // instead of only the loop body.
            repeat(rootArray.length()) { it ->
                val response = rootArray.getJSONObject(it)
                val jsonArray = response.getJSONArray(JSO_OBJECT_ANSWERS)

                repeat(jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(it)
                    val valueId = jsonObject.getString(JSO_OBJECT_COLUMN_ID).toString()

                    // Compared ignoring case, though the ids are digits only.
                    if (valueId.equals(COLUMN_ID_FIVE_STARS, true) ||
                        valueId.equals(COLUMN_ID_FOUR_STARS, true)
                    ) return true
                }

            }
        } catch (e: JSONException) {
            e.printStackTrace()
            showGenericError()
        }
        return false
    }

    private fun setToolbarColor() {
        // Default colour, used for every launcher screen except LOANS.
        val lightPinkIntColor = ContextCompat.getColor(this, R.color.blueLA)

        when (surveyLauncherScreen) {
            LOANS -> binding.tlbNewHome.tb.setBackgroundColor(
                ContextCompat.getColor(this, R.color.violetLoans)
            )
            else -> {
                binding.tlbNewHome.tb.setBackgroundColor(lightPinkIntColor)
            }
        }
        // The status bar follows the same choice as the toolbar, so both are violet for LOANS and
        // blue otherwise.
        window.statusBarColor = ContextCompat.getColor(
            this,
            when (surveyLauncherScreen) {
                LOANS -> R.color.violetLoans
                else -> R.color.blueLA
            }
        )
    }
}
