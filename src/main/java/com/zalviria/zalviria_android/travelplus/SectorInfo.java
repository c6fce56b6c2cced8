/*
 * Holds one travel sector, meaning departure and arrival endpoints plus trip details such as
 * accommodation, car rental and transport mode, and lets it cross Android Parcel boundaries.
 * Lombok @Data supplies accessors, equals, hashCode and toString. writeToParcel and the Parcel
 * constructor must keep the same field order, because Parcel values are read back by position.
 */
package com.zalviria.zalviria_android.travelplus;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class SectorInfo implements Parcelable {
    private SectorWayInfo departureInfo;
    private SectorWayInfo arrivalInfo;
    private String accommodation;
    private boolean carRental;
    private String preTravelMedical;
    private String threatAssessment;
    private String modeOfTransport;
    private String guid;
    private String existingTravelLocationId;

    /**
     * Lets equals treat any SectorInfo, including subclasses, as comparable field by field.
     */
    public boolean canEqual(Object other) {
        return other instanceof SectorInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each endpoint is written as a nested Parcelable that serialises itself, and a null
        // endpoint is allowed.
        dest.writeParcelable(this.departureInfo, flags);
        dest.writeParcelable(this.arrivalInfo, flags);
        dest.writeString(this.accommodation);
        // The flag goes out as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (this.carRental ? 1 : 0));
        dest.writeString(this.preTravelMedical);
        dest.writeString(this.threatAssessment);
        dest.writeString(this.modeOfTransport);
        dest.writeString(this.guid);
        dest.writeString(this.existingTravelLocationId);
    }

    public SectorInfo(SectorWayInfo departureInfo, SectorWayInfo arrivalInfo, String accommodation, boolean carRental, String preTravelMedical, String threatAssessment, String modeOfTransport, String guid, String existingTravelLocationId) {
        this.departureInfo = departureInfo;
        this.arrivalInfo = arrivalInfo;
        this.accommodation = accommodation;
        this.carRental = carRental;
        this.preTravelMedical = preTravelMedical;
        this.threatAssessment = threatAssessment;
        this.modeOfTransport = modeOfTransport;
        this.guid = guid;
        this.existingTravelLocationId = existingTravelLocationId;
    }

    public SectorInfo(Parcel in) {
        // SectorWayInfo's class loader lets the Parcel find that type's CREATOR while reading the
        // nested objects.
        this.departureInfo = in.readParcelable(SectorWayInfo.class.getClassLoader());
        this.arrivalInfo = in.readParcelable(SectorWayInfo.class.getClassLoader());
        this.accommodation = in.readString();
        this.carRental = in.readByte() != 0;
        this.preTravelMedical = in.readString();
        this.threatAssessment = in.readString();
        this.modeOfTransport = in.readString();
        this.guid = in.readString();
        this.existingTravelLocationId = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SectorInfo> CREATOR = new Creator<SectorInfo>() {
        @Override
        public SectorInfo createFromParcel(Parcel source) {
            return new SectorInfo(source);
        }

        @Override
        public SectorInfo[] newArray(int size) {
            return new SectorInfo[size];
        }
    };
}
