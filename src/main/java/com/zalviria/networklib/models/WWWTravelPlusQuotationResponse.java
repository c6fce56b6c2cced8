/*
 * Wraps a list of quotations held under the name main; getMain returns the stored list itself,
 * which is null until set.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

/**
 * POJO for Travel Plus Quotation Response plus
 *
 */
public class WWWTravelPlusQuotationResponse {

    private ArrayList<WWWTravelPlusQuotation> main;

    public ArrayList<WWWTravelPlusQuotation> getMain() {
        return main;
    }

    public void setMain(ArrayList<WWWTravelPlusQuotation> main) {
        this.main = main;
    }
}
