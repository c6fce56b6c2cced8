/*
 * Builds an audit trail from a JSON object by handing each part to a per-item factory. Each procs
 * element goes through ZalviriaGetAuditProcsResponse, processtaskinfo goes through
 * ZalviriaProcessTaskInfoResponse, and each noteinfo element goes through
 * ZalviriaGetAuditNoteResponse. Keys are handled in that order inside one try block, and a field
 * stays null when its key is absent.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetAuditTrailResponse {
    public ArrayList<ZalviriaGetAuditProcsResponse> procs;
    public ZalviriaProcessTaskInfoResponse processtaskinfo;
    public ArrayList<ZalviriaGetAuditNoteResponse> noteinfo;


    public static ZalviriaGetAuditTrailResponse zalviriaGetBusinessTripResponseFromJSONObject(JSONObject json){
        ZalviriaGetAuditTrailResponse obj = null;
        try {
            obj = new ZalviriaGetAuditTrailResponse();

            // The list is created before getJSONArray runs. So if procs holds something other than
            // an array, the outer catch leaves procs as an empty list and skips processtaskinfo
            // and noteinfo entirely.
            if (json.has("procs")) {
                obj.procs = new ArrayList<ZalviriaGetAuditProcsResponse>();
                JSONArray jsonArray = json.getJSONArray("procs");
                ZalviriaGetAuditProcsResponse item = null;
                for (int num = 0; num < jsonArray.length(); num++) {
                    // The inner try drops only an element that is not an object. For example,
                    // procs [obj, 5, obj] gives a list of two, and parsing goes on to the next
                    // key.
                    try {
                        item = ZalviriaGetAuditProcsResponse.zalviriaGetGetAuditProcsResponseFromJSONObject(jsonArray.getJSONObject(num));
                        obj.procs.add(item);
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }
            }

            if (json.has("processtaskinfo")) {
                obj.processtaskinfo = ZalviriaProcessTaskInfoResponse.zalviriaProcessTaskInfoResponseFromJSONObject(json.getJSONObject("processtaskinfo"));
            }

            if (json.has("noteinfo")) {
                obj.noteinfo = new ArrayList<ZalviriaGetAuditNoteResponse>();
                JSONArray jsonArray1 = json.getJSONArray("noteinfo");
                ZalviriaGetAuditNoteResponse item = null;
                for (int num = 0; num < jsonArray1.length(); num++) {
                    try {
                        item = ZalviriaGetAuditNoteResponse.zalviriaGetAuditNoteResponseFromJSONObject(jsonArray1.getJSONObject(num));
                        obj.noteinfo.add(item);
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
