/*
 * Wraps the CrmProduct records sent under the JSON key aadata; the list stays null when that key
 * is absent, and the getter returns the held list itself, not a copy.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWGetOppoProductsResponse {
    /**
     * aadata : [{"createdby":"admin","createddate":"2017-09-01 11:14:00","fileid":"PR00004","major":"1","minor":"0","product":"Product 4","productid":"c66c1751-4a62-40b0-99ba-a6ff36bea84f"}]
     */

    private java.util.ArrayList<CrmProduct> aadata;

    public java.util.ArrayList<CrmProduct> getAadata() {
        return aadata;
    }

    public void setAadata(ArrayList<CrmProduct> aadata) {
        this.aadata = aadata;
    }

}
