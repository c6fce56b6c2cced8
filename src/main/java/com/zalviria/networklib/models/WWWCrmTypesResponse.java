/*
 * Holds a list of CrmGeneralObject entries stored under the activitytype key, null until assigned.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWCrmTypesResponse {
    private ArrayList<CrmGeneralObject> activitytype;

    public ArrayList<CrmGeneralObject> getActivitytype() {
        return activitytype;
    }

    public void setActivitytype(ArrayList<CrmGeneralObject> activitytype) {
        this.activitytype = activitytype;
    }
}
