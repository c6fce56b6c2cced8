/*
 * Process-wide mutable settings: a debug flag and a default language.
 */
package com.zalviria.networklib.config;

public class NetworkConfig {
    public static boolean debuggable = true;
    public static String userlanguage = "en";
}
