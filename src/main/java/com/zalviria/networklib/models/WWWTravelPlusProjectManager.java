/*
 * Holds a single projectmanager string with a getter and setter; it is null until set.
 */
package com.zalviria.networklib.models;

/**
 * POJO for Travel Plus Project Manager
 *
 */
public class WWWTravelPlusProjectManager {
    private String projectmanager;

    public String getProjectmanager() {
        return projectmanager;
    }

    public void setProjectmanager(String projectmanager) {
        this.projectmanager = projectmanager;
    }
}
