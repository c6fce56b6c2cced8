package com.zalviria.networklib.models;

/**
 * The project a business trip was booked against.
 */
public class WWWTravelExpenseProjectByTrip {
    /**
     * The field names must match the reply's JSON keys, because Gson binds by field name.
     */
    private String projectid;
    private String projectname;

    public String getProjectid() {
        return projectid;
    }

    public String getProjectname() {
        return projectname;
    }
}
