/*
 * Serializable start and end date strings for a project, read from a JSON object. Missing keys
 * leave the matching field null.
 */
package com.zalviria.networklib.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceProjectDate implements Serializable {
    private static final long serialVersionUID = 462713463024907042L;

    public String startDate;
    public String endDate;

    /**
     * On a JSONException the error is printed and the partly filled object is returned.
     */
    public static AttendanceProjectDate zalviriaGetBusinessTripResponseFromJSONObject(JSONObject details) {

        AttendanceProjectDate response = null;
        try {
            response = new AttendanceProjectDate();
            if (details.has("startDate")) response.startDate = details.getString("startDate");
            if (details.has("endDate")) response.endDate = details.getString("endDate");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
