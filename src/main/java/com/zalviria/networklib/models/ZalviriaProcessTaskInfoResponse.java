/*
 * Holds five task processing values as raw strings copied from the JSON keys of the same names,
 * with no conversion or validation.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaProcessTaskInfoResponse {
	
	public String prc_procuser ;
	public String processusername ;
	public String task_approvereject ;
	public String task_finished ;
	public String task_status ;
	
	/**
	 * Missing keys leave fields null. A JSONException prints its trace and still returns the
	 * object with whatever was read before it.
	 */
	public static ZalviriaProcessTaskInfoResponse zalviriaProcessTaskInfoResponseFromJSONObject(JSONObject jsonObject)
	{
		ZalviriaProcessTaskInfoResponse response = null;
		
		  try
		  {
			  response = new ZalviriaProcessTaskInfoResponse();
			  
			  if(jsonObject.has("prc_procuser"))
				  response.prc_procuser = jsonObject.getString("prc_procuser");
			  if(jsonObject.has("processusername"))
				  response.processusername = jsonObject.getString("processusername");
			  if(jsonObject.has("task_approvereject"))
				  response.task_approvereject = jsonObject.getString("task_approvereject");
			  if(jsonObject.has("task_finished"))
				  response.task_finished = jsonObject.getString("task_finished");
			  if(jsonObject.has("task_status"))
				  response.task_status = jsonObject.getString("task_status");
		  }
		  catch(JSONException e)
		  {
			  e.printStackTrace();
		  }

		  return response;
	}

}
