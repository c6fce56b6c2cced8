/*
 * Mutable pair of opportunity id and name, with plain getters and setters.
 */
package com.zalviria.networklib.models;

public class CRMCanEditResponse {
    private String opporid;
    private String opporname;

    public String getOpporid() {
        return opporid;
    }

    public String getOpporname() {
        return opporname;
    }

    public void setOpporid(String opporid) {
        this.opporid = opporid;
    }

    public void setOpporname(String opporname) {
        this.opporname = opporname;
    }
}
