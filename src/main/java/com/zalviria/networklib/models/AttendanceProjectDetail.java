/*
 * Parses a project's date range and its location list from one JSON object. The date range comes
 * from the first element of "projectdate" through AttendanceProjectDate. Each "projects" element
 * goes through AttendanceProjectLocationDetail, and the resulting list is kept sorted by location
 * name. Any JSONException stops parsing at that point, and the object is returned with what was
 * read so far.
 */
package com.zalviria.networklib.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceProjectDetail implements Serializable {
    private static final long serialVersionUID = 3626085312868688391L;

    public AttendanceProjectDate projectdate;
    public ArrayList<AttendanceProjectLocationDetail> details;

    public static AttendanceProjectDetail zalviriaGetAttendanceProjectDetailResponseFromJSONObject(JSONObject details) {

        AttendanceProjectDetail response = null;
        try {
            response = new AttendanceProjectDetail();
            if (details.has("projectdate")) {
                JSONArray array = details.getJSONArray("projectdate");
                // Only element 0 is used, and any later elements are ignored. An empty array
                // throws here, so both projectdate and details stay null, because "projects" is
                // never reached.
                JSONObject projectdate = array.getJSONObject(0);
                response.projectdate = AttendanceProjectDate.zalviriaGetBusinessTripResponseFromJSONObject(projectdate);
            }
            if (details.has("projects")) {
                response.details = new ArrayList<>();
                // If element k fails to parse, elements before k remain in the sorted list and the
                // rest are skipped.
                JSONArray array = details.getJSONArray("projects");
                for (int index = 0; index < array.length(); index++) {
                    JSONObject locationdetails = array.getJSONObject(index);
                    AttendanceProjectLocationDetail detail = AttendanceProjectLocationDetail
                            .zalviriaGetBusinessTripResponseFromJSONObject(locationdetails);
                    response.details.add(detail);
                    // The list is re-sorted after every insertion, so it stays ordered by
                    // locationname. Entries with a null locationname sort after named entries.
                    Collections.sort(response.details, new Comparator<AttendanceProjectLocationDetail>() {
                        @Override
                        public int compare(AttendanceProjectLocationDetail linputdetails, AttendanceProjectLocationDetail rinputdetails) {
                            String lname = linputdetails.locationname;
                            String rname = rinputdetails.locationname;
                            if (lname == null) {
                                return rname == null ? 0 : 1;
                            }
                            if (rname == null) {
                                return -1;
                            }
                            // String.compareTo is case-sensitive, so "Zone" sorts before "annex"
                            // because uppercase letters come before lowercase.
                            return lname.compareTo(rname);
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
