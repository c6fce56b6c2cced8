/*
 * Declares a response type whose only member is a nested Gson TypeAdapter for that same type,
 * which can be registered with a GsonBuilder to control how it is read and written.
 */
package com.zalviria.networklib.models;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class WWWExpenseTypeCostResponse {

    public static class WWWExpenseTypeCostResponseAdapter extends TypeAdapter<WWWExpenseTypeCostResponse> {
        @Override
        public void write(JsonWriter out, WWWExpenseTypeCostResponse value) throws IOException {

        }

        @Override
        public WWWExpenseTypeCostResponse read(JsonReader in) throws IOException {

            return null;
        }
    }
}
