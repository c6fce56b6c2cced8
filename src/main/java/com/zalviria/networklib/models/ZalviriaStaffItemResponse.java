/*
 * Turns one staff JSON object into a record of eighteen string fields and lets that record travel
 * between Android components as a Parcelable. The static factory fills each field from the JSON
 * key of the same name. Any key that is absent becomes an empty string, except isexcom, which
 * becomes "0". writeToParcel and the Parcel constructor move the eighteen strings in one fixed
 * order, and the two must keep that order in step. The list parser ZalviriaStaffListResponse
 * builds one of these records for each element of its "rows" array.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaStaffItemResponse implements Parcelable {
  /**
   * Each value is the JSON value for that key, read through getString. After parsing, a field is
   * null only if an earlier key failed to read.
   */
  public String account, rownum, empid, name, photo, title, dept, division, branchcode, branchname, surname, givenname, preferredname, displayname, dial, mobile, email, isexcom;
  public ArrayList<StaffInfo> infoList;

  public ZalviriaStaffItemResponse() {

  }

  /**
   * Reads the keys one by one in the order below and never throws JSONException. A failure is
   * caught after the record already exists, so the caller gets a partly filled object instead of
   * null.
   */
  public static ZalviriaStaffItemResponse zalviriaStaffItemResponseFromJSONObject(JSONObject object) {
    ZalviriaStaffItemResponse response = null;

    try {
      // The object is created before any key is read. Fields assigned before a failing read keep
      // their values, and the rest stay null.
      response = new ZalviriaStaffItemResponse();

      if (object.has("account")) {
        response.account = object.getString("account");
      } else {
        response.account = "";
      }

      if (object.has("rownum")) {
        response.rownum = object.getString("rownum");
      } else {
        response.rownum = "";
      }

      if (object.has("empid")) {
        response.empid = object.getString("empid");
      } else {
        response.empid = "";
      }

      if (object.has("name")) {
        response.name = object.getString("name");
      } else {
        response.name = "";
      }

      if (object.has("photo")) {
        response.photo = object.getString("photo");
      } else {
        response.photo = "";
      }

      if (object.has("title")) {
        response.title = object.getString("title");
      } else {
        response.title = "";
      }

      if (object.has("dept")) {
        response.dept = object.getString("dept");
      } else {
        response.dept = "";
      }

      if (object.has("dial")) {
        response.dial = object.getString("dial");
      } else {
        response.dial = "";
      }

      if (object.has("mobile")) {
        response.mobile = object.getString("mobile");
      } else {
        response.mobile = "";
      }

      if (object.has("email")) {
        response.email = object.getString("email");
      } else {
        response.email = "";
      }

      if (object.has("division")) {
        response.division = object.getString("division");
      } else {
        response.division = "";
      }

      if (object.has("branchcode")) {
        response.branchcode = object.getString("branchcode");
      } else {
        response.branchcode = "";
      }

      if (object.has("branchname")) {
        response.branchname = object.getString("branchname");
      } else {
        response.branchname = "";
      }

      if (object.has("isexcom")) {
        response.isexcom = object.getString("isexcom");
      } else {
        // Unlike the other fields, the default here is "0" rather than "". Callers that compare
        // isexcom can therefore rely on a non-empty value when the key is absent.
        response.isexcom = "0";
      }

      if (object.has("surname")) {
        response.surname = object.getString("surname");
      } else {
        response.surname = "";
      }

      if (object.has("givenname")) {
        response.givenname = object.getString("givenname");
      } else {
        response.givenname = "";
      }

      if (object.has("preferredname")) {
        response.preferredname = object.getString("preferredname");
      } else {
        response.preferredname = "";
      }

      if (object.has("displayname")) {
        response.displayname = object.getString("displayname");
      } else {
        response.displayname = "";
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return response;
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(account);
    dest.writeString(rownum);
    dest.writeString(empid);
    dest.writeString(name);
    dest.writeString(photo);
    dest.writeString(title);
    dest.writeString(dept);
    dest.writeString(division);
    dest.writeString(branchcode);
    dest.writeString(branchname);
    dest.writeString(surname);
    dest.writeString(givenname);
    dest.writeString(preferredname);
    dest.writeString(displayname);
    dest.writeString(dial);
    dest.writeString(mobile);
    dest.writeString(email);
    dest.writeString(isexcom);
  }

  /**
   * Android finds this through the static field named CREATOR to rebuild records and arrays from a
   * parcel. Renaming it breaks unparcelling.
   */
  public static final Creator<ZalviriaStaffItemResponse> CREATOR = new Creator<ZalviriaStaffItemResponse>() {
    @Override
    public ZalviriaStaffItemResponse createFromParcel(Parcel in) {
      return new ZalviriaStaffItemResponse(in);
    }

    @Override
    public ZalviriaStaffItemResponse[] newArray(int size) {
      return new ZalviriaStaffItemResponse[size];
    }
  };

  /**
   * Reads the strings back in the same sequence they were written. A field written as null comes
   * back as null.
   */
  public ZalviriaStaffItemResponse(Parcel in) {
    account = in.readString();
    rownum = in.readString();
    empid = in.readString();
    name = in.readString();
    photo = in.readString();
    title = in.readString();
    dept = in.readString();
    division = in.readString();
    branchcode = in.readString();
    branchname = in.readString();
    surname = in.readString();
    givenname = in.readString();
    preferredname = in.readString();
    displayname = in.readString();
    dial = in.readString();
    mobile = in.readString();
    email = in.readString();
    isexcom = in.readString();
  }
}
