/*
 * Packs three settings into a JSON object under the keys showutcdatetime, showgooglemap and
 * location, and reads them back; createConfigDataModel fills the model both when the caller builds
 * one and when one is parsed.
 */
package com.zalviria.zalviria_android.config;

import com.zalviria.networklib.models.PunchcardLocationResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The saved punch-card configuration: whether times show in UTC, whether the map shows, and the
 * chosen location; stored as one JSON string.
 */
public class ConfigDataModel {

    public boolean showUTCDateTime;
    public boolean showGoogleMap;
    public PunchcardLocationResponse punchcardLocationResponse;

    public static ConfigDataModel createConfigDataModel(boolean showUTCDateTime, boolean showGoogleMap,
                                                        PunchcardLocationResponse punchcardLocationResponse) {
        ConfigDataModel model = new ConfigDataModel();
        model.showUTCDateTime = showUTCDateTime;
        model.showGoogleMap = showGoogleMap;
        model.punchcardLocationResponse = punchcardLocationResponse;
        return model;
    }

    public String convertToJSONString() {
        try {
            JSONObject json = new JSONObject();
            json.put("showutcdatetime", showUTCDateTime);
            json.put("showgooglemap", showGoogleMap);
            if (punchcardLocationResponse != null) {
                // The location goes in as the response's own raw JSON text, parsed again here. If
                // that text is not a JSON object, the whole conversion returns null.
                json.put("location", new JSONObject(punchcardLocationResponse.jsonData));
            }
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Null when nothing was saved or the text is not such a JSON object. */
    public static ConfigDataModel createConfigDataModelFromString(String jsonString) {
        if (jsonString == null) return null;
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONObject location = json.optJSONObject("location");
            // Missing flags read as false and a missing location reads as null, so
            // {"showutcdatetime":true} gives UTC on, map off and no location.
            return createConfigDataModel(json.optBoolean("showutcdatetime"), json.optBoolean("showgooglemap"),
                    location == null ? null : PunchcardLocationResponse.punchcardLocationResponseFromJsonObject(location));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
