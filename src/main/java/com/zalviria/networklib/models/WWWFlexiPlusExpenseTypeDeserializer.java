/*
 * Turns a Gson JSON tree into a ZalviriaGetFlexiPlusExpenseTypeResponse with typename, guidid and
 * a subtype list. Missing or mistyped parts fall back to empty values and bad subtype entries are
 * skipped. Only a failure outside that loop makes the whole result null.
 */
package com.zalviria.networklib.models;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class WWWFlexiPlusExpenseTypeDeserializer implements JsonDeserializer<ZalviriaGetFlexiPlusExpenseTypeResponse> {

    /**
     * A missing key makes get return null and the call throw. That case and a non-array value both
     * land in the fallback: null when isNull is set, else an empty array.
     */
    private JsonArray getArray(JsonObject jsonObject, String arrayName, boolean isNull) {

        try{
            return jsonObject.get(arrayName).getAsJsonArray();
        } catch (Exception e) {
            return isNull ? null : new JsonArray();
        }
    }

    /**
     * Same fallback for strings, null or "" depending on isNull; a JSON number comes back as its
     * text.
     */
    private String getString(JsonObject jsonObject, String key, boolean isNull) {
        try {
            return jsonObject.get(key).getAsString();
        } catch (Exception e) {
            return isNull ? null : "";
        }
    }

    @Override
    public ZalviriaGetFlexiPlusExpenseTypeResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        ZalviriaGetFlexiPlusExpenseTypeResponse returnResponse = null;

        try {
            JsonObject jsonObject = json.getAsJsonObject();
            returnResponse = new ZalviriaGetFlexiPlusExpenseTypeResponse();
            returnResponse.typename = getString(jsonObject, "typename", false);
            returnResponse.guidid = getString(jsonObject, "guidid", false);

            returnResponse.subtype = new ArrayList<>();
            Gson gson = new Gson();

            JsonArray expenseSubTypeArray =  getArray(jsonObject, "subtype", false);

            for(JsonElement element : expenseSubTypeArray) {
                try {
                    JsonObject expenseSubTypeObject = element.getAsJsonObject();
                    // A plain Gson with no custom adapters maps each entry; a non-object or
                    // unparseable one is dropped and the loop goes on.
                    ZalviriaGetFlexiPlusExpenseSubTypeResponse subType = gson.fromJson(expenseSubTypeObject, ZalviriaGetFlexiPlusExpenseSubTypeResponse.class);
                    returnResponse.subtype.add(subType);
                } catch (Exception e) {
                    continue;
                }
            }

            return returnResponse;

        } catch (Exception e) {
            return null;
        }
    }
}
