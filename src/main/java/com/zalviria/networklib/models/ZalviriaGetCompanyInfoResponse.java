/*
 * Reads project and customer names and codes from JSON into string fields, each set only when its
 * key is present. A getString failure is printed and the partly filled object is still returned;
 * json must be non-null.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetCompanyInfoResponse {

    public String projectname;
    public String projectcode;
    public String customername;
    public String customercode;

    public static ZalviriaGetCompanyInfoResponse zalviriaGetCompanyInfoResponseFromJSONObject(JSONObject json){
        ZalviriaGetCompanyInfoResponse obj = null;
        try {
            obj = new ZalviriaGetCompanyInfoResponse();
            if (json.has("projectname")) obj.projectname = json.getString("projectname");
            if (json.has("projectcode")) obj.projectcode = json.getString("projectcode");
            if (json.has("customername")) obj.customername = json.getString("customername");
            if (json.has("customercode")) obj.customercode = json.getString("customercode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
