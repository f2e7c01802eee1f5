/*
 * Upload payload built from one database batch: the count events and error events in two lists,
 * plus the first and last row ids of that batch. After a successful send, startId and endId bound
 * the inclusive range that is deleted, so they must match the rows that were actually sent.
 */
package com.normevo.sdk.statistics;

import java.util.List;

public class Event {
    public List<CountEvent> countEvents;

    public List<ErrorEvent> errorEvents;

    public int startId;

    public int endId;

    public List<CountEvent> getCountEvents() {
        return countEvents;
    }

    public int getEndId() {
        return endId;
    }

    public List<ErrorEvent> getErrorEvents() {
        return errorEvents;
    }

    public int getStartId() {
        return startId;
    }


    public void setCountEvents(List<CountEvent> countEvents) {
        this.countEvents = countEvents;
    }

    public void setEndId(int endId) {
        this.endId = endId;
    }

    public void setErrorEvents(List<ErrorEvent> errorEvents) {
        this.errorEvents = errorEvents;
    }

    public void setStartId(int startId) {
        this.startId = startId;
    }
}
