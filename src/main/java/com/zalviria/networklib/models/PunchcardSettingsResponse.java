/*
 * Parses the punch-card settings from JSON. All five values are required keys, read in a fixed
 * order. The logo URL's "[datahome]" placeholder is replaced with the caller's datahome. jsonData
 * keeps a text copy of the input.
 */
package com.zalviria.networklib.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchcardSettingsResponse implements Serializable{

	private static final long serialVersionUID = 2214982166675469945L;
    public String jsonData;
    public int minutes;
    public int recnum;
    public String logoURL;
    public int takePictures;
    public String reqno;
    public static PunchcardSettingsResponse punchcardSettingsResponseFromJsonObject(JSONObject thisObject, String datahome)
    {
        PunchcardSettingsResponse object = null;

        try {
            object = new PunchcardSettingsResponse();

            // Set first so the raw settings survive even if a later required key is missing. If
            // "minutes" is missing, the catch returns an object with the numbers left at 0 and the
            // strings left null.
            object.jsonData = thisObject.toString();
            object.minutes = thisObject.getInt("minutes");
            object.recnum = thisObject.getInt("recnum");
            // Every "[datahome]" occurrence is replaced. For example, logourl
            // "[datahome]/logo.png" with datahome "D" gives "D/logo.png".
            object.logoURL = thisObject.getString("logourl").replace("[datahome]", datahome);
            object.takePictures = thisObject.getInt("takepicture");
            object.reqno = thisObject.getString("reqno");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
    public static PunchcardSettingsResponse punchcardSettingsResponseFromJsonString(String response, String datahome)  {
        try {
            JSONObject json = new JSONObject(response);
            PunchcardSettingsResponse obj =  punchcardSettingsResponseFromJsonObject(json, datahome);
            // The object factory never returns null, so this is reached for any valid JSON. It
            // replaces the re-serialized text with the caller's original response string.
            obj.jsonData = response;
            return obj;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
