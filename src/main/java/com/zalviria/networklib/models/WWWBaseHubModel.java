/*
 * Reads the shared result flag and error code from a hub JSON response. The fallbacks "false" and
 * "-1" make a response missing these keys read as a failure. result() turns the text flag into a
 * boolean, with false as the parse fallback.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;
import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWBaseHubModel {
    public static final String FOLDER_NOT_EMPTY_ERROR = "90311"; // 文件夹内容不为空

    public String result;
    @SerializedName("errorcode")
    public String errorCode;
    
    public static WWWBaseHubModel objectFromDictionary(JSONObject dict) {
        if (dict == null)
            return null;
        WWWBaseHubModel dataModel = new WWWBaseHubModel();
        dataModel.result = (String) NetworkUtil.getObject(dict, "result", "false");
        dataModel.errorCode = (String) NetworkUtil.getObject(dict, "errorcode", "-1");
        return dataModel;
    }

    public boolean result() {
        return NetworkUtil.parseBoolean(result, false);
    }
}
