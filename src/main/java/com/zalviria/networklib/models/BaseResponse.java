/*
 * Mutable envelope for a server reply: result and error code strings, error and notice message
 * lists, a token, and a data payload. data is typed Object, so its concrete type depends on
 * whoever calls setData; the accessors do no checks or copying.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class BaseResponse {
    /**
     * Untyped payload; readers must cast it to the type the setter stored.
     */
    private Object data;
    private ArrayList<String> error;
    private String errorcode;
    private ArrayList<String> notice;
    private String result;
    private String token;

    public Object getData() {
        return data;
    }

    public ArrayList<String> getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public ArrayList<String> getNotice() {
        return notice;
    }

    public String getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setError(ArrayList<String> error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setNotice(ArrayList<String> notice) {
        this.notice = notice;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
