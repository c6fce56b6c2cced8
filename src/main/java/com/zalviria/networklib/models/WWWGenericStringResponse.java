/*
 * Holds a generic server reply whose fields are all strings or string arrays, shaped for Gson to
 * fill by field name. Only errorCode takes its value from a JSON key named differently from the
 * field. The accessors just read and write the fields, so any key missing from the JSON leaves its
 * field null.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;

public class WWWGenericStringResponse {

    /**
     * data : <b>Apply for leave successfully
     * token : 0
     * result : 1
     * error : ["the dateFrom under approved"]
     * notice : []
     */

    private String data;
    private String token;
    private String result;
    /**
     * Stays null rather than an empty array when the JSON has no error key, so callers must check
     * for null before reading its length.
     */
    private String[] error;

    // Note the json property name and the local name are somehow different.
    @SerializedName("errorcode")
    private String errorCode;

    private String[] notice;

    public String getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String[] getError() {
        return error;
    }

    public void setError(String[] error) {
        this.error = error;
    }

    public String[] getNotice() {
        return notice;
    }

    public void setNotice(String[] notice) {
        this.notice = notice;
    }
}
