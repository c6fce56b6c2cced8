/*
 * Models one form's details as a flat set of nullable string fields that cover several kinds of
 * request, filled from a JSON object by the static factory. The factory copies each key that is
 * present into the field of the same name. It then merges the note fields into reason and
 * approvalNote, and then reads a further batch of keys. The accessor methods work on that filled
 * state: two return the first non-empty number or id in a fixed priority order, and one maps
 * miniblock onto the leave type time unit enum, so they only give useful results after the factory
 * has run.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field keeps the JSON value as a string, with no number or date parsing, and stays null
 * when its key is absent.
 */
public class ZalviriaGetFormDetailsResponse {

    public String prc_id;
    public String leaveid;
    public String flowtypename;
    public String flowtype;
    public String planhours;
    public String detailtypename;
    public String subtype;
    public String company;
    public String customername;
    public String projectname;
    public String plancost;
    public String crtdate;
    public String owner;
    public String leavetype;
    public String leavetypeid;
    /**
     * Read by getLeaveTypeTimeUnit, which needs it to be non-null.
     */
    public String miniblock;
    public String startdate;
    public String startdate_time;
    public String startapm;
    public String enddate;
    public String enddate_time;
    public String endapm;
    public String totaldays;
    /**
     * Copied into reason by the factory when non-empty, unless notes is also non-empty.
     */
    public String leavenotes;
    /**
     * Wins over leavenotes when both are non-empty, because it is copied into reason second.
     */
    public String notes;
    /**
     * Copied into approvalNote when non-empty; approvernotes1 replaces it there when both are set.
     */
    public String approvernotes;
    public String approvernotes1;
    public String leaveno;
    public String crtuser;
    public String status;
    public String procuser;
    public String taskid;
    public String procid;
    public String taskfinished;
    public String procfinished;
    public String canceltaskid;
    public String canceltaskcause;
    public String canceltasktransctionid;
    public String daysdetail;
    public String day_num;
    public String hour_num;
    public String ownername;
    public String startdatedetail;
    public String enddatedetail;
    public String prcnodename;
    public String otaskid;
    public String timetrackid;
    public String timetrackno;
    public String projectid;
    public String userid;
    public String workdate;
    public String totalhours;
    public String billable;
    public String submitdate;
    public String statususer;
    public String statusdate;
    public String attachfilescid;
    public String attachfilessid;
    public String deletenote;
    public String lang;
    public String lat;
    public String lon;
    public String travelid;
    public String traveltype;
    public String traveltypeid;
    public String traveldays;
    public String destination;
    public String origin;
    public String transportation;
    public String cashadvance;
    public String estcost;
    public String travelno;
    public String fin;
    public String currency;
    public String expenseid;
    public String jobtitle;
    public String expenseno;
    public String fullname;
    public String fullname1;
    public String department;
    public String department1;
    public String totalexpense;
    public String refno;
    public String expensetype;
    public String starttime;
    public String endtime;
    public String othrs;
    public String otrate;
    public String otmeal;
    public String ottransport;
    public String otaid;
    public String userid1;
    public String otcid;
    public String otcno;
    /**
     * Starts from the reason key, then is replaced by a non-empty leavenotes or notes value, so
     * the key's own value survives only when both are empty or absent.
     */
    public String reason;
    public String travelborderid;
    public String travelborder;

    public String applycount;
    public String approver;
    public String balance;
    public String createdt;
    public String createuserid;
    public String factcount;
    public String headcount;
    public String localcurrency;
    public String occurdt;
    public String otano;
    public String ottype;
    public String ownerid;
    public String statususerid;
    public String totalhrs;
    public String totalmeal;
    public String totaltransport;
    public String useraccount;

    /**
     * Has no JSON key of its own; the factory derives it only from approvernotes or
     * approvernotes1, and it stays null when both are empty.
     */
    public String approvalNote;
    public String area;
    public String travelclass;
    public String needbalance;




