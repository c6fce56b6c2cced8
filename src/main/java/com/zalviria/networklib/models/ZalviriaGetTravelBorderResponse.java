/*
 * Holds one travel border option as code, name and memo parsed from JSON. All three keys are read
 * without has() checks, so a missing key throws JSONException. The trace is printed and the
 * returned object has that field and all later ones null.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetTravelBorderResponse {
	public String infocode;
	public String infoname;
	public String memo;

	public static ZalviriaGetTravelBorderResponse zalviriaGetLeaveTypeResponseFromJSONObject(
			JSONObject jsonObject) {
		ZalviriaGetTravelBorderResponse response = null;
		try {
			response = new ZalviriaGetTravelBorderResponse();
			response.infocode = jsonObject.getString("infocode");
			response.infoname = jsonObject.getString("infoname");
			response.memo = jsonObject.getString("memo");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return response;

	}

}
