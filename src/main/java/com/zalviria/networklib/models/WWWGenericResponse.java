/*
 * Holds a generic processing result that is filled in two ways. objectWithDictionary reads
 * selected keys from an org.json object, while Gson maps fields by name or @SerializedName,
 * including the private status, message and data fields.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;
import com.zalviria.networklib.util.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class WWWGenericResponse {

    //procresult proc result
    public boolean procresult;

    /**
     * Under Gson the key "procresult" fills the boolean field, because this string field's name
     * differs in case; only objectWithDictionary sets this string.
     */
    public String procResult;

    @SerializedName("filenames")
    public String fileName;

    @SerializedName("procmsg")
    public String procMsg;

    public ArrayList<String> notice;

    public String errormsg;

    public String result;

    //common
    public String transid;
    public String activity;

    //crm
    public String companyid;


    //oppo
    public String oppoid;

    //contact
    public String contactid;

    public String procinfo;


    /**
     * Derives procresult by a case-insensitive match on "true", so "TRUE" gives true and "1" gives
     * false. notice, errormsg, result, procinfo, message and data stay null.
     */
    public static WWWGenericResponse objectWithDictionary(JSONObject json) {
        if (json == null) return null;
        WWWGenericResponse obj = new WWWGenericResponse();
        obj.procResult = (String) NetworkUtil.getObject(json, "procresult", "");
        obj.procresult = obj.procResult.equalsIgnoreCase("true");
        obj.fileName = (String) NetworkUtil.getObject(json, "filenames", "");
        obj.procMsg = (String) NetworkUtil.getObject(json, "procmsg", "");

        obj.transid = (String) NetworkUtil.getObject(json, "transid", "");
        obj.activity = (String) NetworkUtil.getObject(json, "activity", "");
        obj.companyid = (String) NetworkUtil.getObject(json, "companyid", "");
        obj.oppoid = (String) NetworkUtil.getObject(json, "oppoid", "");
        obj.contactid = (String) NetworkUtil.getObject(json, "contactid", "");

        return obj;
    }

    private String status;
    private String message;
    private WWWGenericResponseData data;

    public WWWGenericResponseData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(WWWGenericResponseData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Private, yet Gson can still build instances through it by reflection.
     */
    private WWWGenericResponse() {

    }

}
