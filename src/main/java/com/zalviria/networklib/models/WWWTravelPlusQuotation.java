/*
 * Holds one Travel Plus quotation as fifteen String fields, including flag-like values such as
 * isdeleted, selected and checked, and lets it travel between Android components as a Parcelable.
 * writeToParcel writes every field as a string in a fixed order, and the Parcel constructor reads
 * them back through the setters in that same order; CREATOR calls that constructor when the system
 * rebuilds the object. The public no-argument constructor creates an empty quotation whose fields
 * are all null.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO for a Travel Plus quotation
 *
 */
public class WWWTravelPlusQuotation implements Parcelable {

    private String suggestprice_id;
    private String travelid;
    private String notes;
    /**
     * price is a String and is never parsed here, so arithmetic needs conversion by the caller.
     */
    private String price;
    private String attachment_id;
    private String attachment_name;
    private String createdatetime;
    private String isdeleted;
    private String deletedatetime;
    private String selected;
    private String selecteddate;
    private String selecteduserid;
    private String uploadeduserid;
    private String checked;
    private String fullname;

    /**
     * Reads must follow the exact order of writeToParcel, because a Parcel holds values by
     * position with no keys. For example, if a new field were written after price but read after
     * fullname, attachment_id would receive the new field's value and every later field would
     * shift by one place.
     */
    public WWWTravelPlusQuotation(Parcel in) {
        setSuggestprice_id(in.readString());
        setTravelid(in.readString());
        setNotes(in.readString());
        setPrice(in.readString());
        setAttachment_id(in.readString());
        setAttachment_name(in.readString());
        setCreatedatetime(in.readString());
        setIsdeleted(in.readString());
        setDeletedatetime(in.readString());
        setSelected(in.readString());
        setSelecteddate(in.readString());
        setSelecteduserid(in.readString());
        setUploadeduserid(in.readString());
        setChecked(in.readString());
        setFullname(in.readString());
    }

    public String getAttachment_id() {
        return attachment_id;
    }

    public String getAttachment_name() {
        return attachment_name;
    }

    public String getChecked() {
        return checked;
    }

    public String getCreatedatetime() {
        return createdatetime;
    }

    public String getDeletedatetime() {
        return deletedatetime;
    }

    public String getFullname() {
        return fullname;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public String getNotes() {
        return notes;
    }

    public String getPrice() {
        return price;
    }

    public String getSelected() {
        return selected;
    }

    public String getSelecteddate() {
        return selecteddate;
    }

    public String getSelecteduserid() {
        return selecteduserid;
    }

    public String getSuggestprice_id() {
        return suggestprice_id;
    }

    public String getTravelid() {
        return travelid;
    }

    public String getUploadeduserid() {
        return uploadeduserid;
    }

    public void setAttachment_id(String attachment_id) {
        this.attachment_id = attachment_id;
    }

    public void setAttachment_name(String attachment_name) {
        this.attachment_name = attachment_name;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setCreatedatetime(String createdatetime) {
        this.createdatetime = createdatetime;
    }

    public void setDeletedatetime(String deletedatetime) {
        this.deletedatetime = deletedatetime;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setSelecteddate(String selecteddate) {
        this.selecteddate = selecteddate;
    }

    public void setSelecteduserid(String selecteduserid) {
        this.selecteduserid = selecteduserid;
    }

    public void setSuggestprice_id(String suggestprice_id) {
        this.suggestprice_id = suggestprice_id;
    }

    public void setTravelid(String travelid) {
        this.travelid = travelid;
    }

    public void setUploadeduserid(String uploadeduserid) {
        this.uploadeduserid = uploadeduserid;
    }

    /**
     * Returns 0 because only strings are written, so the contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null fields are fine here, since writeString accepts null and readString gives it back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getSuggestprice_id());
        dest.writeString(getTravelid());
        dest.writeString(getNotes());
        dest.writeString(getPrice());
        dest.writeString(getAttachment_id());
        dest.writeString(getAttachment_name());
        dest.writeString(getCreatedatetime());
        dest.writeString(getIsdeleted());
        dest.writeString(getDeletedatetime());
        dest.writeString(getSelected());
        dest.writeString(getSelecteddate());
        dest.writeString(getSelecteduserid());
        dest.writeString(getUploadeduserid());
        dest.writeString(getChecked());
        dest.writeString(getFullname());
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling, so it must stay public,
     * static and named exactly CREATOR.
     */
    public static final Parcelable.Creator<WWWTravelPlusQuotation> CREATOR = new Parcelable.Creator<WWWTravelPlusQuotation>() {
        public WWWTravelPlusQuotation createFromParcel(Parcel source) {
            return new WWWTravelPlusQuotation(source);
        }

        // newArray only allocates; its slots are null until filled.
        public WWWTravelPlusQuotation[] newArray(int size) {
            return new WWWTravelPlusQuotation[size];
        }
    };

    public WWWTravelPlusQuotation() {

    }
}
