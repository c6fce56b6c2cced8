/*
 * Holds a summary of one past business trip expense as strings and parses it from a JSON object,
 * copying only the keys that are present.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetPastBusinessTripExpenseResponse {
	public String expenseno ;
	public String crtdate;
	public String destination;
	public String totalexpense;
	public String currency;
	public String status;
	
	/**
	 * Unlike most parsers in this package, a JSONException here discards the partial object: the
	 * catch resets response to null. Callers must therefore handle a null result as well as null
	 * fields, and a null jsonObject still throws NullPointerException.
	 */
	public static ZalviriaGetPastBusinessTripExpenseResponse zalviriaGetTodoItemResponseFromJSONObject(JSONObject jsonObject)
	{
		ZalviriaGetPastBusinessTripExpenseResponse response = null;
		
		  try
		  {
			  response = new ZalviriaGetPastBusinessTripExpenseResponse();
			  if(jsonObject.has("expenseno"))
				  response.expenseno = jsonObject.getString("expenseno");
			  if(jsonObject.has("crtdate"))
				  response.crtdate= jsonObject.getString("crtdate");
			  if(jsonObject.has("destination"))
				  response.destination= jsonObject.getString("destination");
			  if(jsonObject.has("totalexpense"))
				  response.totalexpense = jsonObject.getString("totalexpense");
			  if(jsonObject.has("currency"))
				  response.currency = jsonObject.getString("currency");
			  if(jsonObject.has("status"))
				  response.status = jsonObject.getString("status");
		  }
		  catch(JSONException e)
		  {
			  e.printStackTrace();
			  response = null;
		  }

		  return response;
	}

}
