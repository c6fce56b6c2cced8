/*
 * Serializable pair of project id and name, parsed from one JSON object. A missing key leaves its
 * field null.
 */
package com.zalviria.networklib.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceProject implements Serializable {
    private static final long serialVersionUID = -4924471827931754148L;

    public String projid;
    public String projname;

    /**
     * A JSONException is printed rather than thrown, and the partly filled object is returned.
     */
    public static AttendanceProject zalviriaGetAttendanceProjectResponseFromJSONObject(JSONObject details) {

        AttendanceProject response = null;
        try {
            response = new AttendanceProject();
            if (details.has("projid")) response.projid = details.getString("projid");
            if (details.has("projname")) response.projname = details.getString("projname");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
