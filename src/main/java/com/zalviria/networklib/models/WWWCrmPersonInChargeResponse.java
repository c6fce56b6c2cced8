/*
 * Holds the personincharge list of CrmGeneralObject entries; both accessors work on the same
 * stored list without copying it.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWCrmPersonInChargeResponse {
    private ArrayList<CrmGeneralObject> personincharge;

    public ArrayList<CrmGeneralObject> getPersonincharge() {
        return personincharge;
    }

    public void setPersonincharge(ArrayList<CrmGeneralObject> personincharge) {
        this.personincharge = personincharge;
    }
}
