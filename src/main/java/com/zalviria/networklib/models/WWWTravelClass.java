/*
 * Holds one travel class entry of code, name and memo strings, with a getter and setter for each.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;

/**
 * POJO for a travel class entry
 *
 */
public class WWWTravelClass {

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
