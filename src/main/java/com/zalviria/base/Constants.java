/*
 * Shared string constants: the server base path and two registration status keys.
 */
package com.zalviria.base;

public final class Constants {
    public static final String SERVER_PATH = "https://app.sample.example/im";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}
