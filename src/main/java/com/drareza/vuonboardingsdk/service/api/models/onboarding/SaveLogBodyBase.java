/*
 * Shared base for log bodies: it keeps the begin and end times as formatted text, along with a
 * capture response count and a trace id.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveLogBodyBase {
    private String beginAt;
    private int captureResponseNumber;
    private String endAt;
    private String traceId;

    public String getBeginAt() {
        return beginAt;
    }

    public int getCaptureResponseNumber() {
        return captureResponseNumber;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * Formats the date as year-month-day, a T, then the time with milliseconds, in the JVM default
     * time zone and with no zone suffix. A new SimpleDateFormat is built on each call, so no
     * formatter instance is shared.
     */
    public void setBeginAt(Date date) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        this.beginAt = iso.format(date);
    }

    public void setCaptureResponseNumber(int captureResponseNumber) {
        this.captureResponseNumber = captureResponseNumber;
    }

    public void setEndAt(Date date) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        this.endAt = iso.format(date);
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }


}
