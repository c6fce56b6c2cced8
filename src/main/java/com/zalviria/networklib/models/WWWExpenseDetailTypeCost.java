/*
 * Builds one expense-cost row per detail type from an org.json object; only objectFromDictionary
 * creates it, as the constructor is private.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWExpenseDetailTypeCost {
        public String detailType;
        public String detailTypeName;
        public String deftCurrency;
        /**
         * Not set by objectFromDictionary, so it stays 0 until a caller assigns it.
         */
        public int associatedColor;
        public double totalExpense;
        public double percentage;

        /**
         * Returns null for null input. Amounts arrive as strings and are converted by
         * NetworkUtil.parseDouble with 0.0 as the fallback.
         */
        public static WWWExpenseDetailTypeCost objectFromDictionary(JSONObject json)
        {
            if (json == null) {
                return null;
            }
            WWWExpenseDetailTypeCost object = new WWWExpenseDetailTypeCost();
            object.detailType = (String) NetworkUtil.getObject(json, "detailtype", "");
            object.detailTypeName = (String) NetworkUtil.getObject(json, "detailtypename", "");
            object.deftCurrency = (String) NetworkUtil.getObject(json, "deftcurrency", "");

            String totalExpense = (String) NetworkUtil.getObject(json, "totalexpense", "");
            object.totalExpense = NetworkUtil.parseDouble(totalExpense, 0.0);

            String percentage = (String) NetworkUtil.getObject(json, "percentage", "");
            // The percentage is parsed as a double, so a value such as "12.5" keeps its
            // fraction.
            object.percentage = NetworkUtil.parseDouble(percentage, 0.0);
            return object;
        }

    private WWWExpenseDetailTypeCost(){}
}
