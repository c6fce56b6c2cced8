/*
 * Holds one payslip's id, row index and paying month as text. It is filled either by Gson through
 * the annotations or by objectWithDictionary from an org.json object, which returns null for a
 * null object and reads the same keys the annotations name.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;
import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWPayslip {

    // Payslip id
    @SerializedName("payslipid")
    public String payslipId;

    // Index of the payslip
    @SerializedName("rowidx")
    public String rowIdx;

    // Payslip paying month
    @SerializedName("paymonth")
    public String payMonth;

    public static WWWPayslip objectWithDictionary(JSONObject dictionary) {
        if (dictionary == null) {
            return null;
        }

        WWWPayslip payslip = new WWWPayslip();
        payslip.payslipId = NetworkUtil.getObject(dictionary, "payslipid", "");
        payslip.rowIdx = NetworkUtil.getObject(dictionary, "rowidx", "");
        payslip.payMonth = NetworkUtil.getObject(dictionary, "paymonth", "");
        return payslip;
    }
}
