/*
 * Parses a home summary JSON object into string counters and an optional list of entries built by
 * WWWProfileData.objectWithDictionary, one per array element.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetHomeResponse {


    /**
     * Counters default to "" so a missing key gives an empty string, not null; the factory does
     * not read the annual or medical leave keys, so those two stay "" after parsing.
     */
    public String count_todo = "";
    public String count_draft = "";
    public String count_my_submitted = "";
    public String count_annual_leave_left = "";
    public String count_medical_leave_left = "";
    /**
     * Null when the key is absent; an empty list when the array is present but empty.
     */
    public ArrayList<WWWProfileData> dt_profile;



    public static ZalviriaGetHomeResponse zalviriaGetHomeResponseFromJSONObject(JSONObject obj)
    {
        ZalviriaGetHomeResponse resp = null;

        try {
            resp = new ZalviriaGetHomeResponse();
            if(obj.has("count_todo")) {resp.count_todo = obj.getString("count_todo"); }
            if(obj.has("count_draft")) { resp.count_draft = obj.getString("count_draft");}
            if(obj.has("count_my_submitted")) { resp.count_my_submitted = obj.getString("count_my_submitted");}

            if (obj.has("dt_profile")) {
                resp.dt_profile = new ArrayList<>();
                // If the value is not a JSON array this throws to the outer catch, leaving
                // dt_profile as an empty list.
                JSONArray objArray = obj.getJSONArray("dt_profile");

                for(int i=0; i<objArray.length(); i++)
                {
                    JSONObject jsonObject = null;

                    // Each element has its own catch, so a bad entry is skipped and the loop goes
                    // on, and the list can end up shorter than the array.
                    try {
                        jsonObject = objArray.getJSONObject(i);
                        WWWProfileData item = WWWProfileData.objectWithDictionary(jsonObject);
                        resp.dt_profile.add(item);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resp;
    }
}
