/*
 * Common fields sent with every request, turned into key-value maps for the transport layer. The
 * fields are protected, so subclasses such as ZalviriaDataRequest can read them directly and add
 * their own keys on top of the base map.
 */
package com.zalviria.networklib.models;

import java.util.HashMap;

public class ZalviriaBaseRequest {
    protected String account;
    protected String appid;
    protected String applicationId;
    protected String deviceno;
    protected String guid;
    protected String language;
    protected String token;

    public String getAccount() {
        return account;
    }

    public String getAppid() {
        return appid;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDeviceno() {
        return deviceno;
    }

    public String getGuid() {
        return guid;
    }

    public String getLanguage() {
        return language;
    }

    public String getToken() {
        return token;
    }

    /**
     * Builds a new map on every call, adding a key only when its field is not null, so the caller
     * may change the map freely. For example, token "t" with every other field null gives a map
     * holding only token. Empty strings are kept, so only null leaves a key out. A new field must
     * be added here and in objectHashRepresentation.
     */
    public HashMap<String,String> hashRepresentation() {
        HashMap<String, String> out = new HashMap<String, String>();

        if (token != null) {
            out.put("token", token);
        }
        if (account != null) {
            out.put("account", account);
        }
        if (deviceno != null) {
            out.put("deviceno", deviceno);
        }
        if (language != null) {
            out.put("language", language);
        }
        if (appid != null) {
            out.put("appid", appid);
        }
        if (applicationId != null) {
            out.put("applicationId", applicationId);
        }
        if (guid != null) {
            out.put("guid", guid);
        }
        return out;
    }

    /**
     * Same keys and null rule as hashRepresentation, but typed for callers needing Object values.
     * ZalviriaDataRequest overrides only the String version, so formData is absent from this
     * map.
     */
    public HashMap<String,Object> objectHashRepresentation() {
        HashMap<String, Object> out = new HashMap<String, Object>();

        if (token != null) {
            out.put("token", token);
        }
        if (account != null) {
            out.put("account", account);
        }
        if (deviceno != null) {
            out.put("deviceno", deviceno);
        }
        if (language != null) {
            out.put("language", language);
        }
        if (appid != null) {
            out.put("appid", appid);
        }
        if (applicationId != null) {
            out.put("applicationId", applicationId);
        }
        if (guid != null) {
            out.put("guid", guid);
        }
        return out;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setDeviceno(String deviceno) {
        this.deviceno = deviceno;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
