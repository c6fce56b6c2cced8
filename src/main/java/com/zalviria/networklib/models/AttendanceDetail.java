/*
 * Serializable holder for one attendance record, all of whose values are strings. The static
 * factory fills it from a JSON object and copies each field only when its key is present. Absent
 * keys therefore leave the field null, and callers must expect null on any field.
 */
package com.zalviria.networklib.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceDetail implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -6098898872496560523L;

    public String fullname;
    public String altmobile;
    public String workmobile;
    public String projname;
    public String locationname;
    public String jobtitle;
    /**
     * Times and hours are kept exactly as received; no date or number parsing happens here.
     */
    public String punchtime;
    public String timein;
    public String timeout;
    public String workhrs;
    public String othrs;
    public String totalhours;
    public String stimein;
    public String stimeout;
    public String timeinid;
    public String timeoutid;
    public String punchimage_in;
    public String punchimage_out;
    public String recid;
    public String staffCode;
    /**
     * Coordinates stay as strings and are not parsed into numbers.
     */
    public String timeinlat;
    public String timeinlon;
    public String timeoutlat;
    public String timeoutlon;

    /**
     * The object is created before any key is read, so a non-null input always yields a non-null
     * result. A JSONException is only printed, and the object is returned with whatever fields
     * were set before the failure. Keys are read in the order written, which differs from the
     * field declaration order.
     */
    public static AttendanceDetail zalviriaGetBusinessTripResponseFromJSONObject(JSONObject details) {

        AttendanceDetail response = null;
        try {
            response = new AttendanceDetail();
            if (details.has("fullname")) response.fullname = details.getString("fullname");
            if (details.has("altmobile")) response.altmobile = details.getString("altmobile");
            if (details.has("workmobile")) response.workmobile = details.getString("workmobile");
            if (details.has("projname")) response.projname = details.getString("projname");
            if (details.has("locationname")) response.locationname = details.getString("locationname");
            if (details.has("jobtitle")) response.jobtitle = details.getString("jobtitle");
            if (details.has("punchtime")) response.punchtime = details.getString("punchtime");
            if (details.has("timein")) response.timein = details.getString("timein");
            if (details.has("timeout")) response.timeout = details.getString("timeout");
            if (details.has("workhrs")) response.workhrs = details.getString("workhrs");
            if (details.has("othrs")) response.othrs = details.getString("othrs");
            if (details.has("totalhours")) response.totalhours = details.getString("totalhours");
            if (details.has("timeinid")) response.timeinid = details.getString("timeinid");
            if (details.has("timeoutid")) response.timeoutid = details.getString("timeoutid");
            if (details.has("punchimage_in")) response.punchimage_in = details.getString("punchimage_in");
            if (details.has("punchimage_out")) response.punchimage_out = details.getString("punchimage_out");
            if (details.has("recid")) response.recid = details.getString("recid");
            // The JSON key is lowercase "staffcode", while the field is staffCode; renaming either
            // side stops the value being copied.
            if (details.has("staffcode"))
                response.staffCode = details.getString("staffcode");
            if (details.has("stimein"))
                response.stimein = details.getString("stimein");
            if (details.has("stimeout"))
                response.stimeout = details.getString("stimeout");
            if (details.has("timeinlat"))
                response.timeinlat = details.getString("timeinlat");
            if (details.has("timeinlon"))
                response.timeinlon = details.getString("timeinlon");
            if (details.has("timeoutlat"))
                response.timeoutlat = details.getString("timeoutlat");
            if (details.has("timeoutlon"))
                response.timeoutlon = details.getString("timeoutlon");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
