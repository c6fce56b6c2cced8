/*
 * Holds three strings read from a JSON object: infocode, infoname and memo. objectWithDictionary
 * returns null for null input and casts each value it reads to String.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class LocationArea {
  public String infocode;  // 說明編號
  public String memo;      // 說明內容
  public String infoname;  // 說明名稱

  public static LocationArea objectWithDictionary(JSONObject json) {
    if (json == null) {
      return null;
    }
    LocationArea u = new LocationArea();
    u.infoname = (String) NetworkUtil.getObject(json, "infoname", "");
    u.infocode = (String) NetworkUtil.getObject(json, "infocode", "");
    u.memo = (String) NetworkUtil.getObject(json, "memo", "");
    return u;
  }
}
