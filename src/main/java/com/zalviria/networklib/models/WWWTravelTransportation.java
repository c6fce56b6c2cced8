/*
 * Holds one transport option as code, name and memo strings. Gson fills it by mapping the
 * lowercase JSON keys to camelCase fields.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;

public class WWWTravelTransportation {
    @SerializedName("infocode")
    private String infoCode;
    @SerializedName("infoname")
    private String infoName;
    @SerializedName("memo")
    private String memo;

    public String getInfoCode() {
        return infoCode;
    }

    public String getInfoName() {
        return infoName;
    }

    public String getMemo() {
        return memo;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
