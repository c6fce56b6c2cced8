/*
 * Holds one Flexi Plus expense subtype as a typename and guidid pair read from JSON;
 * ZalviriaGetFlexiPlusExpenseTypeResponse builds its subtype list from these.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetFlexiPlusExpenseSubTypeResponse {

    public String typename;
    public String guidid;

    /**
     * Both keys are required. A missing typename leaves both fields null, and a missing guidid
     * leaves only guidid null.
     */
    public static ZalviriaGetFlexiPlusExpenseSubTypeResponse zalviriaGetFlexiPlusExpenseSubTypeResponse(JSONObject json){
        ZalviriaGetFlexiPlusExpenseSubTypeResponse obj = null;
        try {
            obj = new ZalviriaGetFlexiPlusExpenseSubTypeResponse();
            obj.typename = json.getString("typename");
            obj.guidid = json.getString("guidid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
