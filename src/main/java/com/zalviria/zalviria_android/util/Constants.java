/*
 * String keys for registration, token-sent and attachment-update states, plus a fixed attachment
 * count.
 */
package com.zalviria.zalviria_android.util;

public final class Constants{
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    public static final String JPUSH_REGISTRATION_COMPLETE = "jPushRegistrationComplete";
    public static final String JPUSH_SENT_TOKEN_TO_SERVER = "jPushSentTokenToServer";

    public static final String EXTERNAL_ATTACHMENTS_UPDATED = "externalAttachmentsUpdated";

    /**
     * Fixed at three.
     */
    public static final int NUMBER_OF_ATTACHMENTS = 3;
}
