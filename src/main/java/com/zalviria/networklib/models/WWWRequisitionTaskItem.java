/*
 * Holds one requested line of a requisition task: identifiers, names, unit, required quantity,
 * price, a picture name, a type name and a list of WWWRequisitionTaskItemAttribute. All values are
 * kept as strings with no parsing, and all fields start null.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWRequisitionTaskItem {
    private String detailid;
    private String itemno;
    private String itemname;
    /**
     * This quantity and the price below are text, so a caller must parse them before computing
     * totals such as required quantity times price.
     */
    private String unitquantity;
    private String uom;
    private String requireqty;
    private String price;
    /**
     * Only a name is stored; where the picture is fetched from is not decided here.
     */
    private String picname;
    private String typename;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private ArrayList<WWWRequisitionTaskItemAttribute> attrs;

    public ArrayList<WWWRequisitionTaskItemAttribute> getAttrs() {
        return attrs;
    }

    public String getDetailid() {
        return detailid;
    }

    public String getItemname() {
        return itemname;
    }

    public String getItemno() {
        return itemno;
    }

    public String getPicname() {
        return picname;
    }

    public String getPrice() {
        return price;
    }

    public String getRequireqty() {
        return requireqty;
    }

    public String getTypename() {
        return typename;
    }

    public String getUnitquantity() {
        return unitquantity;
    }

    public String getUom() {
        return uom;
    }

    public void setAttrs(ArrayList<WWWRequisitionTaskItemAttribute> attrs) {
        this.attrs = attrs;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRequireqty(String requireqty) {
        this.requireqty = requireqty;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setUnitquantity(String unitquantity) {
        this.unitquantity = unitquantity;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }
}
