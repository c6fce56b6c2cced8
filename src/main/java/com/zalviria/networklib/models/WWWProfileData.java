/*
 * Holds one profile field row as text: its section, read-only marker, name, display name, value
 * and id.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWProfileData {
    // section (ie, Basics, Background)
    public String datasource;

    // read only
    public String isreadonly;

    // field name
    public String fieldname;

    // field display name
    public String displayname;

    // field value
    public String value;

    public String fieldid;

    /**
     * Returns null for a null object; otherwise every field is filled, with an empty-string
     * default passed for each key.
     */
    public static WWWProfileData objectWithDictionary(JSONObject dictionary) {
        if (dictionary == null) {
            return null;
        }

        WWWProfileData profile = new WWWProfileData();
        profile.datasource = NetworkUtil.getObject(dictionary, "datasource", "");
        // Kept as raw text, not a boolean, so callers decide which values mean read-only; nothing
        // here interprets it.
        profile.isreadonly = NetworkUtil.getObject(dictionary, "isreadonly", "");
        profile.fieldname = NetworkUtil.getObject(dictionary, "fieldname", "");
        profile.displayname = NetworkUtil.getObject(dictionary, "displayname", "");
        profile.value = NetworkUtil.getObject(dictionary, "value", "");
        profile.fieldid = NetworkUtil.getObject(dictionary, "fieldid", "");
        return profile;
    }
}
