/*
 * Serializable holder for an int type, a url and an event route, each read and written only
 * through its getter and setter, so an instance can go wherever Java serialization is accepted.
 */
package com.lordatix.lib_base.entity;

import java.io.Serializable;

public class IntentDataBean implements Serializable {

    /**
     * No defaults are given, so type reads 0 and url and eventRoute read null until set.
     */
    private int type;
    private String url;
    private String eventRoute;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
