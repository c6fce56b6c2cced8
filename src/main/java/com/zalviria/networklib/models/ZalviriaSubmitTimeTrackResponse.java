/*
 * Holds the result fields of a time-tracking submission reply as plain strings, plus an optional
 * list of keys. The factory copies each present key as it is. Unlike the staff parsers, it leaves
 * absent fields null instead of supplying defaults. keysJson turns the stored keys back into JSON
 * array text.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaSubmitTimeTrackResponse {

    public String procresult, taskid, procinfo, receivetime, procname, procuser, transid;
    private ArrayList<String> keys;

    public static ZalviriaSubmitTimeTrackResponse zalviriaGetSubmitTimeTrackResponseFromJSONObject(JSONObject object) {
        ZalviriaSubmitTimeTrackResponse response = null;
        try {
            response = new ZalviriaSubmitTimeTrackResponse();

            // No else branch here, so a field whose key is missing stays null and callers must
            // check for it.
            if (object.has("procresult")) {
                response.procresult = object.getString("procresult");
            }

            if (object.has("taskid")) {
                response.taskid = object.getString("taskid");
            }

            if (object.has("procinfo")) {
                response.procinfo = object.getString("procinfo");
            }

            if (object.has("receivetime")) {
                response.receivetime = object.getString("receivetime");
            }

            if (object.has("procname")) {
                response.procname = object.getString("procname");
            }

            if (object.has("procuser")) {
                response.procuser = object.getString("procuser");
            }

            if (object.has("transid")) {
                response.transid = object.getString("transid");
            }

            // keys is only created when the reply has a "keys" array. If an element fails to read,
            // the loop stops and the list keeps the elements read before it.
            if (object.has("keys")) {
                JSONArray array = object.getJSONArray("keys");
                response.keys = new ArrayList<String>();
                for (int i = 0; i < array.length(); i++) {
                    response.keys.add(array.getString(i));
                }
            }


        } catch (JSONException e) {
            // The object is created first, so an error still returns a non-null object holding
            // whatever was read before it.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Serialises keys as JSON array text. For example, a list holding "a" and "b" gives ["a","b"].
     */
    public String keysJson() {
        JSONArray object = new JSONArray(keys);
        return object.toString();
    }

}
