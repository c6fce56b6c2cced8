/*
 * Reads a Flexi Plus expense type and its subtypes from JSON, placing a caller-named entry with a
 * null guidid ahead of the server's subtypes.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because of this annotation, Gson deserializes this type through
 * WWWFlexiPlusExpenseTypeDeserializer; the static factory below is a separate org.json path.
 */
@JsonAdapter(WWWFlexiPlusExpenseTypeDeserializer.class)
public class ZalviriaGetFlexiPlusExpenseTypeResponse {

    public String typename;
    public String guidid;
    public ArrayList<ZalviriaGetFlexiPlusExpenseSubTypeResponse> subtype;

    /**
     * typename and guidid are required and read first, so if either is missing, subtype stays
     * null. With a subtype array of two objects, subtype ends with three entries, with expenseType
     * at index 0. If the subtype key is missing, the list created just before stays empty, without
     * even the leading entry.
     */
    public static ZalviriaGetFlexiPlusExpenseTypeResponse zalviriaGetFlexiPlusExpenseTypeResponse(JSONObject json, String expenseType){
        ZalviriaGetFlexiPlusExpenseTypeResponse obj = null;
        try {
            obj = new ZalviriaGetFlexiPlusExpenseTypeResponse();
            obj.typename = json.getString("typename");
            obj.guidid = json.getString("guidid");

            obj.subtype = new ArrayList<ZalviriaGetFlexiPlusExpenseSubTypeResponse>();
            JSONArray jsonArray = json.getJSONArray("subtype");

            // Leading entry carrying the given type name and no guid
            ZalviriaGetFlexiPlusExpenseSubTypeResponse item1 = new ZalviriaGetFlexiPlusExpenseSubTypeResponse();
            item1.typename = expenseType;
            item1.guidid = null;
            obj.subtype.add(item1);

            ZalviriaGetFlexiPlusExpenseSubTypeResponse item = null;
            for (int num = 0; num < jsonArray.length(); num++) {
                // An element that is not a JSON object is skipped and the loop goes on.
                try {
                    item = ZalviriaGetFlexiPlusExpenseSubTypeResponse.zalviriaGetFlexiPlusExpenseSubTypeResponse(jsonArray.getJSONObject(num));
                    obj.subtype.add(item);
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

}
