/*
 * Holds one overtime detail record as public string fields and builds it from a JSON object. The
 * factory copies each key that is present into the field of the same name, so absent keys leave
 * fields null and no value is converted from its text form.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetOTDetailListResponse {
	public String otadid;
	public String attach;
	public String gridorder;
	public String userid;
	public String startdate;
	public String enddate;
	public String starttime;
	public String endtime;
	public String othrs;
	public String otflag;
	public String otrate;
	public String otmeal;
	public String ottransport;
	public String reason;
	public String createdt;
	public String createuserid;
	public String currency;
	public String fullname;
	public String taskid;
	public String otaid;
	
	/**
	 * Creates the record first and then reads the keys in turn. If a getString call throws
	 * JSONException, the trace is printed and the object is still returned, holding only the
	 * fields read before the failure. A null jsonObject raises NullPointerException, which this
	 * catch does not handle.
	 */
	public static ZalviriaGetOTDetailListResponse zalviriaGetOTDetailListResponseFromJSONObject(JSONObject jsonObject)
	{
		ZalviriaGetOTDetailListResponse response = null;
		try
		  {
			  response = new ZalviriaGetOTDetailListResponse();
			  // Each has() check keeps a missing key from throwing. An absent key skips just its
			  // own field, while a failed read stops every read after it.
			  if(jsonObject.has("otadid"))
				  response.otadid = jsonObject.getString("otadid");
			  if(jsonObject.has("gridorder"))
				  response.gridorder = jsonObject.getString("gridorder");
			  if(jsonObject.has("otaid"))
				  response.otaid = jsonObject.getString("otaid");
			  
			  if(jsonObject.has("userid"))
				  response.userid = jsonObject.getString("userid");
			  if(jsonObject.has("startdate"))
				  response.startdate = jsonObject.getString("startdate");
			  if(jsonObject.has("enddate"))
				  response.enddate = jsonObject.getString("enddate");
			  
			  if(jsonObject.has("starttime"))
				  response.starttime = jsonObject.getString("starttime");
			  if(jsonObject.has("endtime"))
				  response.endtime = jsonObject.getString("endtime");
			  if(jsonObject.has("othrs"))
				  response.othrs = jsonObject.getString("othrs");
			  if(jsonObject.has("otflag"))
				  response.otflag = jsonObject.getString("otflag");
			  if(jsonObject.has("otrate"))
				  response.otrate = jsonObject.getString("otrate");
			 
			  if(jsonObject.has("otmeal"))
				  response.otmeal = jsonObject.getString("otmeal");
			  if(jsonObject.has("ottransport"))
				  response.ottransport = jsonObject.getString("ottransport");
			  if(jsonObject.has("reason"))
				  response.reason = jsonObject.getString("reason");
			  if(jsonObject.has("createdt"))
				  response.createdt = jsonObject.getString("createdt");
			  if(jsonObject.has("createuserid"))
				  response.createuserid = jsonObject.getString("createuserid");
			  
			  if(jsonObject.has("currency"))
				  response.currency = jsonObject.getString("currency");
			  if(jsonObject.has("fullname"))
				  response.fullname = jsonObject.getString("fullname");
			  if(jsonObject.has("taskid"))
				  response.taskid = jsonObject.getString("taskid");
			  if(jsonObject.has("attach"))
				  response.attach = jsonObject.getString("attach");
		  }
		  catch(JSONException e)
		  {
			  // After logging, control falls through to return the partly filled response rather
			  // than null.
			  e.printStackTrace();
		  }

		  return response;
		
		
	}

}
