package com.zalviria.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalviria.networklib.ApiPaths;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Leave and cancellations: the leave types and balances of the seed (options leavetypes,
 * leavebalances) less the leave stored, the number of days between two dates, the caller's leave
 * as the pages of the cancellations list, a leave's details and its status trail, and a form's
 * settings (options "formsettings-" + permission id). RequestHandlers stores the leave (postLeave)
 * and applies the cancel (processTask).
 */
class LeaveHandlers {

    private final State state;

    LeaveHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.DOWNLOAD_LEAVE_TYPE, call -> state.options("leavetypes"));
        router.on(ApiPaths.DOWNLOAD_LEAVE_LEFT, call -> balances(call.account()));
        router.on(ApiPaths.GET_NUMBER_OF_DAYS, this::numberOfDays);
        router.on(ApiPaths.DOWNLOAD_CANCELLATIONS, this::cancellations);
        router.on(ApiPaths.DOWNLOAD_TASK_DETAILS, this::taskDetails);
        router.on(ApiPaths.DOWNLOAD_TRANSACTION_SUMMARY, this::transactionSummary);
        router.on(ApiPaths.FORM_INITIAL_SETTINGS, call -> state.options("formsettings-" + call.param("permissionid")));
    }

    /** The seed's balances with leavedaysleft: the days left, or for a type without limit (islimit 0) the days taken. */
    JsonArray balances(String account) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : state.options("leavebalances")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            double taken = taken(account, row.get("leavetypeid").getAsString());
            boolean limited = !"0".equals(row.get("islimit").getAsString());
            row.addProperty("leavedaysleft", number(limited ? row.get("annualdays").getAsDouble() - taken : taken));
            rows.add(row);
        }
        return rows;
    }

    /** The days of the account's leave of this type that has not been cancelled (TotalDays, or hour_num / 8 when it is -1). */
    private double taken(String account, String typeId) {
        double days = 0;
        for (Submission leave : leave(account)) {
            boolean cancelled = leave.audit.stream().anyMatch(entry -> "cancel".equals(entry.action));
            if (!cancelled && typeId.equals(leave.fields.get("LeaveTypeId"))) {
                double total = Double.parseDouble(leave.fields.getOrDefault("TotalDays", "0"));
                days += total >= 0 ? total : Double.parseDouble(leave.fields.getOrDefault("hour_num", "0")) / 8;
            }
        }
        return days;
    }

    /** The account's leave, newest first. */
    private List<Submission> leave(String account) {
        List<Submission> list = new ArrayList<>();
        for (Submission request : state.requests(account)) {
            if ("leave".equals(request.flow)) list.add(request);
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * Fields startdate, startapm, enddate, endapm (yyyy-MM-dd or the trip's dd-MM-yyyy, AM/PM), istravel: the days from start
     * to end, leave counting no rest day (CalendarHandlers.isRestDay), less half a day for a start in
     * the afternoon and for an end in the morning.
     */
    private Object numberOfDays(Call call) {
        LocalDate start = date(call.param("startdate")), end = date(call.param("enddate"));
        boolean travel = Boolean.parseBoolean(call.param("istravel"));
        double days = 0;
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            if (travel || !CalendarHandlers.isRestDay(state, day)) {
                days += 1 - (day.equals(start) && "PM".equalsIgnoreCase(call.param("startapm")) ? 0.5 : 0)
                        - (day.equals(end) && "AM".equalsIgnoreCase(call.param("endapm")) ? 0.5 : 0);
            }
        }
        return Router.json("result", number(Math.max(days, 0)));
    }

    /** Fields start, end (0-based rows, inclusive): the caller's leave, newest first, and whether more follows. */
    private Object cancellations(Call call) {
        List<Submission> leave = leave(call.account());
        int start = Integer.parseInt(call.param("start")), end = Integer.parseInt(call.param("end"));
        List<Object> rows = new ArrayList<>();
        for (int i = start; i <= end && i < leave.size(); i++) {
            Submission request = leave.get(i);
            rows.add(Router.json("rownum", String.valueOf(i + 1), "task", request.taskId, "no", request.no,
                    "type", request.fields.getOrDefault("LeaveType", ""), "codename", request.flow, "flowname", "Leave",
                    "flowtype", "Leave", "status", request.status, "submitted", request.submitted));
        }
        return Router.json("rows", rows, "next", end + 1 < leave.size());
    }

    /**
     * Field taskid: the stored leave's details as ZalviriaGetFormDetailsResponse reads them (an OT
     * permission request's: OvertimeHandlers.permissionDetails; an overtime claim's:
     * OvertimeHandlers.claimDetails; an expense claim's: ExpenseHandlers.details; trips and time
     * track: TripHandlers.details).
     */
    private Object taskDetails(Call call) {
        Submission leave = state.request(String.valueOf(call.param("taskid")));
        if (leave != null && "permission for ot".equals(leave.flow)) return OvertimeHandlers.permissionDetails(leave);
        if (leave != null && "actual overtime".equals(leave.flow)) return OvertimeHandlers.claimDetails(state, leave);
        if (leave != null && "expense".equals(leave.flow)) return new ExpenseHandlers(state).details(leave);
        if (leave == null || !"leave".equals(leave.flow)) return leave == null ? List.of() : TripHandlers.details(state, leave);
        Map<String, String> fields = leave.fields;
        State.User owner = state.user(leave.account);
        String start = fields.getOrDefault("StartDate", ""), end = fields.getOrDefault("EndDate", "");
        String typeId = fields.getOrDefault("LeaveTypeId", "");
        String miniblock = "";
        for (JsonElement type : state.options("leavetypes")) {
            if (type.getAsJsonObject().get("infocode").getAsString().equals(typeId)) {
                // the details write the half-day unit as 4444444, the leave types as 444444
                miniblock = type.getAsJsonObject().get("miniblock").getAsString().equals("1") ? "1" : "4444444";
            }
        }
        String balance = "";
        for (JsonElement row : balances(leave.account)) {
            if (row.getAsJsonObject().get("leavetypeid").getAsString().equals(typeId)) balance = row.getAsJsonObject().get("leavedaysleft").getAsString();
        }
        return List.of(Router.json("leaveid", leave.id, "leaveno", leave.no, "taskid", leave.taskId, "flowtype", "Leave",
                "status", leave.status, "owner", leave.account, "crtuser", leave.account, "fullname", owner.name,
                "jobtitle", "", "department", owner.department, "leavetype", fields.getOrDefault("LeaveType", ""),
                "leavetypeid", typeId, "miniblock", miniblock, "startdate", start.substring(0, Math.min(10, start.length())),
                "startdate_time", start, "startapm", fields.getOrDefault("StartAPM", ""), "startdatedetail", halfDay(fields.get("StartAPM")),
                "enddate", end.substring(0, Math.min(10, end.length())), "enddate_time", end,
                "endapm", fields.getOrDefault("EndAPM", ""), "enddatedetail", halfDay(fields.get("EndAPM")),
                "totaldays", fields.getOrDefault("TotalDays", ""), "day_num", fields.getOrDefault("day_num", ""),
                "hour_num", fields.getOrDefault("hour_num", ""), "leavenotes", fields.getOrDefault("LeaveNotes", ""),
                "submitdate", leave.submitted, "prcnodename", "Check", "needbalance", "1", "balance", balance));
    }

    /** Field leaveid: the request's audit trail as ZalviriaGetAuditTrailResponse reads it. */
    private Object transactionSummary(Call call) {
        Submission request = state.request(String.valueOf(call.param("leaveid")));
        if (request == null) return Router.json("procs", List.of(), "noteinfo", List.of());
        List<Object> procs = new ArrayList<>(), notes = new ArrayList<>();
        for (Submission.Audit entry : request.audit) {
            String name = state.user(entry.user) != null ? state.user(entry.user).name : entry.user;
            procs.add(Router.json("prc_actionname", entry.action, "prc_procuser", entry.user, "prc_dspname", name,
                    "prc_proctime", entry.time, "procuser_jobtitle", ""));
            if (!entry.note.isEmpty()) notes.add(Router.json("note", entry.note, "crtusername", name, "crtdate", entry.time));
        }
        Submission.Audit last = request.audit.get(request.audit.size() - 1);
        return Router.json("procs", procs, "noteinfo", notes, "processtaskinfo", Router.json("prc_procuser", last.user,
                "processusername", last.user, "task_approvereject", "", "task_finished", "0", "task_status", request.status));
    }

    /** yyyy-MM-dd, or the trip form's "EEE, dd-MM-yyyy" (its weekday in the device's language). */
    private static LocalDate date(String text) {
        return text.contains(",") ? LocalDate.parse(text.substring(text.indexOf(',') + 1).trim(), DateTimeFormatter.ofPattern("dd-MM-yyyy")) : LocalDate.parse(text);
    }

    private static String halfDay(String apm) {
        return "2".equals(apm) || "PM".equalsIgnoreCase(apm) ? "PM" : "AM";
    }

    /** 2.0 as "2", 1.5 as "1.5". */
    static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
