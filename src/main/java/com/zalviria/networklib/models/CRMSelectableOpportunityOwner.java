/*
 * Selectable owner with a record id and a full name, both of which objectFromSelectableOwners
 * copies into a CRMOpportunityOwner.
 */
package com.zalviria.networklib.models;

public class CRMSelectableOpportunityOwner {
    private String fullname;
    private String recid;

    public String getFullname() {
        return fullname;
    }

    public String getRecid() {
        return recid;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setRecid(String recid) {
        this.recid = recid;
    }
}
