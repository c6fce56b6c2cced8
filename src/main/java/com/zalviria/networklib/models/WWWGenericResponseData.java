/*
 * Holds a travel number and travel id, used as the data part of WWWGenericResponse; both stay null
 * until set.
 */
package com.zalviria.networklib.models;

public class WWWGenericResponseData {
    private String travelno;
    private String travelid;

    public String getTravelid() {
        return travelid;
    }

    public String getTravelno() {
        return travelno;
    }

    public void setTravelid(String travelid) {
        this.travelid = travelid;
    }

    public void setTravelno(String travelno) {
        this.travelno = travelno;
    }
}
