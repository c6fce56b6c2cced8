/*
 * Describes a folder entry, filled by Gson through the @SerializedName keys or by
 * objectWithDictionary from an org.json object, with "1" flags exposed as booleans.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;
import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWFolder {

    @SerializedName("typeid")
    public String typeId;

    @SerializedName("typename")
    public String typeName;

    @SerializedName("parentid")
    public String parentId;

    @SerializedName("descr")
    public String description;

    @SerializedName("createdate")
    public String createDate;

    @SerializedName("creator")
    public String creator;

    @SerializedName("hasnewfile")
    public String hasNewFile;

    @SerializedName("isempty")
    public String isempty;

    /**
     * Returns null for null input. Each field is read as a String with an empty-string fallback,
     * and a non-string value throws on the cast.
     */
    public static WWWFolder objectWithDictionary(JSONObject json) {
        if (json == null) return null;

        WWWFolder obj = new WWWFolder();
        obj.typeId = (String) NetworkUtil.getObject(json, "typeid", "");
        obj.typeName = (String) NetworkUtil.getObject(json, "typename", "");
        obj.parentId = (String) NetworkUtil.getObject(json, "parentid", "");
        obj.description = (String) NetworkUtil.getObject(json, "descr", "");
        obj.createDate = (String) NetworkUtil.getObject(json, "createdate", "");
        obj.creator = (String) NetworkUtil.getObject(json, "creator", "");
        obj.hasNewFile = (String) NetworkUtil.getObject(json, "hasnewfile", "");
        obj.isempty = (String) NetworkUtil.getObject(json, "isEmpty", "");
        return obj;
    }

    /**
     * True only for "1"; the field must be non-null, as no null check is made.
     */
    public boolean hasNewFile() {
        return this.hasNewFile.equalsIgnoreCase("1");
    }

    /**
     * Null-safe: a missing value reads as false, as does any value other than "1".
     */
    public boolean isEmpty() {
        if (this.isempty != null) return this.isempty.equalsIgnoreCase("1");
        return false;
    }


}
