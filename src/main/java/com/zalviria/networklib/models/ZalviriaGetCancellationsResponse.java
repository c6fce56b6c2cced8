/*
 * Reads one cancellation row from JSON into string fields.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetCancellationsResponse {

    public String codename;
    public String flowname;
    public String flowtype;
    public String rownum;
    public String no;
    public String status;
    public String submitted;
    public String task;
    public String type;

    /**
     * Unlike the has-guarded parsers, each key here is required. getString throws JSONException on
     * the first missing key, the catch prints it, and the object returns with that field and every
     * later one null; a missing "no" leaves no, status, submitted and type null.
     */
    public static ZalviriaGetCancellationsResponse zalviriaGetCancellationsResponseFromJSONObject(JSONObject json){
        ZalviriaGetCancellationsResponse obj = null;
        try {
            obj = new ZalviriaGetCancellationsResponse();
            obj.codename = json.getString("codename");
            obj.flowname = json.getString("flowname");
            obj.flowtype = json.getString("flowtype");
            obj.rownum = json.getString("rownum");
            obj.no = json.getString("no");
            obj.status = json.getString("status");
            obj.submitted = json.getString("submitted");
            obj.type = json.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
