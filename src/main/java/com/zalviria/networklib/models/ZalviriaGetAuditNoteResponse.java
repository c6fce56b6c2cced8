/*
 * Parses an audit note record with note, creator name and creation date from a JSONObject into
 * public string fields.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetAuditNoteResponse {
    public String crtdate;
    public String crtusername;
    public String note;

    /**
     * obj must be non-null, since only JSONException is caught. Keys that are missing leave their
     * fields null. If a read throws JSONException, the stack trace is printed and the partly
     * filled object is still returned.
     */
    public static ZalviriaGetAuditNoteResponse zalviriaGetAuditNoteResponseFromJSONObject(JSONObject obj) {
        ZalviriaGetAuditNoteResponse resp = null;

        try {

            resp = new ZalviriaGetAuditNoteResponse();

            if(obj.has("note")) {
                resp.note = obj.getString("note");
            }
            if(obj.has("crtusername")) {
                resp.crtusername = obj.getString("crtusername");
            }
            if(obj.has("crtdate")) {
                resp.crtdate = obj.getString("crtdate");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resp;
    }
}
