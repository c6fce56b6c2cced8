/*
 * Carries one note and the user value read from the "crtuser" key; instances are built only by
 * objectFromDictionary, which returns null for a null object.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;
import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWTickerNote {

    @SerializedName("crtuser") public String crtUser;
    public String note;

    public static WWWTickerNote objectFromDictionary(JSONObject dict) {
        WWWTickerNote model = null;

        if (dict != null) {
            model = new WWWTickerNote();
            // Both keys get an empty string as fallback.
            model.crtUser = (String) NetworkUtil.getObject(dict, "crtuser", "");
            model.note = (String) NetworkUtil.getObject(dict, "note", "");
        }

        return model;
    }

    // MARK - Private Method
    private WWWTickerNote() {

    }
}
