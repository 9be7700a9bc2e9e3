/*
 * Builds a selfie test log body from a TestResult, copying its gesture counts and pass flag. Each
 * GestureResult is turned into a SaveSelfieLogDetailBody. The inherited timing and trace fields
 * are not touched here and have to be set through the base class setters.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.selfie.results.GestureResult;
import com.drareza.vuonboardingsdk.selfie.results.TestResult;

import java.util.ArrayList;
import java.util.List;

public class SaveSelfieLogBody extends SaveLogBodyBase {
    private List<SaveSelfieLogDetailBody> detail;
    private int invalidGestures;
    private int minimumValidGestures;
    private boolean passedTest;
    private int validGestures;

    public SaveSelfieLogBody() {
    }

    /**
     * With a null testResult nothing is copied: the counts stay 0, passedTest stays false and
     * detail stays null.
     */
    public SaveSelfieLogBody(TestResult testResult) {
        super();
        if (testResult != null) {
            this.minimumValidGestures = testResult.getMinimumValidGestures();
            this.validGestures = testResult.getValidGestures();
            this.invalidGestures = testResult.getInvalidGestures();
            this.passedTest = testResult.isPassedTest();
            // detail has no setter, so this loop is the only place that fills it. The entries keep
            // the order of getGestureResults, one per result; for example, three gesture results
            // give three detail entries.
            detail = new ArrayList<>();
            for(GestureResult res: testResult.getGestureResults()){
                detail.add(new SaveSelfieLogDetailBody(res));
            }
        }
    }

    public List<SaveSelfieLogDetailBody> getDetail() {
        return detail;
    }

    public int getInvalidGestures() {
        return invalidGestures;
    }

    public int getMinimumValidGestures() {
        return minimumValidGestures;
    }

    public int getValidGestures() {
        return validGestures;
    }

    public boolean isPassedTest() {
        return passedTest;
    }

    public void setInvalidGestures(int invalidGestures) {
        this.invalidGestures = invalidGestures;
    }

    public void setMinimumValidGestures(int minimumValidGestures) {
        this.minimumValidGestures = minimumValidGestures;
    }

    public void setPassedTest(boolean passedTest) {
        this.passedTest = passedTest;
    }

    public void setValidGestures(int validGestures) {
        this.validGestures = validGestures;
    }

}
