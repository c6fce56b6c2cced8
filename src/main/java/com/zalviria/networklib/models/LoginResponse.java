package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the login call: status "true" with the session token, the user's session, permissions
 * and dashboard settings, or another status with a message for the user.
 */
public class LoginResponse {
    private String status;
    private String token;
    private String message;
    private UserSession session;
    private WWWUserPermissions permissions;
    @SerializedName("dashboard_bg")
    private String dashboardBackground;
    @SerializedName("defaultpage")
    private int defaultHomePageIndex;

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }

    public UserSession getSession() {
        return session;
    }

    public WWWUserPermissions getPermissions() {
        return permissions;
    }

    public String getDashboardBackground() {
        return dashboardBackground;
    }

    public int getDefaultHomePageIndex() {
        return defaultHomePageIndex;
    }
}
