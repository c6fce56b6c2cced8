/*
 * Builds a WWWPermission from a JSON object for Gson, passing the permission and report ids to the
 * constructor and copying the display fields. The granted key drives two flags. Any failure while
 * reading returns null rather than throwing.
 */
package com.zalviria.networklib.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class WWWPermissionDeserializer implements JsonDeserializer<WWWPermission> {

    private String getString(JsonObject object, String key, boolean nullOnFailure) {
        try {
            return object.get(key).getAsString();
        } catch (Exception e) {
            return nullOnFailure ? null : "";
        }
    }

    public WWWPermission deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            JsonObject jsonObject = json.getAsJsonObject();
            // Both ids use nullOnFailure true, so a missing id stays null;
            // WWWPermission.permissionId relies on a null reportid to fall back to permissionid.
            WWWPermission permission = new WWWPermission(getString(jsonObject, "permissionid", true),
                    getString(jsonObject, "reportid", true));

            permission.title = getString(jsonObject, "title", false);
            permission.icon = getString(jsonObject, "icon", false);
            permission.url = getString(jsonObject, "url", false);
            permission.type = getString(jsonObject, "type", false);

            // A present granted key sets shouldShow and counts as granted only for "true" in any
            // letter case; a missing or null key clears both flags.
            String rightString = getString(jsonObject, "granted", true);
            if (rightString != null) {
                permission.isGranted = rightString.equalsIgnoreCase("true");
                permission.shouldShow = true;
            } else {
                permission.isGranted = false;
                permission.shouldShow = false;
            }
            return permission;
        } catch (Exception e) {
            return null;
        }
    }
}
