/*
 * Value object for a counted user action, holding an event id, a label, a start time in epoch
 * milliseconds and a duration. EventEngine builds one for each onEvent or onEventDuration call and
 * stores its fields as an eventType 1 row. It builds one again from that row when it puts together
 * an upload batch.
 */
package com.normevo.sdk.statistics;

public class CountEvent extends BaseEvent{

    public String eventId;
    public String label;
    public long duration;
    public long startTime;

    /**
     * 用于点击事件
     *
     * @param eventId
     * @param label
     */
    public CountEvent(String eventId, String label) {
        this.eventId = eventId;
        this.label = label;
        // A click event gets the wall-clock time at construction, and its duration stays 0.
        this.startTime = System.currentTimeMillis();
    }

    /**
     * 用于开始， 结束事件，
     *
     * @param eventId
     * @param label
     * @param duration
     */
    public CountEvent(String eventId, String label,  long startTime,long duration) {
        this.startTime = startTime;
        this.duration = duration;
        this.eventId = eventId;
        this.label = label;
    }

    public long getDuration() {
        return duration;
    }

    public String getEventId() {
        return eventId;
    }

    public String getLabel() {
        return label;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
