/*
 * Turns one JSON object describing an audit step into a ZalviriaGetAuditProcsResponse whose fields
 * hold the raw string values. ZalviriaGetAuditTrailResponse calls the factory once for each
 * element of its procs array.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetAuditProcsResponse {
    public String prc_actionname;
    public String prc_procuser;
    public String prc_dspname;
    public String prc_proctime;
    public String procuser_jobtitle;
    public String note = "";

    /**
     * Each field is set only when its key is present, so absent keys stay null. note is never read
     * from JSON and keeps its empty-string default. json must be non-null.
     */
    public static ZalviriaGetAuditProcsResponse zalviriaGetGetAuditProcsResponseFromJSONObject(JSONObject json){
        ZalviriaGetAuditProcsResponse obj = null;
        try {
            obj = new ZalviriaGetAuditProcsResponse();
            if (json.has("prc_actionname")) obj.prc_actionname = json.getString("prc_actionname");
            if (json.has("prc_procuser")) obj.prc_procuser = json.getString("prc_procuser");
            if (json.has("prc_dspname")) obj.prc_dspname = json.getString("prc_dspname");
            if (json.has("prc_proctime")) obj.prc_proctime = json.getString("prc_proctime");
            if (json.has("procuser_jobtitle")) obj.procuser_jobtitle = json.getString("procuser_jobtitle");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
