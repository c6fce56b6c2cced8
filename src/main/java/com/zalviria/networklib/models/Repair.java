/*
 * Holds a repair entry with a code, a name and a key account. The factory copies each of the three
 * keys from a JSON object through NetworkUtil.getObject with a fallback argument.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class Repair implements Serializable
{
	private String code;
    private String name;
	private String keyaccount;

	public String getKeyaccount() {
		return keyaccount;
	}

	public void setKeyaccount(String keyaccount) {
		this.keyaccount = keyaccount;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
	/**
	 * Returns null for a null input. It does not throw a checked exception, and it reads no keys
	 * beyond these three.
	 */
	public static Repair objectWithDictionary(JSONObject nsDictionary)
	{
		if(nsDictionary == null)
      	  return null;
		Repair object = new Repair();
    	object.setCode((String)NetworkUtil.getObject(nsDictionary , "code", ""));
    	object.setName((String)NetworkUtil.getObject(nsDictionary , "name", ""));
    	object.setKeyaccount((String)NetworkUtil.getObject(nsDictionary , "keyaccount", ""));
		return object;
	}
	

	
}
