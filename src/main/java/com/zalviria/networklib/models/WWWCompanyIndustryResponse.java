/*
 * Wraps a list of CrmGeneralObject entries from the industry key; the getter returns the stored
 * list itself, or null if unset.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWCompanyIndustryResponse {
    private ArrayList<CrmGeneralObject> industry;

    public ArrayList<CrmGeneralObject> getIndustry() {
        return industry;
    }

    public void setIndustry(ArrayList<CrmGeneralObject> industry) {
        this.industry = industry;
    }
}
