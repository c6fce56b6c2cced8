/*
 * Holds one leave type's code, name and memo; Gson deserialization goes through
 * WWWLeaveTypeDeserializer via the annotation, and a separate factory reads an org.json object.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.JsonAdapter;

import org.json.JSONException;
import org.json.JSONObject;

@JsonAdapter(WWWLeaveTypeDeserializer.class)
public class ZalviriaGetLeaveTypeResponse {

    /**
     * UNDEFINED is the fallback when a miniblock value matches neither known unit.
     */
    public enum LeaveTypeTimeUnit {
        UNDEFINED,
        HOUR,
        HALFDAY

    }
    public String infocode;
    public String infoname;
    public String memo;

    //not parsed from the leave type response
    public LeaveTypeTimeUnit timeUnit;


    /**
     * Unlike the has-guarded factories, every key here is required: a missing infoname, for
     * example, leaves infocode set but infoname and memo null, and the object is still returned.
     */
    public static ZalviriaGetLeaveTypeResponse zalviriaGetLeaveTypeResponseFromJSONObject(JSONObject obj)
    {
        ZalviriaGetLeaveTypeResponse resp = null;

        try {
            resp = new ZalviriaGetLeaveTypeResponse();
            resp.infocode = obj.getString("infocode");
            resp.infoname = obj.getString("infoname");
            resp.memo = obj.getString("memo");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resp;

    }

}
