/*
 * Wraps a list of CrmGeneralObject entries under the contactid key, held as-is and returned by
 * reference by its getter.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWContactInCompanyResponse {
    private ArrayList<CrmGeneralObject> contactid;

    public ArrayList<CrmGeneralObject> getContactid() {
        return contactid;
    }

    public void setContactid(ArrayList<CrmGeneralObject> contactid) {
        this.contactid = contactid;
    }
}
