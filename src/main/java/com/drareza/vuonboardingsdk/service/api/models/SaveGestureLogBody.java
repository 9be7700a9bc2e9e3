/*
 * Bundles a gesture session for logging: its begin and end times, the list of GestureDetail
 * entries, the onboarding and transaction ids and the overall pass flag. Both times are set from
 * Date objects and kept as epoch milliseconds, and no setter checks that the begin time comes
 * before the end time.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import java.util.Date;
import java.util.List;

public class SaveGestureLogBody {
    private long beginDate;
    private long endDate;
    private List<GestureDetail> gestures;
    private long onboardingId;
    private String transactionId;
    private boolean validationSucceeded;

    public long getBeginDate() {
        return beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public List<GestureDetail> getGestures() {
        return gestures;
    }

    public long getOnboardingId() {
        return onboardingId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isValidationSucceeded() {
        return validationSucceeded;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate.getTime();
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate.getTime();
    }

    /**
     * Keeps the list passed in rather than a copy, so later changes to that list show through
     * getGestures.
     */
    public void setGestures(List<GestureDetail> gestures) {
        this.gestures = gestures;
    }

    public void setOnboardingId(long onboardingId) {
        this.onboardingId = onboardingId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setValidationSucceeded(boolean validationSucceeded) {
        this.validationSucceeded = validationSucceeded;
    }

}
