/*
 * Builds the list of punch-card options from the "buttons" array of a JSON object. Each array
 * element goes through PunchcardOptionResponse's object factory and is appended in array order.
 * The options list is created with each instance, so it starts empty rather than null.
 */
package com.zalviria.networklib.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PunchcardOptionsResponse implements Serializable{

    private static final long serialVersionUID = 8604794289208879007L;
    public ArrayList<PunchcardOptionResponse> options = new ArrayList<PunchcardOptionResponse>();

    public static PunchcardOptionsResponse punchcardOptionsResponseFromJsonObject(JSONObject thisObject)
    {
        PunchcardOptionsResponse object = null;

        try {

            object = new PunchcardOptionsResponse();
            // A missing "buttons" key throws here and is caught, so the caller gets an object with
            // no options. A bad element stops the loop, and the options added before it are kept.
            JSONArray objOptions = thisObject.getJSONArray("buttons");
            for(int k=0; k<objOptions.length(); k++)
            {
                JSONObject oldkujson = objOptions.getJSONObject(k);
                object.options.add(PunchcardOptionResponse.punchcardOptionResponseFromJsonObject(oldkujson));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
