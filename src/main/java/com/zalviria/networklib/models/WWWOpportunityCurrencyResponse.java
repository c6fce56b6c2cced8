package com.zalviria.networklib.models;

import java.util.ArrayList;

/**
 * Wrapper for the currency option list; each entry carries a key, a label and a value, for example
 * key "1" with the label "USD - US Dollar".
 */
public class WWWOpportunityCurrencyResponse {

    /**
     * currency : [{"key":"0","label":"AUD - Australian Dollar","value":"AUD - Australian Dollar"},{"key":"1","label":"USD - US Dollar","value":"USD - US Dollar"},{"key":"2","label":"RMB - China Yuan","value":"RMB - China Yuan"}]
     */

    private ArrayList<CrmGeneralObject> currency;

    public ArrayList<CrmGeneralObject> getCurrency() {
        return currency;
    }

    public void setCurrency(ArrayList<CrmGeneralObject> currency) {
        this.currency = currency;
    }

}
