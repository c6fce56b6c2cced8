/*
 * Wraps a response envelope of result, error and notice arrays, an error code, a token and a data
 * payload of type T. With Gson, the full parameterized type, such as one from a TypeToken, must be
 * passed, or erasure leaves data as a generic map instead of T.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;

public class WWWGenericMapResponse<T> {
    private String result;
    private String [] error;
    private String [] notice;
    @SerializedName("errorcode")
    private String errorCode;
    private String token;
    private T data;

    public T getData() {
        return data;
    }

    public String[] getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String[] getNotice() {
        return notice;
    }

    public String getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(String[] error) {
        this.error = error;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setNotice(String[] notice) {
        this.notice = notice;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
