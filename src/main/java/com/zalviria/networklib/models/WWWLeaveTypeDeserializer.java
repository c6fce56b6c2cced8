/*
 * Turns one JSON object into a ZalviriaGetLeaveTypeResponse for Gson, copying three text fields
 * and translating the miniblock code into a time unit. Missing or non-text fields become empty
 * strings. Any other failure, such as input that is not an object, yields null instead of an
 * exception.
 */
package com.zalviria.networklib.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class WWWLeaveTypeDeserializer implements JsonDeserializer<ZalviriaGetLeaveTypeResponse> {

    /**
     * Returns the key's text, or null or an empty string (chosen by nullOnFailure) when the key is
     * missing, holds JSON null or cannot be read as a string.
     */
    private String getString(JsonObject object, String key, boolean nullOnFailure) {
        try {
            return object.get(key).getAsString();
        } catch (Exception e) {
            return nullOnFailure ? null : "";
        }
    }

    public ZalviriaGetLeaveTypeResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            JsonObject jsonObject = json.getAsJsonObject();
            ZalviriaGetLeaveTypeResponse leaveType = new ZalviriaGetLeaveTypeResponse();

            leaveType.infocode = getString(jsonObject, "infocode", false);
            leaveType.infoname = getString(jsonObject, "infoname", false);
            leaveType.memo = getString(jsonObject, "memo", false);

            // "miniblock" of "1" means hourly units, "444444" means half-day units.
            String miniBlockString = getString(jsonObject, "miniblock", false);

            // Reading miniblock with nullOnFailure false guarantees a non-null string here; a
            // missing key gives an empty string, which matches neither code and falls through to
            // UNDEFINED.
            if (miniBlockString.equalsIgnoreCase("1")) {
                leaveType.timeUnit = ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR;
            } else if (miniBlockString.equalsIgnoreCase("444444")) {
                leaveType.timeUnit = ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HALFDAY;
            } else {
                leaveType.timeUnit = ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.UNDEFINED;
            }

            return leaveType;
        } catch (Exception e) {
            return null;
        }
    }

    public WWWLeaveTypeDeserializer() {
    }
}
