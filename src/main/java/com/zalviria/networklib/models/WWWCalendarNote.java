/*
 * Holds one note attached to a calendar day, read from JSON with empty-string fallbacks; a null
 * dict returns null. The note text comes from the plural key "notes", and the private constructor
 * leaves the factory as the only way to build one.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWCalendarNote {
    public String crtUserId; // 创建用户ID
    public String crtUserName; // 创建用户名称
    public String crtDate; // 创建日期
    public String note; // 备注

    public static WWWCalendarNote objectWithDictionary(JSONObject dict) {
        if (dict == null)
            return null;
        WWWCalendarNote note = new WWWCalendarNote();
        note.crtUserId = (String) NetworkUtil.getObject(dict, "crtuserid", "");
        note.crtUserName = (String) NetworkUtil.getObject(dict, "crtusername", "");
        note.crtDate = (String) NetworkUtil.getObject(dict, "crtdate", "");
        note.note = (String) NetworkUtil.getObject(dict, "notes", "");
        return note;
    }

    private WWWCalendarNote() {
        
    }
}
