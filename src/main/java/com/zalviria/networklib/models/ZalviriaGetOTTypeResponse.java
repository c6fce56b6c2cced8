/*
 * Holds one overtime type as an otcno and otcid pair parsed from JSON, with lookups that find a
 * type in a list by either value.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetOTTypeResponse {
	public String otcno ;
	public String otcid ;

	public static ZalviriaGetOTTypeResponse zalviriaGetOTTypeResponseFromJSONObject(
			JSONObject jsonObject) {
		ZalviriaGetOTTypeResponse response = null;
		try {
			response = new ZalviriaGetOTTypeResponse();
			if (jsonObject.has("otcno"))
				response.otcno = jsonObject.getString("otcno");
			if (jsonObject.has("otcid"))
				response.otcid = jsonObject.getString("otcid");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return response;

	}
	
	/**
	 * Scans in list order and returns the first type whose otcid contains id. So id "3" also
	 * matches otcid "13" if that entry comes first. No match or an empty list gives null.
	 */
	public static ZalviriaGetOTTypeResponse getZalviriaGetOTTypeResponseFromOTCID(ArrayList<ZalviriaGetOTTypeResponse> getOTTypes,String id){
		ZalviriaGetOTTypeResponse result = null;
		
		for(int i=0;i<getOTTypes.size();i++){
			result = getOTTypes.get(i);
			if(result.otcid.contains(id)){
				return result;
			}
		}
		return null;
		
	}

	/**
	 * Runs the same substring scan over otcno. Every otcno reached must be non-null, or contains
	 * throws NullPointerException.
	 */
	public static ZalviriaGetOTTypeResponse getZalviriaGetOTTypeResponseFromOTCNo(ArrayList<ZalviriaGetOTTypeResponse> getOTTypes,String otcNo){
		
		ZalviriaGetOTTypeResponse result = null;
		
		for(int i=0;i<getOTTypes.size();i++){
			result = getOTTypes.get(i);
			if(result.otcno.contains(otcNo)){
				return result;
			}
		}
		return null;
		
		
	}
}
