/*
 * Wraps the ZalviriaGetOTRateResponse records sent under the JSON key rate; the list stays null
 * when that key is absent.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWGetOTRates {
    private ArrayList<ZalviriaGetOTRateResponse> rate;

    public ArrayList<ZalviriaGetOTRateResponse> getRate() {
        return rate;
    }

    public void setRate(ArrayList<ZalviriaGetOTRateResponse> rate) {
        this.rate = rate;
    }
}
