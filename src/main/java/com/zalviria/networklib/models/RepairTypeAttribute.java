/*
 * Holds the attributes of one repair-type tree node: its id, its parent's id, its display text,
 * its type and an "islast" flag kept as text. The factory copies each key from a JSON object
 * through NetworkUtil.getObject with a fallback argument.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class RepairTypeAttribute implements Serializable
{
	private String id;
	private String parentid;
	private String text;
	private String type;
	private String islast;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentid() {
		return parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIslast() {
		return islast;
	}

	public void setIslast(String islast) {
		this.islast = islast;
	}

	/**
	 * Returns null for a null input, so a RepairMulti node parsed from a null object gets a null
	 * attr. Each field is cast to String, so a non-string JSON value would raise an uncaught
	 * ClassCastException. Unlike RepairMulti, nothing here catches exceptions.
	 */
	public static RepairTypeAttribute objectWithDictionary(JSONObject nsDictionary)
	{
		if(nsDictionary == null)
      	  return null;
		RepairTypeAttribute object = new RepairTypeAttribute();
    	object.setId((String)NetworkUtil.getObject(nsDictionary , "id", ""));
    	object.setParentid((String)NetworkUtil.getObject(nsDictionary , "parentid", ""));
    	object.setText((String)NetworkUtil.getObject(nsDictionary , "text", ""));
    	object.setType((String)NetworkUtil.getObject(nsDictionary , "type", ""));
		object.setIslast((String)NetworkUtil.getObject(nsDictionary , "islast", ""));
		return object;
	}
	

	
}
