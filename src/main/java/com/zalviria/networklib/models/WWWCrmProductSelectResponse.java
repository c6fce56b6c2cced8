/*
 * Wraps the product list of CrmGeneralObject entries, read and written through one getter and
 * setter pair.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWCrmProductSelectResponse {
    private ArrayList<CrmGeneralObject> product;

    public ArrayList<CrmGeneralObject> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<CrmGeneralObject> product) {
        this.product = product;
    }
}
