/*
 * Represents a user with a full name and work email. It can be built from an org.json object,
 * mapped by Gson through its annotations, and passed between Android components as a Parcelable.
 * objectFromDictionary falls back to the email when the name is not valid, so a record with only
 * an email still gets a name. The order in which strings are written to the parcel must match the
 * order in which they are read back.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalviria.networklib.util.NetworkUtil;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.json.JSONObject;

public class WWWLibraryUser implements Parcelable {
    @SerializedName("fullname")
    public String fullName;

    @SerializedName("workemail")
    public String workEmail;

    public static WWWLibraryUser objectFromDictionary(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        WWWLibraryUser user = new WWWLibraryUser();
        user.fullName = NetworkUtil.getObject(jsonObject, "fullname", "");
        user.workEmail = NetworkUtil.getObject(jsonObject, "workemail", "");
        // When the name fails NetworkUtil.isValidString, the email is copied in, so both fields
        // then hold the same text.
        if (!NetworkUtil.isValidString(user.fullName)) {
            user.fullName = user.workEmail;
        }

        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof WWWLibraryUser)) return false;
        if (obj == this) return true;

        final WWWLibraryUser otherUser = (WWWLibraryUser) obj;
        // Compares both fields by value, with nulls handled by EqualsBuilder; this agrees with
        // hashCode, which hashes the same two fields.
        return new EqualsBuilder()
                .append(fullName, otherUser.fullName)
                .append(workEmail, otherUser.workEmail)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 31)
                .append(workEmail)
                .append(fullName)
                .toHashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
        dest.writeString(this.workEmail);
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; reordering either side would
     * swap name and email on the receiving end.
     */
    private WWWLibraryUser(Parcel in) {
        this.fullName = in.readString();
        this.workEmail = in.readString();
    }

    public WWWLibraryUser() {

    }

    public static final Creator<WWWLibraryUser> CREATOR = new Creator<WWWLibraryUser>() {
        @Override
        public WWWLibraryUser createFromParcel(Parcel source) {
            return new WWWLibraryUser(source);
        }

        @Override
        public WWWLibraryUser[] newArray(int size) {
            return new WWWLibraryUser[size];
        }
    };
}
