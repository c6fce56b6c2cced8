/*
 * Holds one attribute of a supply item (a type, id and name plus a list of string values) and
 * moves it across Android Parcels, as WWWSupplyItem does when it writes its attrs list. The only
 * constructor takes a Parcel and reads the four values in the order writeToParcel writes them.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WWWSupplyItemAttribute implements Parcelable {
    private String type;
    private String attrid;
    private String name;
    private ArrayList<String> value;

    public WWWSupplyItemAttribute(Parcel in) {
        this.setType(in.readString());
        this.setAttrid(in.readString());
        this.setName(in.readString());
        // createStringArrayList returns null when writeStringList was given null, so a null value
        // list survives the round trip as null, unlike the attrs list in WWWSupplyItem.
        this.setValue(in.createStringArrayList());
    }

    public static final Creator<WWWSupplyItemAttribute> CREATOR = new Creator<WWWSupplyItemAttribute>() {
        @Override
        public WWWSupplyItemAttribute createFromParcel(Parcel in) {
            return new WWWSupplyItemAttribute(in);
        }

        @Override
        public WWWSupplyItemAttribute[] newArray(int size) {
            return new WWWSupplyItemAttribute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getType());
        dest.writeString(this.getAttrid());
        dest.writeString(this.getName());
        // Must stay last to match the read order in the constructor.
        dest.writeStringList(this.getValue());
    }

    public String getAttrid() {
        return attrid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public ArrayList<String> getValue() {
        return value;
    }

    public void setAttrid(String attrid) {
        this.attrid = attrid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(ArrayList<String> value) {
        this.value = value;
    }
}
