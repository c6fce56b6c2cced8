/*
 * Wraps one photo name read from a JSON object; if the key is missing or the read fails, the
 * object is still returned with photoname left null.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetPhotoNameResponse {
	public String photoname;

	public static ZalviriaGetPhotoNameResponse zalviriaGetPhotoNameResponseFromJSONObject(
			JSONObject jsonObject) {
		ZalviriaGetPhotoNameResponse response = null;
		try {
			response = new ZalviriaGetPhotoNameResponse();
			if (jsonObject.has("photoname"))
				response.photoname = jsonObject.getString("photoname");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return response;

	}

}
