/*
 * Represents a user record with id, name, email, job title, mobile and department. It can be built
 * from an org.json object, mapped by Gson through its annotations, and passed between Android
 * components as a Parcelable. The no-argument constructor is private, so other classes get
 * instances only from objectFromDictionary, the parcel creator or reflection such as Gson's.
 * Identity rests on id, name and email alone, so two users that differ only in title, mobile or
 * department are equal.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalviria.networklib.util.NetworkUtil;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.json.JSONObject;

public class WWWOTUser implements Parcelable {
    @SerializedName("recid")
    public String recId;

    @SerializedName("fullname")
    public String fullName;

    @SerializedName("workemail")
    public String workEmail;

    @SerializedName("jobtitle")
    public String jobTitle;

    @SerializedName("workmobile")
    public String workMobile;

    @SerializedName("department")
    public String department;

    public static WWWOTUser objectFromDictionary(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        WWWOTUser user = new WWWOTUser();
        user.recId = NetworkUtil.getObject(jsonObject, "recid", "");
        user.fullName = NetworkUtil.getObject(jsonObject, "fullname", "");
        user.workEmail = NetworkUtil.getObject(jsonObject, "workemail", "");
        user.jobTitle = NetworkUtil.getObject(jsonObject, "jobtitle", "");
        user.workMobile = NetworkUtil.getObject(jsonObject, "workmobile", "");
        user.department = NetworkUtil.getObject(jsonObject, "department", "");
        // Falls back to the email when the name fails NetworkUtil.isValidString, so a record with
        // only an email still gets a name; equals then sees the email text in both fields.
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
        if (!(obj instanceof WWWOTUser)) return false;
        if (obj == this) return true;

        final WWWOTUser otherUser = (WWWOTUser) obj;
        // Job title, mobile and department are left out here and in hashCode alike, so the equals
        // and hashCode contract holds when users are kept in sets or used as map keys.
        return new EqualsBuilder()
                .append(recId, otherUser.recId)
                .append(fullName, otherUser.fullName)
                .append(workEmail, otherUser.workEmail)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 31)
                .append(workEmail)
                .append(fullName)
                .append(recId)
                .toHashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recId);
        dest.writeString(this.fullName);
        dest.writeString(this.workEmail);
        dest.writeString(this.jobTitle);
        dest.writeString(this.workMobile);
        dest.writeString(this.department);
    }

    /**
     * Reads the six strings in the exact order writeToParcel writes them; a new field must be
     * added at the same position on both sides.
     */
    private WWWOTUser(Parcel in) {
        this.recId = in.readString();
        this.fullName = in.readString();
        this.workEmail = in.readString();
        this.jobTitle = in.readString();
        this.workMobile = in.readString();
        this.department = in.readString();
    }

    private WWWOTUser() {

    }

    public static final Creator<WWWOTUser> CREATOR = new Creator<WWWOTUser>() {
        @Override
        public WWWOTUser createFromParcel(Parcel source) {
            return new WWWOTUser(source);
        }

        @Override
        public WWWOTUser[] newArray(int size) {
            return new WWWOTUser[size];
        }
    };
}
