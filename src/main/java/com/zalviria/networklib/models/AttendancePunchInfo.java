/*
 * Parses punch-in options: a list of projects and a balance date string. Each "projects" element
 * is turned into an AttendanceProject. Keys that are missing leave their fields null.
 */
package com.zalviria.networklib.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendancePunchInfo implements Serializable {
    private static final long serialVersionUID = -5070057590421299124L;

    public String balancedate;
    public ArrayList<AttendanceProject> projects;

    public static AttendancePunchInfo zalviriaGetBusinessTripResponseFromJSONObject(JSONObject details) {

        AttendancePunchInfo response = null;
        try {
            response = new AttendancePunchInfo();
            // Projects are read before balancedate, so a JSONException inside the loop leaves
            // balancedate null. Projects already added stay in the list.
            if (details.has("projects")) {
                response.projects = new ArrayList<>();
                JSONArray array = details.getJSONArray("projects");
                for (int index = 0; index < array.length(); index++) {
                    JSONObject emptyDetails = array.getJSONObject(index);
                    AttendanceProject emptyResponse = AttendanceProject.zalviriaGetAttendanceProjectResponseFromJSONObject(emptyDetails);
                    response.projects.add(emptyResponse);
                }
            }
            // Absent key leaves balancedate null, even when projects parsed.
            if (details.has("balancedate")) response.balancedate = details.getString("balancedate");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
