/*
 * Holds a project choice as a value column and a display column. It can be built from JSON, from
 * two explicit strings, or by copying ExpenseProjectID objects, so every source yields the same
 * type. Each builder makes fresh objects, but the string fields are copied as references.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetProjectForCompanyResponse {
	public String valcol;
	public String showcol;
	
	
	/**
	 * Copies both fields from a single ExpenseProjectID; a null argument throws
	 * NullPointerException.
	 */
	public static ZalviriaGetProjectForCompanyResponse convertFromExpense(ExpenseProjectID expenseProjectID){
		
		ZalviriaGetProjectForCompanyResponse result = new ZalviriaGetProjectForCompanyResponse();
		
		result.valcol = expenseProjectID.valcol;
		result.showcol = expenseProjectID.showcol;
		
		return result;
	}
	
	
	/**
	 * Builds a new list in the same order as the input. An empty input gives an empty list, while
	 * a null list or a null element throws NullPointerException.
	 */
	public static ArrayList<ZalviriaGetProjectForCompanyResponse> convertFromExpenses(ArrayList<ExpenseProjectID> expenseProjectIDs){
		
		ArrayList<ZalviriaGetProjectForCompanyResponse> results = new ArrayList<ZalviriaGetProjectForCompanyResponse>();
		
		for(ExpenseProjectID e: expenseProjectIDs){
			ZalviriaGetProjectForCompanyResponse result = new ZalviriaGetProjectForCompanyResponse();
			result.valcol = e.valcol;
			result.showcol = e.showcol;
			results.add(result);
			
		}
	
		return results;
	}
	
	/**
	 * Takes the display text first and the value second, the reverse of the field order.
	 */
	public static ZalviriaGetProjectForCompanyResponse projectForCompanyResponse(String showcol,String valcol){
		
		ZalviriaGetProjectForCompanyResponse response = new ZalviriaGetProjectForCompanyResponse();
		response.showcol = showcol;
		response.valcol = valcol;
		return response;
	}

	/**
	 * Reads both keys without has() checks, so a missing key throws JSONException. The trace is
	 * printed and the object returned keeps only what was set before the failure; for example,
	 * valcol is set and showcol is null when showcol is absent.
	 */
	public static ZalviriaGetProjectForCompanyResponse zalviriaGetProjectResponseFromJSONObject(
			JSONObject jsonObject) {
		ZalviriaGetProjectForCompanyResponse response = null;
		try {
			response = new ZalviriaGetProjectForCompanyResponse();

			response.valcol = jsonObject.getString("valcol");
			response.showcol = jsonObject.getString("showcol");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return response;

	}
}
