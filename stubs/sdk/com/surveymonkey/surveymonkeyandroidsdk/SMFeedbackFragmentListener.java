// Stand-in for the SurveyMonkey Android SDK's SMFeedbackFragmentListener: the hosting activity
// gets the respondent (or an error) when the feedback fragment is done.
package com.surveymonkey.surveymonkeyandroidsdk;

import com.surveymonkey.surveymonkeyandroidsdk.utils.SMError;

import org.json.JSONObject;

public interface SMFeedbackFragmentListener {
    void onFetchRespondentSuccess(JSONObject respondent);

    void onFetchRespondentFailure(SMError error);
}
