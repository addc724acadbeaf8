/*
 * A mutable holder for one event's type, name, position, mode and extra properties, matching the
 * arguments of StatUtil.onEvent. The setters return nothing, so calls cannot be chained, and each
 * string stays null until it is set.
 */
package com.torlaro.shoppingguide.util.stats.track.event;

import java.util.Properties;

/**
 * 事件统计参数
 */
public class TrackEventBuilder {

    private String eventType;
    private String eventName;
    private String eventPosition;
    private String eventMode;
    /**
     * Created once and never replaced; getEventExtra hands out this same instance, so callers add
     * extras by writing into it. Like any Properties, it rejects null keys and values.
     */
    private final Properties eventExtra = new Properties();

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventPosition() {
        return eventPosition;
    }

    public void setEventPosition(String eventPosition) {
        this.eventPosition = eventPosition;
    }

    public String getEventMode() {
        return eventMode;
    }

    public void setEventMode(String eventMode) {
        this.eventMode = eventMode;
    }

    public Properties getEventExtra() {
        return eventExtra;
    }
}
