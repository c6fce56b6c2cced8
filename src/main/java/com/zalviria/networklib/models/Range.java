/*
 * Maps a JSON range record to an id, a name and the list of its plans, each plan built by
 * Plan.objectWithDictionary. The id and name are read through NetworkUtil.getObject with a
 * fallback argument. The plans array is required, and its absence propagates as a JSONException.
 * Through DialogListable, a range is shown by its name and identified by its id.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Range implements Serializable, DialogListable
{
	private String rangeid;
    private String rangename;
	private ArrayList<Plan> plans;
	public ArrayList<Plan> getPlans() {
		return plans;
	}

	public void setPlans(ArrayList<Plan> plans) {
		this.plans = plans;
	}

	public String getRangeid() {
		return rangeid;
	}

	public void setRangeid(String rangeid) {
		this.rangeid = rangeid;
	}

	public String getRangename() {
		return rangename;
	}

	public void setRangename(String rangename) {
		this.rangename = rangename;
	}

	@Override
	public String toString() {
		return "Range{" +
				"rangeid='" + rangeid + '\'' +
				", rangename='" + rangename + '\'' +
				", plans=" + plans +
				'}';
	}

	/**
	 * Returns null for a null input. Otherwise it returns a range whose plans list is always a new
	 * list, possibly empty.
	 */
	public static Range objectWithDictionary(JSONObject nsDictionary) throws JSONException
	{
		if(nsDictionary == null)
      	  return null;
      		Range object = new Range();
	     	object.setRangeid((String)NetworkUtil.getObject(nsDictionary, "rangeid", ""));
	     	object.setRangename((String)NetworkUtil.getObject(nsDictionary, "rangename", ""));
	     	
	     	ArrayList<Plan> oldAA_Array = new ArrayList<Plan>();  
	   	     // Unlike the two fields above, this key has no fallback, so a record without "plans"
	   	     // throws to the caller.
	   	     JSONArray oldAA_JSONARRAY = nsDictionary.getJSONArray("plans");
	   	     
	   	     for(int ik=0;ik<oldAA_JSONARRAY.length();ik++)
	   	    	 { 
	   	    		 JSONObject obj=oldAA_JSONARRAY.getJSONObject(ik);
	   	    		 if(obj==null) 
	   	    			 continue;
	   	    		 Plan enAAObj=Plan.objectWithDictionary(obj);
	   	    		 // Plans that Plan.objectWithDictionary returns as null are left out, so the
	   	    		 // list can be shorter than the JSON array.
	   	    		 if(enAAObj!=null)
	   		      {
	   		    	  oldAA_Array.add(enAAObj);
	   		      }
	   	    	 } 
	   	     object.setPlans(oldAA_Array);
		
		return object;
	}

	@Override
	public String dialogString() {
		return getRangename();
	}

	@Override
	public String id() {
		return getRangeid();
	}
	
}