    /**
     * Builds the model from one JSON object; obj must be non-null because has is called on it
     * directly. Each key is read only when present, so absent keys leave fields null rather than
     * raising an error. A JSONException from any read skips every read after it, including the
     * merge step and the later batch, but the half-filled object is still returned.
     */
    public static ZalviriaGetFormDetailsResponse zalviriaGetFormDetailsResponseFromJSONObject(JSONObject obj)
    {
        // Given the new instance before any read that can throw, so the method never returns null.
        ZalviriaGetFormDetailsResponse resp = null;

        try {
            resp = new ZalviriaGetFormDetailsResponse();
            // Every field that the merge step reads is assigned in this first batch, which is why
            // the merge sits after it.
            if(obj.has("prc_id")) {resp.prc_id = obj.getString("prc_id"); }
            if(obj.has("planhours")) {resp.planhours = obj.getString("planhours"); }
            if(obj.has("detailtypename")) {resp.detailtypename = obj.getString("detailtypename"); }
            if(obj.has("subtype")) {resp.subtype = obj.getString("subtype"); }
            if(obj.has("customername")) {resp.customername = obj.getString("customername"); }
            if(obj.has("company")) {resp.company = obj.getString("company"); }
            if(obj.has("projectname")) {resp.projectname = obj.getString("projectname"); }
            if(obj.has("plancost")) {resp.plancost = obj.getString("plancost"); }
            if(obj.has("leaveid")) {resp.leaveid = obj.getString("leaveid"); }
            if(obj.has("flowtypename")) {resp.flowtypename = obj.getString("flowtypename"); }
            if(obj.has("flowtype")) {resp.flowtype = obj.getString("flowtype"); }
            if(obj.has("crtdate")) {resp.crtdate = obj.getString("crtdate"); }
            if(obj.has("owner")) {resp.owner = obj.getString("owner"); }
            if(obj.has("leavetype")) {resp.leavetype = obj.getString("leavetype"); }
            if(obj.has("leavetypeid")) {resp.leavetypeid = obj.getString("leavetypeid"); }
            if(obj.has("miniblock")) {resp.miniblock = obj.getString("miniblock"); }
            if(obj.has("startdate")) {resp.startdate = obj.getString("startdate"); }
            if(obj.has("startdate_time")) {resp.startdate_time = obj.getString("startdate_time"); }
            if(obj.has("startapm")) {resp.startapm = obj.getString("startapm"); }
            if(obj.has("enddate")) {resp.enddate = obj.getString("enddate"); }
            if(obj.has("enddate_time")) {resp.enddate_time = obj.getString("enddate_time"); }
            if(obj.has("endapm")) {resp.endapm = obj.getString("endapm"); }
            if(obj.has("totaldays")) {resp.totaldays = obj.getString("totaldays"); }
            if(obj.has("leavenotes")) {resp.leavenotes = obj.getString("leavenotes"); }
            if(obj.has("approvernotes")) {resp.approvernotes = obj.getString("approvernotes"); }
            if(obj.has("leaveno")) {resp.leaveno = obj.getString("leaveno"); }
            if(obj.has("crtuser")) {resp.crtuser = obj.getString("crtuser"); }
            if(obj.has("status")) {resp.status = obj.getString("status"); }
            if(obj.has("procuser")) {resp.procuser = obj.getString("procuser"); }
            if(obj.has("taskid")) {resp.taskid = obj.getString("taskid"); }
            if(obj.has("procid")) {resp.procid = obj.getString("procid"); }
            if(obj.has("taskfinished")) {resp.taskfinished = obj.getString("taskfinished"); }
            if(obj.has("procfinished")) {resp.procfinished = obj.getString("procfinished"); }
            if(obj.has("canceltaskid")) {resp.canceltaskid = obj.getString("canceltaskid"); }
            if(obj.has("daysdetail")) {resp.daysdetail = obj.getString("daysdetail"); }
            if(obj.has("ownername")) {resp.ownername = obj.getString("ownername"); }
            if(obj.has("startdatedetail")) {resp.startdatedetail = obj.getString("startdatedetail"); }
            if(obj.has("enddatedetail")) {resp.enddatedetail = obj.getString("enddatedetail"); }
            if(obj.has("prcnodename")) {resp.prcnodename = obj.getString("prcnodename"); }
            if(obj.has("otaskid")) {resp.otaskid = obj.getString("otaskid"); }
            if(obj.has("approvernotes1")) {resp.approvernotes1 = obj.getString("approvernotes1"); }
            if(obj.has("timetrackid")) {resp.timetrackid = obj.getString("timetrackid"); }
            if(obj.has("timetrackno")) {resp.timetrackno = obj.getString("timetrackno"); }
            if(obj.has("projectid")) {resp.projectid = obj.getString("projectid"); }
            if(obj.has("userid")) {resp.userid = obj.getString("userid"); }
            if(obj.has("workdate")) {resp.workdate = obj.getString("workdate"); }
            if(obj.has("totalhours")) {resp.totalhours = obj.getString("totalhours"); }
            if(obj.has("billable")) {resp.billable = obj.getString("billable"); }
            if(obj.has("notes")) {resp.notes = obj.getString("notes"); }
            if(obj.has("submitdate")) {resp.submitdate = obj.getString("submitdate"); }
            if(obj.has("statususer")) {resp.statususer = obj.getString("statususer"); }
            if(obj.has("statusdate")) {resp.statusdate = obj.getString("statusdate"); }
            if(obj.has("attachfilescid")) {resp.attachfilescid = obj.getString("attachfilescid"); }
            if(obj.has("attachfilessid")) {resp.attachfilessid = obj.getString("attachfilessid"); }
            if(obj.has("deletenote")) {resp.deletenote = obj.getString("deletenote"); }
            if(obj.has("lang")) {resp.lang = obj.getString("lang"); }
            if(obj.has("lat")) {resp.lat = obj.getString("lat"); }
            if(obj.has("lon")) {resp.lon = obj.getString("lon"); }
            if(obj.has("travelid")) {resp.travelid = obj.getString("travelid"); }
            if(obj.has("traveltype")) {resp.traveltype = obj.getString("traveltype"); }
            if(obj.has("traveltypeid")) {resp.traveltypeid = obj.getString("traveltypeid"); }
            if(obj.has("traveldays")) {resp.traveldays = obj.getString("traveldays"); }
            if(obj.has("destination")) {resp.destination = obj.getString("destination"); }
            if(obj.has("origin")) {resp.origin = obj.getString("origin"); }
            if(obj.has("transportation")) {resp.transportation = obj.getString("transportation"); }
            if(obj.has("cashadvance")) {resp.cashadvance = obj.getString("cashadvance"); }
            if(obj.has("estcost")) {resp.estcost = obj.getString("estcost"); }
            if(obj.has("travelno")) {resp.travelno = obj.getString("travelno"); }
            if(obj.has("fin")) {resp.fin = obj.getString("fin"); }
            if(obj.has("currency")) {resp.currency = obj.getString("currency"); }
            if(obj.has("expenseid")) {resp.expenseid = obj.getString("expenseid"); }
            if(obj.has("jobtitle")) {resp.jobtitle = obj.getString("jobtitle"); }
            if(obj.has("expenseno")) {resp.expenseno = obj.getString("expenseno"); }
            if(obj.has("fullname")) {resp.fullname = obj.getString("fullname"); }
            if(obj.has("department")) {resp.department = obj.getString("department"); }
            if(obj.has("fullname1")) {resp.fullname1 = obj.getString("fullname1"); }
            if(obj.has("department1")) {resp.department1 = obj.getString("department1"); }
            if(obj.has("totalexpense")) {resp.totalexpense = obj.getString("totalexpense"); }
            if(obj.has("refno")) {resp.refno = obj.getString("refno"); }
            if(obj.has("expensetype")) {resp.expensetype = obj.getString("expensetype"); }
            if(obj.has("starttime")) {resp.starttime = obj.getString("starttime"); }
            if(obj.has("endtime")) {resp.endtime = obj.getString("endtime"); }
            if(obj.has("othrs")) {resp.othrs = obj.getString("othrs"); }
            if(obj.has("otrate")) {resp.otrate = obj.getString("otrate"); }
            if(obj.has("otmeal")) {resp.otmeal = obj.getString("otmeal"); }
            if(obj.has("ottransport")) {resp.ottransport = obj.getString("ottransport"); }
            if(obj.has("otaid")) {resp.otaid = obj.getString("otaid"); }
            if(obj.has("userid1")) {resp.userid1 = obj.getString("userid1"); }
            if(obj.has("otcid")) {resp.otcid = obj.getString("otcid"); }
            if(obj.has("otcno")) {resp.otcno = obj.getString("otcno"); }
            // Kept only if the merge step finds leavenotes and notes both empty; for example
            // reason "x" with leavenotes "y" ends as "y".
            if(obj.has("reason")) {resp.reason = obj.getString("reason"); }
            if(obj.has("travelborderid")) {resp.travelborderid = obj.getString("travelborderid"); }
            if(obj.has("travelborder")) {resp.travelborder = obj.getString("travelborder"); }

            //convert to same field
            if(resp.leavenotes != null && resp.leavenotes.length() > 0)
                resp.reason = resp.leavenotes;

            // Checked after leavenotes so it wins: leavenotes "A" with notes "B" leaves reason as
            // "B", and because an empty string counts as absent, notes "" keeps "A".
            if(resp.notes != null && resp.notes.length() > 0)
                resp.reason = resp.notes;

            // Same pattern for approvalNote: approvernotes "P" with approvernotes1 "Q" gives "Q",
            // and with approvernotes1 absent gives "P".
            if(resp.approvernotes != null && resp.approvernotes.length() > 0)
                resp.approvalNote = resp.approvernotes;

            // The source fields are left unchanged, so callers can still read each note on its
            // own.
            if(resp.approvernotes1 != null && resp.approvernotes1.length() > 0)
                resp.approvalNote = resp.approvernotes1;



            // None of the keys read from here on touch reason or approvalNote, so the merge result
            // does not depend on them.
            if(obj.has("balance")) { resp.balance = obj.getString("balance");}
            if(obj.has("applycount")) { resp.applycount = obj.getString("applycount");}
            if(obj.has("approver")) { resp.approver = obj.getString("approver");}
            if(obj.has("createdt")) { resp.createdt = obj.getString("createdt");}
            if(obj.has("createuserid")) { resp.createuserid = obj.getString("createuserid");}
            if(obj.has("factcount")) { resp.factcount = obj.getString("factcount");}
            if(obj.has("headcount")) { resp.headcount = obj.getString("headcount");}
            if(obj.has("localcurrency")) { resp.localcurrency = obj.getString("localcurrency");}
            if(obj.has("occurdt")) { resp.occurdt = obj.getString("occurdt");}
            if(obj.has("otano")) { resp.otano = obj.getString("otano");}
            if(obj.has("ottype")) { resp.ottype = obj.getString("ottype");}
            if(obj.has("ownerid")) { resp.ownerid = obj.getString("ownerid");}
            if(obj.has("statususerid")) { resp.statususerid = obj.getString("statususerid");}
            if(obj.has("totalhrs")) { resp.totalhrs = obj.getString("totalhrs");}
            if(obj.has("totalmeal")) { resp.totalmeal = obj.getString("totalmeal");}
            if(obj.has("totaltransport")) { resp.totaltransport = obj.getString("totaltransport");}
            if(obj.has("useraccount")) { resp.useraccount = obj.getString("useraccount");}

            if(obj.has("area")) { resp.area = obj.getString("area");}
            if(obj.has("travelclass")) { resp.travelclass = obj.getString("travelclass");}
            if(obj.has("needbalance")) { resp.needbalance = obj.getString("needbalance");}
            //each cancel key is stored in its own field
            if(obj.has("canceltaskcause")) { resp.canceltaskcause = obj.getString("canceltaskcause");}
            // canceltaskid keeps the value parsed from its own key above.
            if(obj.has("canceltasktransctionid")) { resp.canceltasktransctionid = obj.getString("canceltasktransctionid");}

        } catch (JSONException e) {
            // The trace is the only sign of a failed read; the caller gets the partly filled
            // object and cannot tell it apart from a response that lacked those keys.
            e.printStackTrace();
        }

        return resp;

    }


