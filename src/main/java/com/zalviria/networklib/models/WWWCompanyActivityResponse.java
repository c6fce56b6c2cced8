/*
 * Holds a list of CrmDetails under the key aadata, exposed through one plain getter and setter
 * pair.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWCompanyActivityResponse {
    private ArrayList<CrmDetails> aadata;

    public ArrayList<CrmDetails> getAadata() {
        return aadata;
    }

    public void setAadata(ArrayList<CrmDetails> aadata) {
        this.aadata = aadata;
    }
}
