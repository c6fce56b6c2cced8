/*
 * A request that adds one formData string to the base request fields.
 */
package com.zalviria.networklib.models;

import java.util.HashMap;

public class ZalviriaDataRequest extends ZalviriaBaseRequest {
    private String formData;

    public String getFormData() {
        return formData;
    }

    /**
     * Starts from the base map and adds formData only when it is not null, so the result has every
     * base key plus possibly this one.
     */
    @Override
    public HashMap<String, String> hashRepresentation() {
        HashMap<String, String> out = super.hashRepresentation();

        if (formData != null) {
            out.put("formData", formData);
        }
        return out;
    }

    public void setFormData(String formData) {
        this.formData = formData;
    }
}
