/*
 * Wraps a list of CrmGeneralObject entries read from the country key, with a plain getter and
 * setter.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWCompanyCountryResponse {
    private ArrayList<CrmGeneralObject> country;

    public ArrayList<CrmGeneralObject> getCountry() {
        return country;
    }

    public void setCountry(ArrayList<CrmGeneralObject> country) {
        this.country = country;
    }
}
