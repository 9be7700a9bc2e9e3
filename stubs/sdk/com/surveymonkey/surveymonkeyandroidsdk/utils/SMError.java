// Stand-in for the SurveyMonkey Android SDK's SMError: why the feedback fragment could not give a
// respondent.
package com.surveymonkey.surveymonkeyandroidsdk.utils;

public class SMError {
    private final String description;

    public SMError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "SMError: " + description;
    }
}
