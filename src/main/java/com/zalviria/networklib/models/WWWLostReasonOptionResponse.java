package com.zalviria.networklib.models;

import java.util.ArrayList;

/**
 * Wrapper for the "lostreason" option list; null if the key is missing.
 */
public class WWWLostReasonOptionResponse {
    private ArrayList<CrmGeneralObject> lostreason;

    public ArrayList<CrmGeneralObject> getLostreason() {
        return lostreason;
    }

    public void setLostreason(ArrayList<CrmGeneralObject> lostreason) {
        this.lostreason = lostreason;
    }
}
