/*
 * Parses a JSON array of location entries into a list of PunchcardLocationResponse objects,
 * reusing that class's per-entry parser, and keeps the source text in jsonData.
 */
package com.zalviria.networklib.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PunchcardLocationsResponse implements Serializable {
  private static final long serialVersionUID = 4433305044940077814L;
  public ArrayList<PunchcardLocationResponse> location;
  public String jsonData;

  /**
   * Starts with an empty list, so the parser can add entries directly and an empty array gives an
   * empty, non-null list.
   */
  public PunchcardLocationsResponse() {
    location = new ArrayList<PunchcardLocationResponse>();
  }
  
  public static PunchcardLocationsResponse punchcardLocationsResponseFromJsonObject(JSONArray jsonArray) {
    PunchcardLocationsResponse v = null;
    
    try {
      v = new PunchcardLocationsResponse();
      v.jsonData = jsonArray.toString();
      
      for (int i = 0; i < jsonArray.length(); i++) {
        // getJSONObject throws JSONException for an element that is not an object. Parsing then
        // stops, and the entries already added stay in the returned instance.
        JSONObject locationJSON = (JSONObject) jsonArray.getJSONObject(i);
        v.jsonData = locationJSON.toString();
        PunchcardLocationResponse pv = PunchcardLocationResponse.punchcardLocationResponseFromJsonObject(locationJSON);
        v.location.add(pv);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    
    return v;
  }
  
  public static PunchcardLocationsResponse punchcardLocationsResponseFromJsonString(String jsonString) {
    try {
      JSONArray jsonArray = new JSONArray(jsonString);
      PunchcardLocationsResponse v = punchcardLocationsResponseFromJsonObject(jsonArray);
      // Replaces jsonData with the whole input string. This method returns null only when the
      // string is not a valid JSON array.
      v.jsonData = jsonString;
      return v;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }
}