    /**
     * Returns the first non-empty value in the order leaveno, travelno, timetrackno, expenseno,
     * otcid, skipping both null and "". For example, leaveno "" with travelno "T7" gives "T7", and
     * a record with only timetrackno and expenseno set gives timetrackno.
     */
    public String getTransactionNumber()
    {

        if(leaveno != null && leaveno.length() > 0)
            return leaveno;
        else if(travelno != null && travelno.length() > 0)
            return travelno;
        else if(timetrackno != null && timetrackno.length() > 0)
            return timetrackno;
        else if(expenseno != null && expenseno.length() > 0)
            return expenseno;
        else if(otcid != null && otcid.length() > 0)
            return otcid;  //falls back to the OTC id

        // Reached only when all five fields are null or empty.
        return null;
    }


    /**
     * Same first-non-empty rule over leaveid, travelid, timetrackid, expenseid, otcid; otcid ends
     * both chains, so a record carrying only otcid gives the same value here as from
     * getTransactionNumber.
     */
    public String getJobnoForGetPhotoNames()
    {

        if(leaveid != null && leaveid.length() > 0)
            return leaveid;
        else if(travelid != null && travelid.length() > 0)
            return travelid;
        else if(timetrackid != null && timetrackid.length() > 0)
            return timetrackid;
        else if(expenseid != null && expenseid.length() > 0)
            return expenseid;
        else if(otcid != null && otcid.length() > 0)
            return otcid;

        // Null when none of the five ids is set, so callers must check before use.
        return null;
    }


    /**
     * Maps miniblock by string match with case ignored: "1" gives HOUR, the second literal gives
     * HALFDAY, and any other value, "" or "01" included, gives UNDEFINED. A null miniblock throws
     * NullPointerException here, so call this only on a record whose JSON carried that key.
     */
    public ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit getLeaveTypeTimeUnit()
    {
        if (miniblock.equalsIgnoreCase("1"))          //hour
            return ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR;
        else if (miniblock.equalsIgnoreCase("4444444"))     //half day
            return ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HALFDAY;
        else
            return ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.UNDEFINED;
    }



}
