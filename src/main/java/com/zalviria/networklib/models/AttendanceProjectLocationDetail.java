package com.zalviria.networklib.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Location entry of a project; locationname is the sort key in AttendanceProjectDetail.
 */
public class AttendanceProjectLocationDetail implements Serializable {
    private static final long serialVersionUID = 1365465137461288537L;

    public String recid;
    public String locationname;

    /**
     * Fields stay null when their keys are absent; a null locationname sorts last.
     * Errors are logged and a partial object is returned.
     */
    public static AttendanceProjectLocationDetail zalviriaGetBusinessTripResponseFromJSONObject(JSONObject details) {

        AttendanceProjectLocationDetail response = null;
        try {
            response = new AttendanceProjectLocationDetail();
            if (details.has("recid")) response.recid = details.getString("recid");
            if (details.has("locationname")) response.locationname = details.getString("locationname");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
