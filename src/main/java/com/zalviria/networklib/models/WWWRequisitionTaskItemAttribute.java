/*
 * Holds one attribute of a requisition item as five strings: a type, a detail id, a name, a value
 * and options.
 */
package com.zalviria.networklib.models;

public class WWWRequisitionTaskItemAttribute {
    private String type;
    private String detailid;
    private String attrname;
    private String attrvalue;
    /**
     * A single String, not a list; any splitting of several options is left to callers.
     */
    private String options;

    public String getAttrname() {
        return attrname;
    }

    public String getAttrvalue() {
        return attrvalue;
    }

    public String getDetailid() {
        return detailid;
    }

    public String getOptions() {
        return options;
    }

    public String getType() {
        return type;
    }

    public void setAttrname(String attrname) {
        this.attrname = attrname;
    }

    public void setAttrvalue(String attrvalue) {
        this.attrvalue = attrvalue;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setType(String type) {
        this.type = type;
    }
}
