/*
 * A list entry for one user holding email, full name and user id, which can be passed through an
 * Android Parcel and compared by value. writeToParcel and the private Parcel constructor are a
 * matched pair, and CREATOR is how Android rebuilds instances. equals and hashCode use the same
 * three fields, so equal items hash alike.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class WWWUserListItem implements Parcelable {
    private String fullname;
    private String userid;
    private String workemail;

    /**
     * Reads in the same order writeToParcel writes: workemail, fullname, userid. Changing the
     * order in one place and not the other silently swaps values between fields.
     */
    private WWWUserListItem(Parcel in) {
        workemail = in.readString();
        fullname = in.readString();
        userid = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel items, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<WWWUserListItem> CREATOR = new Creator<WWWUserListItem>() {
        @Override
        public WWWUserListItem createFromParcel(Parcel in) {
            return new WWWUserListItem(in);
        }

        @Override
        public WWWUserListItem[] newArray(int size) {
            return new WWWUserListItem[size];
        }
    };

    public String getFullname() {
        return fullname;
    }

    public String getUserid() {
        return userid;
    }

    public String getWorkemail() {
        return workemail;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setWorkemail(String workemail) {
        this.workemail = workemail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(workemail);
        dest.writeString(fullname);
        dest.writeString(userid);
    }

    /**
     * The instanceof check also returns false for null. EqualsBuilder treats two null fields as
     * equal, so two items with all fields null are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WWWUserListItem)) {
            return false;
        }

        if (obj == this) {
            return true;
        } else {
            WWWUserListItem what = (WWWUserListItem) obj;

            return new EqualsBuilder()
                    .append(workemail, what.workemail)
                    .append(fullname, what.fullname)
                    .append(userid, what.userid)
                    .isEquals();
        }
    }
    
    /**
     * HashCodeBuilder requires both seed values to be odd and non-zero. Because setters can change
     * the hashed fields, an item's fields should not change while it sits in a hash-based set or
     * map.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(67, 71)
                .append(workemail)
                .append(fullname)
                .append(userid)
                .toHashCode();
    }
}
