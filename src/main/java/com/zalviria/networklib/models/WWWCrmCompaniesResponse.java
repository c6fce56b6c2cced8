/*
 * Carries two lists of CrmGeneralObject, parentcompany and rows, plus a boolean next flag. The
 * flag reads false when nothing sets it, and both lists stay null until set. The getters hand back
 * the stored lists, so changes made through them affect this object.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWCrmCompaniesResponse {
    private boolean next;
    private ArrayList<CrmGeneralObject> parentcompany;
    private ArrayList<CrmGeneralObject> rows;

    public ArrayList<CrmGeneralObject> getParentcompany() {
        return parentcompany;
    }

    public ArrayList<CrmGeneralObject> getRows() {
        return rows;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setParentcompany(ArrayList<CrmGeneralObject> parentcompany) {
        this.parentcompany = parentcompany;
    }

    public void setRows(ArrayList<CrmGeneralObject> rows) {
        this.rows = rows;
    }
}
