package com.zalviria.networklib.models;

/**
 * Reply of the login call: status "true" with the session token, the user's session, permissions
 * and dashboard settings (Settings), "2fa" when a verification code is wanted, or another status
 * with a message for the user.
 */
public class LoginResponse {
    private String status;
    private String token;
    private String message;
    /**
     * Gson leaves fields missing from the reply as null, so check status before reading session,
     * permissions or settings.
     */
    private UserSession session;
    private WWWUserPermissions permissions;
    private Settings settings;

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

    public Settings getSettings() {
        return settings;
    }
}
