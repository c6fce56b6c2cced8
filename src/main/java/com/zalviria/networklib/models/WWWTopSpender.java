/*
 * Turns one JSON object into a spender summary with name, department, currency and identifier
 * strings plus a parsed expense total and count; a null object gives null.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWTopSpender {

    public String fullName;
    public String department;
    public String localCurrency;
    public String userId;
    public String staffCode;
    public double totalExpense;
    public int totalCount;


    public static WWWTopSpender objectFromDictionary(JSONObject dict) {
        WWWTopSpender model = null;

        if (dict != null) {
            model = new WWWTopSpender();
            model.fullName = (String) NetworkUtil.getObject(dict, "fullname", "");
            model.department = (String) NetworkUtil.getObject(dict, "department", "");
            model.localCurrency = (String) NetworkUtil.getObject(dict, "localcurrency", "");
            model.userId = (String) NetworkUtil.getObject(dict, "userid", "");
            model.staffCode = (String) NetworkUtil.getObject(dict, "staffcode", "");
            // Both totals are read as Strings and then parsed, with 0.00 and 0 passed as
            // fallbacks; the String cast throws ClassCastException if getObject returns a
            // non-String value.
            model.totalExpense = NetworkUtil.parseDouble((String) NetworkUtil.getObject(dict, "totalexpense", ""), 0.00);
            model.totalCount = NetworkUtil.parseInt((String) NetworkUtil.getObject(dict, "totalcount", ""), 0);
        }

        return model;
    }

    // MARK - Private Method
    private WWWTopSpender() {

    }
}
