/*
 * Models one to-do list item parsed from JSON into public string fields and classifies it into a
 * WWWFlownames value. getFlowNameEnum decides first from codename, then from the prefix of the
 * item number and keywords in flowname. getTaskID picks which identifier stands for the task. The
 * parser must have filled both flowname and no before getFlowNameEnum is called.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetTodoItemResponse {
	public String rownum ;
	public String task ;
	public String apptype ;
	public String submitted ;
	public String flowname ;
	public String type ;
	public String no ;
	public String status ;
	public String task_initiator ;
	public String codename ;
	public String userid ;
	public String fullname ;
	public String department ;
	
	/**
	 * Copies only the keys that are present. A JSONException prints its trace and returns the
	 * partly filled item rather than null.
	 */
	public static ZalviriaGetTodoItemResponse zalviriaGetTodoItemResponseFromJSONObject(JSONObject jsonObject)
	{
		ZalviriaGetTodoItemResponse response = null;
		
		  try
		  {
			  response = new ZalviriaGetTodoItemResponse();
			  if(jsonObject.has("rownum"))
				  response.rownum = jsonObject.getString("rownum");
			  if(jsonObject.has("task"))
				  response.task = jsonObject.getString("task");
			  if(jsonObject.has("apptype"))
				  response.apptype = jsonObject.getString("apptype");
			  if(jsonObject.has("submitted"))
				  response.submitted = jsonObject.getString("submitted");
			  if(jsonObject.has("flowname"))
				  response.flowname = jsonObject.getString("flowname");
			  if(jsonObject.has("type"))
				  response.type = jsonObject.getString("type");
			  if(jsonObject.has("no"))
				  response.no = jsonObject.getString("no");
			  if(jsonObject.has("status"))
				  response.status = jsonObject.getString("status");
			  if(jsonObject.has("task_initiator"))
				  response.task_initiator = jsonObject.getString("task_initiator");
			  
			  if(jsonObject.has("codename"))
				  response.codename = jsonObject.getString("codename");
			  if(jsonObject.has("userid"))
				  response.userid = jsonObject.getString("userid");
			  if(jsonObject.has("fullname"))
				  response.fullname = jsonObject.getString("fullname");
			  if(jsonObject.has("department"))
				  response.department = jsonObject.getString("department");
		  }
		  catch(JSONException e)
		  {
			  e.printStackTrace();
		  }

		  return response;
	}
	
	public enum WWWActionType{
		WWWActionReject,	//reject action
		WWWActionReturn,	//return
		WWWActionCancel,	//cancel
		WWWActionPending,	//pending
		WWWActionApprove, //approve
		WWWActionPaid,		//paid
		WWWActionInvalid;

	};
	
	/**
	 * These are the kinds of flow an item can be sorted into; getFlowNameEnum falls back to
	 * WWWFlownameInvalid when no rule matches.
	 */
	public enum WWWFlownames{
		WWWFlownameLeave,
		WWWFlownameBusinessTrip,
		WWWFlownameTimeTrack,
		WWWFlownameExpense,
		WWWFlownameTimePunchcard,
		WWWFlownameOvertime,
		WWWFlownameOTPermission,
		WWWFlownameTransport,
		WWWFlownameRepair,
		WWWFlownameRequisition,
		WWWFlownameTravelPlus,
		WWWFlownameTaxiPay,
		WWWFlownameStockTake,
		WWWFlownameInvalid;
		
	}
	
	public String getUserid() {
		return userid;
	}
	
	/**
	 * Both flowname and no are lowercased before the codename check. So if either is null,
	 * NullPointerException is thrown even when codename alone would decide the result.
	 */
	public WWWFlownames getFlowNameEnum(){
		String lowerflowname = flowname.toLowerCase();
		String lownumber = no.toLowerCase();
		// codename is compared exactly and case-sensitively, so a value such as "Expense" falls
		// through to the number and flowname rules below.
		if(this.codename != null) {
			if (this.codename.equals("expense")) {
				return WWWFlownames.WWWFlownameExpense;
			} else if (this.codename.equals("leave")) {
				return WWWFlownames.WWWFlownameLeave;
			} else if (this.codename.equals("travel")) {
				return WWWFlownames.WWWFlownameBusinessTrip;
			} else if (this.codename.equals("travel plus")) {
				return WWWFlownames.WWWFlownameTravelPlus;
			} else if (this.codename.equals("timetrack")) {
				return WWWFlownames.WWWFlownameTimeTrack;
			} else if (this.codename.equals("actual overtime")) {
				return WWWFlownames.WWWFlownameOvertime;
			} else if (this.codename.equals("actual overtime")) {
				return WWWFlownames.WWWFlownameOvertime;
			} else if (this.codename.equals("permission for ot")) {
				return WWWFlownames.WWWFlownameOTPermission;
			} else if (this.codename.equals("repair")) {
				return WWWFlownames.WWWFlownameRepair;
			} else if (this.codename.equals("requisition")) {
				return WWWFlownames.WWWFlownameRequisition;
			}
		}
		 // Rules are tried from top to bottom and the first match wins. With no "LE01" and
		 // flowname "expense claim", the expense branch returns before the leave branch is
		 // reached.
		 if(lownumber.startsWith("tx")){
			return WWWFlownames.WWWFlownameTransport;
		}
		else if(lownumber.startsWith("ex") || lowerflowname.contains("expense") || lowerflowname.contains("报销") ){
			return WWWFlownames.WWWFlownameExpense;
		}
		else if(lownumber.startsWith("mx") || lowerflowname.contains("medical")  ){
			return WWWFlownames.WWWFlownameExpense;
		}
		else if(lownumber.startsWith("le") || lowerflowname.contains("leave")){
			return WWWFlownames.WWWFlownameLeave;
		}
		else if(lownumber.startsWith("bt") || lowerflowname.contains("travel") || lowerflowname.contains("business"))
		{
			return WWWFlownames.WWWFlownameBusinessTrip;
		}
		else if(lownumber.startsWith("tt") || lowerflowname.contains("timetrack"))
		{
			return WWWFlownames.WWWFlownameTimeTrack;
		}
		else if(lownumber.startsWith("ota"))
		{
			return WWWFlownames.WWWFlownameOTPermission;
		}
		else if(lownumber.startsWith("ot"))
		{
			// This branch is reached only for numbers starting with ot but not ota. A number like
			// "ota-7" was already returned above as OTPermission, and "ot-5" lands here as
			// Overtime.
			return WWWFlownames.WWWFlownameOvertime;
		}
		
		return WWWFlownames.WWWFlownameInvalid;
		
	}
	
	

	
	/**
	 * @return the task of this item, or its number when the task is empty
	 */
	public String getTaskID(){
		// Falls back to no, which may itself be null if the JSON lacked that key.
		String taskid = this.no;
		if(this.task != null && this.task.length() > 0) {
			taskid = this.task;
		}
		
		return taskid;
	}

}
