/*
 * Reads a currency code and name from a JSON object, leaving either one null when its key is
 * absent; the instance exists before any read, so the factory never returns null.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetInCurrResponse {

    public String code;
    public String currency;


    public static ZalviriaGetInCurrResponse zalviriaGetInCurrResponseFromJSONObject(JSONObject obj)
    {
        ZalviriaGetInCurrResponse resp = null;

        try {
            resp = new ZalviriaGetInCurrResponse();
            if(obj.has("code")) { resp.code = obj.getString("code");}
            if(obj.has("currency")) { resp.currency = obj.getString("currency");}
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resp;
    }
}
