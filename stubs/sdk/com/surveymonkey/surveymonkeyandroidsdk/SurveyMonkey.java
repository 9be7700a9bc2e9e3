// Stand-in for the SurveyMonkey Android SDK's SurveyMonkey (not served by the registry; its survey
// server can't be reached): makes the feedback fragment (SMFeedbackFragment, stand-in) for a survey
// code and the respondent's custom variables.
package com.surveymonkey.surveymonkeyandroidsdk;

import org.json.JSONObject;

public class SurveyMonkey {
    public static SMFeedbackFragment newSMFeedbackFragmentInstance(String surveyHash, JSONObject customVariables) {
        return SMFeedbackFragment.newInstance(surveyHash, customVariables);
    }
}
