/*
 * Parses one location entry with the keys recid, displayname and staffcount into public fields,
 * and keeps the source JSON text in jsonData.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON Structure
 *   "recid": "1",
		"displayname": "Sample location",
		"staffcount": "2"
 */
public class PunchcardLocationResponse implements Serializable {
  private static final long serialVersionUID = -5972040529913852558L;
  public String recId;
  public String displayName;
  public int staffCount;
  public String jsonData;
  
  /**
   * Build PunchcardLocationResponse from the JSON object
   * @param jsonObject
   * @return
   */
  public static PunchcardLocationResponse punchcardLocationResponseFromJsonObject(JSONObject jsonObject) {
    // A missing key or an unparsable count is printed, and the partly filled instance is still
    // returned rather than null. A null jsonObject throws NullPointerException.
    PunchcardLocationResponse v = null;
    try {
      v = new PunchcardLocationResponse();
      v.jsonData = jsonObject.toString();
      v.recId = jsonObject.getString("recid");
      v.displayName = NetworkUtil.strLocationReformat(jsonObject.getString("displayname"));
      // staffcount arrives as a string: "2" becomes 2, while "two" throws NumberFormatException
      // and staffCount stays 0.
      v.staffCount = Integer.parseInt(jsonObject.getString("staffcount"));
    } catch ( NumberFormatException e ) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    
    return v;
  }
  
  public static PunchcardLocationResponse punchcardLocationResponseFromJsonString(String jsonString) {
    try {
      JSONObject jsonObject = new JSONObject(jsonString);
      PunchcardLocationResponse v = punchcardLocationResponseFromJsonObject(jsonObject);
      // Replaces jsonData with the exact input string. This method returns null only when the
      // string is not valid JSON.
      v.jsonData = jsonString;
      return v;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }
}
