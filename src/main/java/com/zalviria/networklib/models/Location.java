/*
 * Describes a location with an id, a name and a list of Range entries, built from JSON. It appears
 * in pick lists through DialogListable, where id() gives locationid and dialogString() gives
 * locationname.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Location implements Serializable, DialogListable {
  private String   locationid;
  private String   locationname;
  private ArrayList<Range> ranges;

  public static Location objectWithDictionary(JSONObject json) throws JSONException {
    if (json == null) { return null; }
    Location c = new Location();
    c.setLocationid((String) NetworkUtil.getObject(json, "locationid", ""));
    c.setLocationname((String) NetworkUtil.getObject(json, "locationname", ""));
    // Unlike the string keys, ranges must be present as an array. A missing or non-array value
    // makes getJSONArray throw JSONException, which this method passes on to its caller.
    JSONArray jsonRanges = json.getJSONArray("ranges");
    ArrayList<Range> ranges = new ArrayList<Range>();
    for (int i = 0; i < jsonRanges.length(); i++) {
      JSONObject r = jsonRanges.getJSONObject(i);
      if (r == null) { continue; }
      // Entries for which Range.objectWithDictionary returns null are dropped, so the list can be
      // shorter than the JSON array. An empty array gives the location an empty list, not null.
      Range range = Range.objectWithDictionary(r);
      if (range != null) {
        ranges.add(range);
      }
    }
    c.setRanges(new ArrayList<Range>(ranges));

    return c;
  }

  public String getLocationid() {
    return locationid;
  }

  public void setLocationid(String locationid) {
    this.locationid = locationid;
  }

  public String getLocationname() {
    return locationname;
  }

  public void setLocationname(String locationname) {
    this.locationname = locationname;
  }

  public ArrayList<Range> getRanges() {
    return ranges;
  }

  public void setRanges(ArrayList<Range> ranges) {
    this.ranges = ranges;
  }

  @Override
  public String toString() {
    return "Location{" +
        "ranges=" + ranges +
        ", locationid='" + locationid + '\'' +
        ", locationname='" + locationname + '\'' +
        '}';
  }

  @Override
  public String dialogString() {
    return locationname;
  }

  @Override
  public String id() {
    return locationid;
  }
}
