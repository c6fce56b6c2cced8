package com.zalviria.networklib.models;

/**
 * Hours between a start and an end, as computed by the server, in decimal form such as "2.5".
 */
public class WWWHoursResponse {
    /**
     * Kept as the server's text, e.g. "2.5" for two and a half hours; parse it before doing
     * arithmetic.
     */
    private String hours;

    public String getHours() {
        return hours;
    }
}
