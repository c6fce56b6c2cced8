/*
 * Holds the result of processing a task as string fields copied from same-named JSON keys when
 * they are present.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaProcessTaskResponse {
	public String taskid ;
	public String procresult ;
	public String procmsg ;
	public String procinfo ;
	public String reqno ;
	public String status ;
	public String msgid ;
	public String tranid ;
	public String msg ;
	public String travelno;
	
	/**
	 * Absent keys stay null, and travelno has no matching read here, so it also stays null after
	 * parsing. A JSONException prints its trace and returns the partly filled response rather than
	 * null.
	 */
	public static ZalviriaProcessTaskResponse zalviriaProcessTaskResponseFromJSONObject(JSONObject jsonObject)
	{
		ZalviriaProcessTaskResponse response = null;
		
		  try
		  {
			  response = new ZalviriaProcessTaskResponse();
			  if(jsonObject.has("procinfo"))
				  response.procinfo = jsonObject.getString("procinfo");
			  if(jsonObject.has("tranid"))
				  response.tranid = jsonObject.getString("tranid");
			  if(jsonObject.has("procmsg"))
				  response.procmsg = jsonObject.getString("procmsg");
			  if(jsonObject.has("procresult"))
				  response.procresult = jsonObject.getString("procresult");
			  if(jsonObject.has("taskid"))
				  response.taskid = jsonObject.getString("taskid");
			  if(jsonObject.has("procresult"))
				  response.procresult = jsonObject.getString("procresult");
			  if(jsonObject.has("reqno"))
				  response.reqno = jsonObject.getString("reqno");
			  if(jsonObject.has("status"))
				  response.status = jsonObject.getString("status");
			  if(jsonObject.has("msgid"))
				  response.msgid = jsonObject.getString("msgid");
			  if(jsonObject.has("msg"))
				  response.msg = jsonObject.getString("msg");
		  }
		  catch(JSONException e)
		  {
			  e.printStackTrace();
		  }

		  return response;
	}

}
