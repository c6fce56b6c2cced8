/*
 * Wraps the CrmGeneralObject entries sent under the JSON key owner; null when that key is missing.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWGetOwnerOptionsResponse {

    private ArrayList<CrmGeneralObject> owner;

    public ArrayList<CrmGeneralObject> getOwner() {
        return owner;
    }

    public void setOwner(ArrayList<CrmGeneralObject> owner) {
        this.owner = owner;
    }
}
