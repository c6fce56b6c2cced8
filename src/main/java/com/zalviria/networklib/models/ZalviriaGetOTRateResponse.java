/*
 * Holds one overtime rate option as an info code and name parsed from JSON, with two linear
 * lookups that pick an option from a list by code or by name.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetOTRateResponse {
	public String infocode;
	public String infoname;

	public static ZalviriaGetOTRateResponse zalviriaGetOTRateResponseFromJSONObject(
			JSONObject jsonObject) {
		ZalviriaGetOTRateResponse response = null;
		try {
			response = new ZalviriaGetOTRateResponse();
			if (jsonObject.has("infoname"))
				response.infoname = jsonObject.getString("infoname");
			if (jsonObject.has("infocode"))
				response.infocode = jsonObject.getString("infocode");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return response;

	}
	
	/**
	 * Returns the first entry whose infocode contains code as a substring, not an exact match. For
	 * infocodes "12" then "1" and code "1", the "12" entry is returned. An empty list or no match
	 * gives null, and every infocode scanned must be non-null.
	 */
	public static ZalviriaGetOTRateResponse getZalviriaGetOTRateResponseFromCode(ArrayList<ZalviriaGetOTRateResponse> list, String code){
		ZalviriaGetOTRateResponse result = null;
		for(int i=0;i<list.size();i++){
			result = list.get(i);
			if(result.infocode.contains(code)){
				return result;
			}
		}
		result = null;
		
		return result;
		
	}
	
	/**
	 * Runs the same first-match substring scan over infoname, so a partial name also matches.
	 */
	public static ZalviriaGetOTRateResponse getZalviriaGetOTRateResponseFromName(ArrayList<ZalviriaGetOTRateResponse> list, String name){
		ZalviriaGetOTRateResponse result = null;
		for(int i=0;i<list.size();i++){
			result = list.get(i);
			if(result.infoname.contains(name)){
				return result;
			}
		}
		result = null;
		
		return result;
		
	}

}
