/*
 * Upload payload for statistics: an app id plus a list of row maps that StatAgentBI fills.
 */
package com.lordatix.lib_stat.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatLogList {

    private String app_id;
    private List<Map<String, String>> logList = new ArrayList<>();

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    /**
     * Returns the live list, so callers add to it directly. It starts empty and is never
     * reassigned.
     */
    public List<Map<String, String>> getLogList() {
        return logList;
    }

    @Override
    public String toString() {
        return "StatLogList{app_id=" + app_id + ", logList=" + logList + "}";
    }
}
