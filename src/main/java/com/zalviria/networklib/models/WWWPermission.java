package com.zalviria.networklib.models;

import com.google.gson.annotations.JsonAdapter;

import org.json.JSONObject;

/**
 * Gson always builds this class through WWWPermissionDeserializer.
 */
@JsonAdapter(WWWPermissionDeserializer.class)
public class WWWPermission {
    private String reportid;
    private String permissionid;

    public String title;

    public String icon;

    // Deep link for redirecting.
    public String url;

    // "1" marks a server type permission.
    public String type;

    // If this permission should be granted to front end.
    public boolean isGranted;

    // Whether the server sent a granted flag for this permission.
    public boolean shouldShow;

    /**
     * Always returns null and ignores both arguments.
     */
    public static WWWPermission objectWithDictionary(JSONObject dictionary, boolean shouldShow) {
        return null;
    }

    public boolean isServerType() {
        return "1".equalsIgnoreCase(type);
    }

    /**
     * reportid takes precedence whenever it is non-null, even if it is empty.
     */
    public String permissionId() {
        return reportid == null ? permissionid : reportid;
    }

    /**
     * reportid stays null here, so permissionId() returns this value.
     */
    public WWWPermission(String permissionId) {
        this.permissionid = permissionId;
    }

    public WWWPermission(String permissionId, String reportid) {
        this.permissionid = permissionId;
        this.reportid = reportid;
    }

    private WWWPermission() {

    }
}
