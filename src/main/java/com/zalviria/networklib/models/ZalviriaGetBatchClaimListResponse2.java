/*
 * Holds one row of a claim list in a second layout, keyed by no, type and flowtype. From these it
 * derives the expense type, a flow name, and the overtime and multi-city-trip flags. The parser
 * fills each field from its same-named key when present, and the other methods read those fields
 * afterwards, so their results depend on the keys the server sent.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.WebService;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetBatchClaimListResponse2 implements Serializable {

    /**
     * This is the same serialVersionUID as ZalviriaGetBatchClaimListResponse. The two classes
     * are still told apart when deserialised, because the class name is part of the stream.
     */
    private static final long serialVersionUID = 2093581520302346268L;
    public String crtdate;
    public String detailcounts;
    public String flowtype;
    public String id;
    public String localcurrency;
    public String no;
    public String status;
    public String taskid;
    public String total;
    public String type;
    public String prc_id;


    /**
     * Absent keys leave fields null, which matters later: getFlowNameEnum needs no, and
     * isMultiCityTrip needs flowtype. A getString failure is printed and the partial object is
     * returned.
     */
    public static ZalviriaGetBatchClaimListResponse2 zalviriaGetBatchClaimListResponseFromJSONObject(JSONObject json) {
        ZalviriaGetBatchClaimListResponse2 obj = null;
        try {
            obj = new ZalviriaGetBatchClaimListResponse2();
            if (json.has("no")) obj.no = json.getString("no");
            if (json.has("status")) obj.status = json.getString("status");
            if (json.has("taskid")) obj.taskid = json.getString("taskid");
            if (json.has("type")) obj.type = json.getString("type");
            if (json.has("id")) obj.id = json.getString("id");
            if (json.has("total")) obj.total = json.getString("total");
            if (json.has("crtdate")) obj.crtdate = json.getString("crtdate");
            if (json.has("localcurrency")) obj.localcurrency = json.getString("localcurrency");
            if (json.has("detailcounts")) obj.detailcounts = json.getString("detailcounts");
            if (json.has("flowtype")) obj.flowtype = json.getString("flowtype");
            if (json.has("prc_id")) obj.prc_id = json.getString("prc_id");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * The overtime check runs first, so an overtime row returns daily without parsing type, even
     * when type is null. Otherwise type must be a decimal integer: "6" gives WWWExpenseFlexiPlus,
     * while "-1" or "9" falls through to daily.
     */
    public WebService.ExpenseTypes getExpenseType() {
        if (isOT()) {
            return WebService.ExpenseTypes.WWWExpenseDaily;
        }

        switch (Integer.parseInt(type)) {
            case 0:
                return WebService.ExpenseTypes.WWWExpenseTravel;
            case 1:
                return WebService.ExpenseTypes.WWWExpenseDaily;
            case 2:
                return WebService.ExpenseTypes.WWWExpenseTransport;
            case 3:
                return WebService.ExpenseTypes.WWWExpenseFlexi;
            case 4:
                return WebService.ExpenseTypes.WWWExpenseMedical;
            case 5:
                return WebService.ExpenseTypes.WWWExpensePetty;
            case 6:
                return WebService.ExpenseTypes.WWWExpenseFlexiPlus;
        }
        return WebService.ExpenseTypes.WWWExpenseDaily;
    }

    // Maps the prefix of the claim number to its flow name
    public String getFlowNameEnum() {
        // Lowercasing makes the match case-insensitive, so "OT0012" gives "overtime". No match,
        // such as "ZZ1", returns null, and a null no throws NullPointerException. The prefixes ex,
        // fx and tx all give "expense".
        String lowtype = no.toLowerCase();
        if (lowtype.startsWith("ex")) return "expense";
        else if (lowtype.startsWith("mx")) return "medical";
        else if (lowtype.startsWith("le")) return "leave";
        else if (lowtype.startsWith("ot")) return "overtime";
        else if (lowtype.startsWith("bt")) return "travel";
        else if (lowtype.startsWith("tt")) return "timetrack";
        else if (lowtype.startsWith("fx")) return "expense";
        else if (lowtype.startsWith("tx")) return "expense";
        else return null;
    }

    public boolean isOT() {
        // Calling equalsIgnoreCase on the literal makes a null flowtype return false instead of
        // throwing.
        if ("Overtime".equalsIgnoreCase(flowtype)) {
            return true;
        } else {
            return false;
        }
    }

    //BT multiplecity
    public boolean isMultiCityTrip() {
        // flowtype must be non-null, and so must type whenever flowtype is travel. For example,
        // flowtype "Travel" with type "-1" returns true, and getExpenseType maps that same row to
        // daily.
        if(flowtype.equalsIgnoreCase("travel") && (type.equalsIgnoreCase("-1")))
        {
            return true;
        }
        return false;
    }

}
