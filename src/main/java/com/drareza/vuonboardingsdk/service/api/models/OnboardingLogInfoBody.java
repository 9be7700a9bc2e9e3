/*
 * Describes one logged onboarding event with its name, description, operation id, transaction id
 * and start time. The start time is the only converted value: it goes in as a Date and is read
 * back as epoch milliseconds.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import java.util.Date;

public class OnboardingLogInfoBody {
    private String event;
    private String eventDescription;
    private long operationId;
    private long startDateTime;
    private String transactionId;

    public String getEvent() {
        return event;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public long getOperationId() {
        return operationId;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    /**
     * Keeps date.getTime(); a null date throws NullPointerException before anything is stored.
     */
    public void setStartDateTime(Date date) {
        this.startDateTime = date.getTime();
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
