/*
 * Describes one end of a sector, departure or arrival, with place names, display date and time
 * strings, and a Joda DateTime, and carries it across Android Parcels. Lombok @Data supplies
 * accessors and equality. The Parcel writer and the Parcel reader list the fields in the same
 * order.
 */
package com.zalviria.zalviria_android.travelplus;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class SectorWayInfo implements Parcelable {

    public enum InfoType{
        DEPARTURE,
        ARRIVAL
    }

    private InfoType infoType;
    private String country;
    private String city;
    private String location;
    private String date;
    private String time;
    private DateTime dateTime;

    public SectorWayInfo(InfoType infoType, String country, String city, String location, String date, String time, DateTime dateTime) {
        this.infoType = infoType;
        this.country = country;
        this.city = city;
        this.location = location;
        this.date = date;
        this.time = time;
        this.dateTime = dateTime;
    }

    public boolean canEqual(Object other) {
        return other instanceof SectorWayInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is written as its ordinal, with -1 for null, so ARRIVAL is written as 1.
        // Reordering the constants changes what parcels already written decode to.
        dest.writeInt(this.infoType == null ? -1 : this.infoType.ordinal());
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.location);
        dest.writeString(this.date);
        dest.writeString(this.time);
        // The DateTime goes through Java serialisation, so it may be null and is read back with a
        // cast.
        dest.writeSerializable(this.dateTime);
    }

    public SectorWayInfo(Parcel in) {
        int tmpInfoType = in.readInt();
        this.infoType = tmpInfoType == -1 ? null : InfoType.values()[tmpInfoType];
        this.country = in.readString();
        this.city = in.readString();
        this.location = in.readString();
        this.date = in.readString();
        this.time = in.readString();
        this.dateTime = (DateTime) in.readSerializable();
    }

    public static final Creator<SectorWayInfo> CREATOR = new Creator<SectorWayInfo>() {
        @Override
        public SectorWayInfo createFromParcel(Parcel source) {
            return new SectorWayInfo(source);
        }

        @Override
        public SectorWayInfo[] newArray(int size) {
            return new SectorWayInfo[size];
        }
    };
}
