/*
 * Builds a read-only record of one unused cash advance from a JSONObject. The constructor is
 * private and there are no setters, so initWithJSON is the only way to get an instance.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWUnusedCashAdvance {
    private String amountString;
    private String currency;
    private String identifier;
    private String purpose;

    /**
     * Returns null for null input or for any exception during the reads, such as a
     * ClassCastException when a value is not a String. Otherwise each of the four keys is read
     * with a fallback passed to NetworkUtil.getObject, for example "0.00" for amount and "-" for
     * cashadvsn.
     */
    public static WWWUnusedCashAdvance initWithJSON(JSONObject jsonObject) {
        try {
            if (jsonObject == null) {
                return null;
            }
            WWWUnusedCashAdvance object = new WWWUnusedCashAdvance();
            object.identifier = (String) NetworkUtil.getObject(jsonObject, "cashadvsn", "-");
            object.purpose = (String) NetworkUtil.getObject(jsonObject, "purpose", "-");
            // The amount stays text, such as "0.00", so callers needing a number must parse it
            // themselves.
            object.amountString = (String) NetworkUtil.getObject(jsonObject, "amount", "0.00");
            object.currency = (String) NetworkUtil.getObject(jsonObject, "currency", "");
            return object;
        } catch (Exception e) {

        }
        return null;
    }

    private WWWUnusedCashAdvance() {

    }

    public String getAmountString() {
        return amountString;
    }

    public String getCurrency() {
        return currency;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPurpose() {
        return purpose;
    }
}
