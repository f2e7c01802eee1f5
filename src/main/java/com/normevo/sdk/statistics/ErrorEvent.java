/*
 * Value object for a recorded error: the time it was captured and its stack trace as text. The
 * Throwable constructor uses the current wall-clock time and renders the trace through
 * StatisticsUtils. The two-argument constructor rebuilds an event from a stored row.
 */
package com.normevo.sdk.statistics;

public class ErrorEvent extends BaseEvent {
    public long startTime;
    public String stackTrace;


    public ErrorEvent() {

    }

    public ErrorEvent(long startTime, String stackTrace) {
        this.startTime = startTime;
        this.stackTrace = stackTrace;
    }

    public ErrorEvent(Throwable e) {
        this.startTime = System.currentTimeMillis();
        this.stackTrace = StatisticsUtils.getStackTrace(e);
    }

    public String getStackTraceStr() {
        return stackTrace;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
