package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file attached to a hub document: the name it is uploaded and listed under, and where the
 * upload reads it from.
 */
public class WWWAttachment implements Parcelable {
    public String fileName;
    public String filePath;
    public String mimeType;

    public WWWAttachment(String fileName, String filePath, String mimeType) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.mimeType = mimeType;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. Changing one order without
     * the other swaps fileName, filePath and mimeType.
     */
    private WWWAttachment(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(mimeType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this is 0.
        return 0;
    }

    public static final Creator<WWWAttachment> CREATOR = new Creator<WWWAttachment>() {
        @Override
        public WWWAttachment createFromParcel(Parcel source) {
            return new WWWAttachment(source);
        }

        @Override
        public WWWAttachment[] newArray(int size) {
            return new WWWAttachment[size];
        }
    };
}
