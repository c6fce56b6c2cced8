/*
 * Holds a product's id, name and revenue as strings, built either from one of the constructors or
 * from a JSON object through objectWithDictionary.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class CrmProduct implements Serializable {
    private String prod_id;
    private String prod_name;
    private String revenue;

    public CrmProduct() {
    }

    public CrmProduct(String prod_name) {
        this.prod_name = prod_name;
    }

    /**
     * The arguments come name first and then id, the reverse of the field declaration order.
     */
    public CrmProduct(String prod_name, String prod_id) {
        this.prod_name = prod_name;
        this.prod_id = prod_id;
    }

    /**
     * Returns null when given null; otherwise it reads prod_id, prod_name and revenue by key and
     * casts each to String. Revenue therefore stays text, and a numeric JSON value would throw
     * ClassCastException.
     */
    public static CrmProduct objectWithDictionary(JSONObject json) {
        if (json == null) {
            return null;
        }
        CrmProduct c = new CrmProduct();
        c.setProd_id((String) NetworkUtil.getObject(json, "prod_id", ""));
        c.setProd_name((String) NetworkUtil.getObject(json, "prod_name", ""));
        c.setRevenue((String) NetworkUtil.getObject(json, "revenue", ""));

        return c;
    }

    public String getProd_id() {
        return prod_id;
    }

    public void setProd_id(String prod_id) {
        this.prod_id = prod_id;
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

}
