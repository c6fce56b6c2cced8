/*
 * Holds one row of a batch claim list, with every value kept as a string, and maps the numeric
 * expensetype code to a WebService.ExpenseTypes constant. Instances are Serializable, so the fixed
 * serialVersionUID lets a stored instance be read back as long as the field layout stays
 * compatible.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.WebService;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetBatchClaimListResponse implements Serializable {

    private static final long serialVersionUID = 2093581520302346268L;
    public String crtdate;
    public String detailcounts;
    public String expenseid;
    public String expenseno;
    public String expensetype;
    public String localcurrency;
    public String status;
    public String taskid;
    public String totalexpense;

    /**
     * Missing keys leave fields null. If getString throws, the exception is printed and the partly
     * filled object is still returned.
     */
    public static ZalviriaGetBatchClaimListResponse zalviriaGetBatchClaimListResponseFromJSONObject(JSONObject json){
        ZalviriaGetBatchClaimListResponse obj = null;
        try {
            obj = new ZalviriaGetBatchClaimListResponse();
            if (json.has("crtdate")) obj.crtdate = json.getString("crtdate");
            if (json.has("detailcounts")) obj.detailcounts = json.getString("detailcounts");
            if (json.has("expenseid")) obj.expenseid = json.getString("expenseid");
            if (json.has("expenseno")) obj.expenseno = json.getString("expenseno");
            if (json.has("expensetype")) obj.expensetype = json.getString("expensetype");
            if (json.has("localcurrency")) obj.localcurrency = json.getString("localcurrency");
            if (json.has("status")) obj.status = json.getString("status");
            if (json.has("taskid")) obj.taskid = json.getString("taskid");
            if (json.has("totalexpense")) obj.totalexpense = json.getString("totalexpense");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
    /**
     * expensetype must hold a decimal integer, or Integer.parseInt throws NumberFormatException,
     * null included. Codes 0, 1, 3, 4 and 5 map directly; any other number falls through to daily,
     * so "2" or "7" gives WWWExpenseDaily.
     */
    public WebService.ExpenseTypes getExpenseType()
    {
        switch(Integer.parseInt(expensetype))
        {
            case 0:return WebService.ExpenseTypes.WWWExpenseTravel;
            case 1:return WebService.ExpenseTypes.WWWExpenseDaily;
            case 3:return WebService.ExpenseTypes.WWWExpenseFlexi;
            case 4:return WebService.ExpenseTypes.WWWExpenseMedical;
            case 5:return WebService.ExpenseTypes.WWWExpensePetty;
        }
        return WebService.ExpenseTypes.WWWExpenseDaily;
    }

}
