/*
 * Models the remaining-days data for one leave type, read from a JSON object whose ten keys the
 * factory reads without checking that they exist.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetLeftDaysResponse {


    public String leavetype;
    public String leavetypeid;

    /**
     * Kept as the raw string; nothing here parses it as a number.
     */
    public String leavedaysleft;
    public String annualdays;
    public String islimit;
    public String allownegt;
    public String orderid;
    public String extcode;
    public String bfdate;
    public String bfdays;




    /**
     * Reads the keys in the order shown with no has checks, so the first missing key stops the
     * rest; a missing orderid, for example, leaves orderid, extcode, bfdate and bfdays null. The
     * object is returned either way.
     */
    public static ZalviriaGetLeftDaysResponse zalviriaGetLeaveTypeResponseFromJSONObject(JSONObject obj)
    {
        ZalviriaGetLeftDaysResponse resp = null;

        try {
            resp = new ZalviriaGetLeftDaysResponse();
            resp.leavetype = obj.getString("leavetype");
            resp.leavetypeid = obj.getString("leavetypeid");
            resp.leavedaysleft = obj.getString("leavedaysleft");
            resp.annualdays = obj.getString("annualdays");
            resp.islimit = obj.getString("islimit");
            resp.allownegt = obj.getString("allownegt");
            resp.orderid = obj.getString("orderid");
            resp.extcode = obj.getString("extcode");

            // Read last, so a response without bfdate still fills the eight fields before it.
            resp.bfdate = obj.getString("bfdate");
            resp.bfdays = obj.getString("bfdays");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resp;

    }

}
