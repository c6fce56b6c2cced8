/*
 * Wraps one list of CrmGeneralObject; the list is null until set and the getter returns it
 * uncopied.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWSaleStageOptionsResponse {
    private ArrayList<CrmGeneralObject> salestage;

    public ArrayList<CrmGeneralObject> getSalestage() {
        return salestage;
    }

    public void setSalestage(ArrayList<CrmGeneralObject> salestage) {
        this.salestage = salestage;
    }
}
