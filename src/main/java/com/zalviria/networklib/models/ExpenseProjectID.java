/*
 * Stores a pair of strings, showcol and valcol, that can be built from JSON or directly, passed as
 * a Parcelable, and compared without regard to case. The JSON factory and the Parcel creator both
 * leave any field they do not set as null.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpenseProjectID implements Serializable, Parcelable {
  
  private static final long serialVersionUID = -1655588536780172207L;
  public String showcol;
  public String valcol;
  
  // build ExpenseProjectID from the JSON object
  public static ExpenseProjectID expenseProjectIDFromJSON(JSONObject jsonObject) {
    // Keys absent from the JSON leave the matching field null. A JSONException is printed and the
    // instance is still returned with whatever was read, while a null jsonObject throws
    // NullPointerException at the first has call.
    ExpenseProjectID v = null;
    try {
      v = new ExpenseProjectID();
      if (jsonObject.has("showcol")) {
        v.showcol = jsonObject.getString("showcol");
      }
      if (jsonObject.has("valcol")) {
        v.valcol = jsonObject.getString("valcol");
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return v;
  }
  
 
  /**
   * Stores both arguments as given, nulls included.
   */
  public static ExpenseProjectID expenseProjectIDWithValue(String showcol, String valcol) {
    ExpenseProjectID v = new ExpenseProjectID();
    v.showcol = showcol;
    v.valcol = valcol;
    return v;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes showcol and then valcol; createFromParcel must read them back in that same order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.showcol);
    dest.writeString(this.valcol);
  }

  public static final Parcelable.Creator<ExpenseProjectID> CREATOR = new Parcelable.Creator<ExpenseProjectID>() {
    @Override
    public ExpenseProjectID createFromParcel(Parcel in) {
      ExpenseProjectID v = new ExpenseProjectID();
      v.showcol = in.readString();
      v.valcol = in.readString();
      return v;
    }

    @Override
    public ExpenseProjectID[] newArray(int size) {
      return new ExpenseProjectID[size];
    }
  };
  
  /**
   * Compares both fields ignoring case. A null field matches only a null field, and a
   * non-ExpenseProjectID argument is unequal; hashCode is not overridden to match.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ExpenseProjectID)) {
      return false;
    }
    ExpenseProjectID o = (ExpenseProjectID) obj;
    return (showcol == null ? o.showcol == null : showcol.equalsIgnoreCase(o.showcol))
        && (valcol == null ? o.valcol == null : valcol.equalsIgnoreCase(o.valcol));
  }
}
