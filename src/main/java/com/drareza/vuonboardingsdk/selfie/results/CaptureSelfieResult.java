package com.drareza.vuonboardingsdk.selfie.results;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every gesture test run during one selfie capture, in order, retries included. Returned to the
 * caller under the "captureSelfieResult" extra.
 */
public class CaptureSelfieResult implements Serializable {
    private final List<TestResult> testResults = new ArrayList<>();

    public void addTestResult(TestResult testResult) {
        testResults.add(testResult);
    }

    public List<TestResult> getTestResults() {
        return testResults;
    }
}
