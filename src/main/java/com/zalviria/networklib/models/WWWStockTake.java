/*
 * Describes one stock-take record, mapped to JSON keys through Gson's @SerializedName and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel move the
 * same eleven strings in the same order, and that shared order is the whole parcel format.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WWWStockTake implements Parcelable {

    @SerializedName("rowid") public String rowId;
    @SerializedName("recid") public String recId;
    @SerializedName("stocktakesn") public String stockTakeSn;
    @SerializedName("checkdate") public String checkDate;
    @SerializedName("createddate") public String createdDate;
    @SerializedName("createuser") public String createUser;
    @SerializedName("rangename") public String rangeName;
    @SerializedName("checkstatus") public String checkStatus;
    @SerializedName("rangeid") public String rangeId; // inventory location
    @SerializedName("userid") public String userId;
    public String notes;
	
    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or reordering a field in
     * one method without the other shifts every later value into the wrong field.
     */
    public WWWStockTake(Parcel in){
		this.rowId = in.readString();
		this.recId = in.readString();
        this.stockTakeSn = in.readString();
        this.checkDate = in.readString();
		this.createdDate = in.readString();
		this.createUser = in.readString();
        this.rangeName = in.readString();
        this.checkStatus = in.readString();
        this.rangeId = in.readString();
        this.userId = in.readString();
        this.notes = in.readString();
	}
	
	@Override
	public int describeContents() {
		// Zero because the parcel carries only strings and no file descriptors.
		return 0;
	}	
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.rowId);
		parcel.writeString(this.recId);
        parcel.writeString(this.stockTakeSn);
        parcel.writeString(this.checkDate);
		parcel.writeString(this.createdDate);
		parcel.writeString(this.createUser);
		parcel.writeString(this.rangeName);
		parcel.writeString(this.checkStatus);
		parcel.writeString(this.rangeId);
		parcel.writeString(this.userId);
        parcel.writeString(this.notes);
	}

	public static final Parcelable.Creator<WWWStockTake> CREATOR = new Parcelable.Creator<WWWStockTake>() {

		@Override
		public WWWStockTake createFromParcel(Parcel source) {
			return new WWWStockTake(source);
		}

		@Override
		public WWWStockTake[] newArray(int size) {
			// Returns an array of nulls for the framework to fill.
			return new WWWStockTake[size];
		}
	};
	
}
