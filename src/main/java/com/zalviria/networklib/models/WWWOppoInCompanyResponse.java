package com.zalviria.networklib.models;

import java.util.ArrayList;

/**
 * Wrapper for the "oppoid" option list; null if the key is missing.
 */
public class WWWOppoInCompanyResponse {

    private ArrayList<CrmGeneralObject> oppoid;

    public ArrayList<CrmGeneralObject> getOppoid() {
        return oppoid;
    }

    public void setOppoid(ArrayList<CrmGeneralObject> oppoid) {
        this.oppoid = oppoid;
    }

}
