/*
 * Parses one page of staff results into a list of staff records plus a "next" flag and a "sort"
 * number. Each element of "rows" is handed to ZalviriaStaffItemResponse's factory. Absent keys
 * give false, 0 and an empty list.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaStaffListResponse {

  public ArrayList<ZalviriaStaffItemResponse> rows;
  public boolean next;
  public int sort;

  public static ZalviriaStaffListResponse zalviriaStaffListResponseFromJSONObject(JSONObject object) {
    ZalviriaStaffListResponse response = null;

    try {
      // The keys are read in the order next, sort, rows. If next or sort fails to read, the outer
      // catch returns the object with rows still null.
      response = new ZalviriaStaffListResponse();

      if (object.has("next")) {
        response.next = object.getBoolean("next");
      } else {
        response.next = false;
      }

      if (object.has("sort")) {
        response.sort = object.getInt("sort");
      } else {
        response.sort = 0;
      }

      if (object.has("rows")) {
        response.rows = new ArrayList<ZalviriaStaffItemResponse>();
        JSONArray object2 = object.getJSONArray("rows");
        for (int i = 0; i < object2.length(); i++) {
          // The per-element catch skips only an element that is not a JSON object. For example,
          // with rows [{...}, 5, {...}] the list ends up with two records.
          try {
            JSONObject aObject = object2.getJSONObject(i);
            ZalviriaStaffItemResponse bean = ZalviriaStaffItemResponse.zalviriaStaffItemResponseFromJSONObject(aObject);
            response.rows.add(bean);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      } else {
        // The list is never left null when the key is absent, so callers can iterate it without a
        // null check.
        response.rows = new ArrayList<ZalviriaStaffItemResponse>();
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return response;
  }

}
