/*
 * Represents one named tag that can be built from a JSON object or a plain name, compared by
 * value, and passed between Android components as a Parcelable. Equality and hashing both rest on
 * tagName alone, and the parcel form is that one string, written by writeToParcel and read back by
 * the private Parcel constructor through CREATOR.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalviria.networklib.util.NetworkUtil;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.json.JSONObject;

public class WWWTag implements Parcelable {

    @SerializedName("tagname") public String tagName;

    /**
     * Returns null for a null object; otherwise the name is read from the "tagname" key with an
     * empty string passed as the fallback.
     */
    public static WWWTag objectFromDictionary(JSONObject dict) {
        WWWTag model = null;

        if (dict != null) {
            model = new WWWTag();
            model.tagName = (String) NetworkUtil.getObject(dict, "tagname", "");
        }

        return model;
    }

    /**
     * A null name yields null rather than a tag, while an empty name still gives a tag.
     */
    public static WWWTag objectFromTagName(String name) {
        WWWTag model = null;

        if (name != null) {
            model = new WWWTag();
            model.tagName = name;
        }

        return model;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WWWTag)) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        WWWTag tag = (WWWTag)obj;
        return new EqualsBuilder()
                .append(this.tagName, tag.tagName)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Both seeds must stay odd, or HashCodeBuilder throws IllegalArgumentException.
        return new HashCodeBuilder(17, 31). // two prime numbers
                        append(this.tagName).
                        toHashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagName);
    }

    public static final Parcelable.Creator<WWWTag> CREATOR = new Parcelable.Creator<WWWTag>() {
        public WWWTag createFromParcel(Parcel source) {
            return new WWWTag(source);
        }

        public WWWTag[] newArray(int size) {
            return new WWWTag[size];
        }
    };

    private WWWTag(Parcel in) {
        this.tagName = in.readString();
    }

    public WWWTag() {

    }
}
