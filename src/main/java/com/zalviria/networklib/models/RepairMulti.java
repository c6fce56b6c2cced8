/*
 * Builds a tree of repair types from a JSON array. Each element becomes a node with its data
 * string, its attribute record (built by RepairTypeAttribute's factory) and its children, parsed
 * by calling this same method on the element's "children" array. Recursion depth follows the
 * nesting depth of the JSON.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A node in the repair type tree: its data, its attributes and its child nodes.
 */

public class RepairMulti implements Serializable
{

	private String data;
	private RepairTypeAttribute attr;
	private List<RepairMulti> children ;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public RepairTypeAttribute getAttr() {
		return attr;
	}

	public void setAttr(RepairTypeAttribute attr) {
		this.attr = attr;
	}

	public List<RepairMulti> getChildren() {
		return children;
	}

	public void setChildren(List<RepairMulti> children) {
		this.children = children;
	}

	/**
	 * Returns null for a null array. Otherwise it returns one node per element, in order.
	 */
	public static List<RepairMulti> objectWithDictionary(JSONArray array)
	{
		if(array == null)

			return null;

		List<RepairMulti> muli = new ArrayList<RepairMulti>();

		for(int  i=0; i<array.length(); i++){
			RepairMulti repairMulti = new RepairMulti();
			// Keys are read in order, and a JSONException stops at the first failure. A node
			// without "children" keeps its data and attr with null children. A node without "attr"
			// has both attr and children null.
			try {
				JSONObject obj = array.getJSONObject(i);
				repairMulti.setData((String) NetworkUtil.getObject(obj, "data", ""));
				repairMulti.setAttr(RepairTypeAttribute.objectWithDictionary(obj.getJSONObject("attr")));
				repairMulti.setChildren(objectWithDictionary(obj.getJSONArray("children")));

			}catch (JSONException e){

			}
			// Each node is added even when its parsing failed, so the list length always equals
			// the array length.
			muli.add(repairMulti);
		}

		return muli;
	}


}
