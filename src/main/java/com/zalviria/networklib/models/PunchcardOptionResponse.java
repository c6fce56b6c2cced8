/*
 * Models one punch-card option parsed from a JSON object. Each of the three string fields is
 * copied only when its key is present, so absent keys leave that field null. The string factory
 * parses the text into a JSONObject and hands it to the object factory.
 */
package com.zalviria.networklib.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchcardOptionResponse implements Serializable{

    private static final long serialVersionUID = -3195777585344298663L;

    public String infocode;
    public String infoname;
    public String msgid;
	/**
	 * The result is created before any key is read, so this never returns null. A JSONException
	 * during a read leaves the fields read so far set and the rest null, and the partly filled
	 * object is still returned.
	 */
	public static PunchcardOptionResponse punchcardOptionResponseFromJsonObject(JSONObject thisObject)
    {
        PunchcardOptionResponse object = null;

        try {
            object = new PunchcardOptionResponse();

            
            if(thisObject.has("infocode"))
            	object.infocode = thisObject.getString("infocode");
            
            if(thisObject.has("infoname"))
            	object.infoname = thisObject.getString("infoname");
            
            if(thisObject.has("msgid"))
            	object.msgid = thisObject.getString("msgid");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
    /**
     * Returns null only when the text is not a valid JSON object; otherwise the result of the
     * object factory is returned.
     */
    public static PunchcardOptionResponse punchcardOptionResponseFromJsonString(String response)    {
        try {
            JSONObject json = new JSONObject(response);
            return punchcardOptionResponseFromJsonObject(json);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
