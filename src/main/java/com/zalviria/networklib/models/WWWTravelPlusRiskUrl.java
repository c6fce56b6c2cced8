package com.zalviria.networklib.models;

/**
 * POJO for the Travel Plus risk advisory page address
 *
 */
public class WWWTravelPlusRiskUrl {

    /**
     * The field must stay named url, because Gson binds the JSON key by field name.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
