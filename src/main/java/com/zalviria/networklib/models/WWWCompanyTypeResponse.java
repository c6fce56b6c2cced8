/*
 * Wraps a list of CrmGeneralObject entries from the companytype key; it stays null until a setter
 * or deserializer fills it.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWCompanyTypeResponse {
    private ArrayList<CrmGeneralObject> companytype;

    public ArrayList<CrmGeneralObject> getCompanytype() {
        return companytype;
    }

    public void setCompanytype(ArrayList<CrmGeneralObject> companytype) {
        this.companytype = companytype;
    }
}
