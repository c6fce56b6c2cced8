/*
 * Wraps the opportunity detail records sent under the JSON key main; the list is null when that
 * key is missing.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWGetCRMOppoResponse {

    private ArrayList<WWWGetCRMOppoDetails> main;

    public ArrayList<WWWGetCRMOppoDetails> getMain() {
        return main;
    }

    public void setMain(ArrayList<WWWGetCRMOppoDetails> main) {
        this.main = main;
    }

}
