/*
 * Reads one expense detail from JSON into 35 string fields, each filled from the key of the same
 * name when that key is present. Amounts, rates, dates and flags all stay as text, so callers must
 * convert them. billable, corpcard and directsettled start as "0", so an absent key leaves "0"
 * instead of null; every other absent key leaves null.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetExpenseDetailFormResponse {
    public String origin;
    public String taskid;
    public String tax;
    public String status;
    public String receiptno;
    public String usercur;
    public String parkingfees;
    public String notes;
    public String projectname;
    public String projectid;
    public String incurred;
    public String expenseid;
    public String milageclaim;
    public String milagerate;
    public String incurred1;
    /**
     * exchrate and fx come from separate keys and are both kept as given; nothing here computes
     * one from the other or from incurred.
     */
    public String exchrate;
    public String fx;
    public String expensetype;
    public String destination;
    public String deftcurrency;
    /**
     * This "0" default survives when the response omits billable. For example, {"taskid":"7"}
     * yields billable "0", corpcard "0", directsettled "0" and tax null.
     */
    public String billable = "0";
    public String expensedetailid;
    public String detailtype;
    public String detaildate;
    public String currency;
    public String expensed;
    public String corpcard = "0";
    public String directsettled = "0";
    public String approvernotes;
    public String detailtypename;
    public String datafrom;
    public String erp;
    public String expenseno;
    public String subtype;
    public String cashadvance;



    /**
     * The reads run in one try block in the listed key order, not in field order. If one getString
     * throws, the exception is printed, the remaining keys are skipped, and the partly filled
     * object is still returned. json must be non-null.
     */
    public static ZalviriaGetExpenseDetailFormResponse zalviriaGetExpenseDetailFormResponseFromJSONObject(JSONObject json){
        ZalviriaGetExpenseDetailFormResponse obj = null;
        try {
            obj = new ZalviriaGetExpenseDetailFormResponse();
            if (json.has("taskid")) obj.taskid = json.getString("taskid");
            if (json.has("projectid")) obj.projectid = json.getString("projectid");
            if (json.has("subtype")) obj.subtype = json.getString("subtype");
            if (json.has("projectname")) obj.projectname = json.getString("projectname");
            if (json.has("status")) obj.status = json.getString("status");
            if (json.has("usercur")) obj.usercur = json.getString("usercur");
            // incurred1 is read from its own key and is not derived from incurred.
            if (json.has("incurred1")) obj.incurred1 = json.getString("incurred1");
            if (json.has("approvernotes")) obj.approvernotes = json.getString("approvernotes");
            if (json.has("currency")) obj.currency = json.getString("currency");
            if (json.has("deftcurrency")) obj.deftcurrency = json.getString("deftcurrency");
            if (json.has("fx")) obj.fx = json.getString("fx");
            if (json.has("receiptno")) obj.receiptno = json.getString("receiptno");
            if (json.has("detailtype")) obj.detailtype = json.getString("detailtype");
            if (json.has("expenseno")) obj.expenseno = json.getString("expenseno");
            if (json.has("expensetype")) obj.expensetype = json.getString("expensetype");
            if (json.has("expenseid")) obj.expenseid = json.getString("expenseid");
            if (json.has("detaildate")) obj.detaildate = json.getString("detaildate");
            if (json.has("detailtypename")) obj.detailtypename = json.getString("detailtypename");
            if (json.has("expensed")) obj.expensed = json.getString("expensed");
            if (json.has("notes")) obj.notes = json.getString("notes");
            if (json.has("tax")) obj.tax = json.getString("tax");
            if (json.has("incurred")) obj.incurred = json.getString("incurred");
            if (json.has("milageclaim")) obj.milageclaim = json.getString("milageclaim");
            if (json.has("milagerate")) obj.milagerate = json.getString("milagerate");
            if (json.has("origin")) obj.origin = json.getString("origin");
            if (json.has("destination")) obj.destination = json.getString("destination");
            if (json.has("erp")) obj.erp = json.getString("erp");
            if (json.has("parkingfees")) obj.parkingfees = json.getString("parkingfees");
            // When the key is present, the server's string replaces the "0" default as sent;
            // nothing here limits it to "0" or "1".
            if (json.has("billable")) obj.billable = json.getString("billable");
            if (json.has("exchrate")) obj.exchrate = json.getString("exchrate");
            if (json.has("corpcard")) obj.corpcard = json.getString("corpcard");
            if (json.has("datafrom")) obj.datafrom = json.getString("datafrom");
            if (json.has("expensedetailid")) obj.expensedetailid = json.getString("expensedetailid");
            if (json.has("directsettled")) obj.directsettled = json.getString("directsettled");
            if (json.has("cashadvance")) obj.cashadvance = json.getString("cashadvance");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
