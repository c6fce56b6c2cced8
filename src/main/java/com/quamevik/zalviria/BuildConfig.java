package com.quamevik.zalviria;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.quamevik.zalviria";
    public static final String BUILD_TYPE = "release";
    public static final int ATTACHMENT_COUNT = 5;
}
