package com.zalviria.networklib.models;

/**
 * Reply of the login call: status "true" with the session token, or another status with a
 * message for the user.
 */
public class LoginResponse {
    private String status;
    private String token;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}
