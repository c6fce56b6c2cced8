/*
 * Describes a supply catalogue item with text fields and a list of WWWSupplyItemAttribute, and
 * exposes its name and id through Pickable. It travels between Android components as a Parcelable:
 * writeToParcel writes nine strings and then the attribute list. The Parcel constructor reads them
 * back in that same order, which is not the order the fields are declared in.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class WWWSupplyItem implements Parcelable, Pickable {
    private String itemid;
    private String itemno;
    private String itemname;
    private String unitquantity;
    private String uom;
    private String minqty;
    private String picname;
    private String typename;
    private String itemtypeid;
    private ArrayList<WWWSupplyItemAttribute> attrs;

    /**
     * Leaves every field, attrs included, null until setters run.
     */
    public WWWSupplyItem() {
    }

    public WWWSupplyItem(Parcel in) {
        this.setItemname(in.readString());
        this.setTypename(in.readString());
        this.setUom(in.readString());
        this.setUnitquantity(in.readString());
        this.setItemno(in.readString());
        this.setItemid(in.readString());
        this.setMinqty(in.readString());
        this.setItemtypeid(in.readString());
        this.setPicname(in.readString());
        // A fresh list is created before readList because readList appends into an existing list;
        // a null attrs written on the other side therefore comes back as an empty list, not null.
        this.setAttrs(new ArrayList<WWWSupplyItemAttribute>());
        // The class loader of this class is used to find WWWSupplyItemAttribute's CREATOR for each
        // element that writeList wrote.
        in.readList(this.getAttrs(),this.getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor: itemname, typename, uom, unitquantity,
        // itemno, itemid, minqty, itemtypeid, picname, then attrs; moving one line without the
        // other puts values in the wrong fields.
        dest.writeString(this.getItemname());
        dest.writeString(this.getTypename());
        dest.writeString(this.getUom());
        dest.writeString(this.getUnitquantity());
        dest.writeString(this.getItemno());
        dest.writeString(this.getItemid());
        dest.writeString(this.getMinqty());
        dest.writeString(this.getItemtypeid());
        dest.writeString(this.getPicname());
        dest.writeList(this.getAttrs());
    }

    public static final Parcelable.Creator<WWWSupplyItem> CREATOR = new Parcelable.Creator<WWWSupplyItem>() {
        @Override
        public WWWSupplyItem createFromParcel(Parcel in) {
            return new WWWSupplyItem(in);
        }

        @Override
        public WWWSupplyItem[] newArray(int size) {
            return new WWWSupplyItem[size];
        }
    };

    public ArrayList<WWWSupplyItemAttribute> getAttrs() {
        return attrs;
    }

    public String getItemid() {
        return itemid;
    }

    public String getItemname() {
        return itemname;
    }

    public String getItemno() {
        return itemno;
    }

    public String getItemtypeid() {
        return itemtypeid;
    }

    public String getMinqty() {
        return minqty;
    }

    public String getPicname() {
        return picname;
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

    @Override
    @NotNull
    public String getPickableName() {
        // Pickers show this item by its itemname.
        return this.getItemname();
    }

    @Override
    @NotNull
    public String getPickableID() {
        // Pickers identify this item by its itemid.
        return this.getItemid();
    }

    public void setAttrs(ArrayList<WWWSupplyItemAttribute> attrs) {
        this.attrs = attrs;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public void setItemtypeid(String itemtypeid) {
        this.itemtypeid = itemtypeid;
    }

    public void setMinqty(String minqty) {
        this.minqty = minqty;
    }

    public void setPicname(String picname) {
        this.picname = picname;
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
