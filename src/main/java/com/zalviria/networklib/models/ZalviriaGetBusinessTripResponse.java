/*
 * Reads one business trip record from JSON into string fields, setting each only when its key is
 * present, so absent keys stay null. cashadvance and currency are kept as text and are not parsed
 * as a number or a currency. If getString throws, the exception is printed and the partial object
 * is returned.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetBusinessTripResponse {
    public String travelid;
    public String travelno;
    public String destination;
    public String cashadvance;
    public String currency;

    public static ZalviriaGetBusinessTripResponse zalviriaGetBusinessTripResponseFromJSONObject(JSONObject json){
        ZalviriaGetBusinessTripResponse obj = null;
        try {
            obj = new ZalviriaGetBusinessTripResponse();
            if (json.has("travelid")) obj.travelid = json.getString("travelid");
            if (json.has("travelno")) obj.travelno = json.getString("travelno");
            if (json.has("destination")) obj.destination = json.getString("destination");
            if (json.has("cashadvance")) obj.cashadvance = json.getString("cashadvance");
            if (json.has("currency")) obj.currency = json.getString("currency");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
