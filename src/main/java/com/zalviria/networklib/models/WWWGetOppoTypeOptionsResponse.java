/*
 * Wraps the CrmGeneralObject option entries sent under the JSON key oppotype; null when that key
 * is missing.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWGetOppoTypeOptionsResponse {
    private ArrayList<CrmGeneralObject> oppotype;

    public ArrayList<CrmGeneralObject> getOppotype() {
        return oppotype;
    }

    public void setOppotype(ArrayList<CrmGeneralObject> oppotype) {
        this.oppotype = oppotype;
    }
}
