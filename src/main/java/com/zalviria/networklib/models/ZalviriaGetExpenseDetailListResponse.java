/*
 * Reads one line of an expense detail list from JSON into string fields that stay null when their
 * key is absent. It uses a subset of the detail-form keys, such as date, type name, amounts and
 * expensedetailid.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetExpenseDetailListResponse {

    public String detaildate;
    public String detailtypename;
    public String expensed;
    public String notes;
    public String deftcurrency;
    public String tax;
    public String incurred;
    public String expensedetailid;

    /**
     * If a present value makes getString throw, the exception is printed, later keys are skipped,
     * and the partly filled object is still returned. json must be non-null.
     */
    public static ZalviriaGetExpenseDetailListResponse zalviriaGetExpenseDetailListResponseFromJSONObject(JSONObject json){
        ZalviriaGetExpenseDetailListResponse obj = null;
        try {
            obj = new ZalviriaGetExpenseDetailListResponse();
            if (json.has("detaildate")) obj.detaildate = json.getString("detaildate");
            if (json.has("detailtypename")) obj.detailtypename = json.getString("detailtypename");
            if (json.has("expensed")) obj.expensed = json.getString("expensed");
            if (json.has("notes")) obj.notes = json.getString("notes");
            if (json.has("deftcurrency")) obj.deftcurrency = json.getString("deftcurrency");
            if (json.has("tax")) obj.tax = json.getString("tax");
            if (json.has("incurred")) obj.incurred = json.getString("incurred");
            if (json.has("expensedetailid")) obj.expensedetailid = json.getString("expensedetailid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
