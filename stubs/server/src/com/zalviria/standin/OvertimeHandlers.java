package com.zalviria.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalviria.networklib.ApiPaths;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Overtime, group overtime and OT permission: the OT types and rates of the seed (its
 * top-level key "overtime": ottypes with ottype 1 single / 2 group, otrates, otusers), the hours
 * between two dates and times, the staff a group claim can be made for, the claims (postOvertime)
 * and permission requests (submitOTPermission) posted, and a stored claim's form (getOTDataDetail).
 * A claim submitted directly (submit 1) and a permission request go to State's request store; a
 * claim saved (submit 0, also the "add to batch claim" of the batch detail) is kept in batchItems
 * (State's expense store, whose batch claim list shows each user's overtime batch): getOTDetail
 * lists a batch's items, deleteOvertimeDetail deletes one, and submitOvertimeWithOvertimeType
 * submits the items named as one overtime claim with their totals. A stored claim's and permission
 * request's details (downloadTaskDetails) are answered through LeaveHandlers.
 */
class OvertimeHandlers {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("EEE, dd-MM-yyyy", Locale.ENGLISH);

    private final State state;
    private final JsonObject seed;
    /**
     * OT batch claim items: the claims saved, not yet submitted (keys otadid, otaid, account,
     * ottype, otcid, users, and the form's fields), kept in State's expense store, whose batch claim
     * list shows them per batch.
     */
    final List<Map<String, String>> batchItems;

    OvertimeHandlers(State state) {
        this.state = state;
        this.seed = state.seed("overtime");
        this.batchItems = state.expenses.overtime;
    }

    void register(Router router) {
        router.on(ApiPaths.OTC_NO, call -> types(call.param("ottype")));
        router.on(ApiPaths.OVERTIME_RATE, call -> Router.json("rate", seed.getAsJsonArray("otrates")));
        router.on(ApiPaths.GET_TIME_DIFF, this::timeDiff);
        router.on(ApiPaths.GET_OT_USERS, call -> seed.getAsJsonArray("otusers"));
        router.on(ApiPaths.POST_OVERTIME, this::postOvertime);
        router.on(ApiPaths.SUBMIT_OT_PERMISSION, this::submitPermission);
        router.on(ApiPaths.GET_OT_DATA_DETAIL, this::dataDetail);
        router.on(ApiPaths.GET_OT_DETAIL, this::batchDetail);
        router.on(ApiPaths.DELETE_OVERTIME_DETAIL, call -> Router.json("procresult",
                String.valueOf(batchItems.removeIf(item -> item.get("otadid").equals(call.param("otadid")))), "procmsg", ""));
        router.on(ApiPaths.SUBMIT_OVERTIME_WITH_OVERTIME_TYPE, this::submitBatch);
    }

    /** The seeded OT types of this kind (1 single, 2 group). */
    private JsonArray types(String otType) {
        JsonArray rows = new JsonArray();
        for (JsonElement type : seed.getAsJsonArray("ottypes")) {
            if (type.getAsJsonObject().get("ottype").getAsString().equals(otType)) rows.add(type);
        }
        return rows;
    }

    /** Fields startdate, enddate (as the form shows them, or yyyy-MM-dd), starttime, endtime (HH:mm:ss): the hours between, negative when the end is first. */
    private Object timeDiff(Call call) {
        LocalDateTime start = LocalDateTime.of(date(call.param("startdate")), LocalTime.parse(call.param("starttime")));
        LocalDateTime end = LocalDateTime.of(date(call.param("enddate")), LocalTime.parse(call.param("endtime")));
        return Router.json("hours", LeaveHandlers.number(Duration.between(start, end).toMinutes() / 60.0));
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text, SHOWN);
        } catch (DateTimeParseException e) {
            return LocalDate.parse(text);
        }
    }

    /**
     * Fields form (Key=value;), submit (0 save, 1 submit), ottype (1 single, 2 group), otcid, users
     * (JSON of the picked staff, group only), taskid. The users are stored as their recids.
     */
    private Object postOvertime(Call call) {
        Map<String, String> fields = new LinkedHashMap<>(Call.pairs(call.param("form")));
        fields.put("ottype", call.param("ottype"));
        fields.put("users", staff(call.param("users")));
        if ("1".equals(call.param("submit"))) {
            Submission claim = state.addRequest("postOvertime", "actual overtime", "OT", null, call.account(), fields);
            return reply(claim.taskId, claim.no, claim.no + " has been submitted.", claim.id);
        }
        Map<String, String> item = new LinkedHashMap<>(fields);
        item.put("otadid", state.nextId("OTD"));
        item.put("otaid", batchId(call.account(), fields.get("ottype")));
        item.put("account", call.account());
        batchItems.add(item);
        return reply("", item.get("otaid"), item.get("otadid") + " has been saved.", item.get("otadid"));
    }

    /** The account's open OT batch of this type, or a new one. */
    private String batchId(String account, String otType) {
        for (Map<String, String> item : batchItems) {
            if (item.get("account").equalsIgnoreCase(account) && item.get("ottype").equals(otType)) return item.get("otaid");
        }
        return state.nextId("OTB");
    }

    private static String staff(String usersJson) {
        if (usersJson == null || usersJson.isEmpty()) return "";
        List<String> ids = new ArrayList<>();
        for (JsonElement user : JsonParser.parseString(usersJson).getAsJsonArray()) {
            ids.add(user.getAsJsonObject().get("recid").getAsString());
        }
        return String.join(",", ids);
    }

    /** Fields ottype (1 single, 2 group), form (Key=value;). */
    private Object submitPermission(Call call) {
        Map<String, String> fields = new LinkedHashMap<>(Call.pairs(call.param("form")));
        fields.put("requesttype", call.param("ottype"));
        Submission request = state.addRequest("submitOTPermission", "permission for ot", "OTA", null, call.account(), fields);
        return reply(request.taskId, request.no, request.no + " has been submitted.", request.id);
    }

    /** Reply as ZalviriaSubmitTimeTrackResponse reads it; the app shows transid and procinfo. */
    private Object reply(String taskId, String transId, String info, String key) {
        return Router.json("procresult", "true", "taskid", taskId, "procinfo", info, "receivetime", state.now(),
                "procname", "overtime", "procuser", "", "transid", transId, "keys", List.of(key));
    }

    /** Field batchid: the batch's items as ZalviriaGetOTDetailListResponse reads them. */
    private Object batchDetail(Call call) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> item : batchItems) {
            if (!item.get("otaid").equals(call.param("batchid"))) continue;
            Map<String, Object> row = new LinkedHashMap<>(item);
            row.put("gridorder", String.valueOf(rows.size() + 1));
            row.put("userid", item.get("account"));
            row.put("fullname", state.user(item.get("account")).name);
            row.put("currency", state.user(item.get("account")).currency);
            row.put("attach", "0");
            rows.add(row);
        }
        return rows;
    }

    /** Fields ottype, batchid, ids ("a','b"): the items named become one submitted overtime claim; the others stay. */
    private Object submitBatch(Call call) {
        List<String> ids = List.of(String.valueOf(call.param("ids")).split("','"));
        List<Map<String, String>> chosen = new ArrayList<>();
        for (Map<String, String> item : batchItems) {
            if (item.get("otaid").equals(call.param("batchid")) && ids.contains(item.get("otadid"))) chosen.add(item);
        }
        if (chosen.isEmpty()) return Router.json("procresult", "false", "procmsg", "No item selected.");
        batchItems.removeAll(chosen);
        Map<String, String> fields = new LinkedHashMap<>(chosen.get(0));
        fields.put("items", String.join(",", ids));
        for (String key : List.of("othrs", "otmeal", "ottransport")) { // the claim's totals
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, String> item : chosen) total = total.add(ExpenseHandlers.amount(item.getOrDefault(key, "0")));
            fields.put(key, total.toPlainString());
        }
        Submission claim = state.addRequest("postOvertime", "actual overtime", "OT", null, call.account(), fields);
        return Router.json("procresult", "true", "taskid", claim.taskId, "procmsg", "", "procinfo", claim.no + " has been submitted.",
                "reqno", claim.no, "status", claim.status);
    }

    /**
     * Field otaid (a saved item's otadid, or a claim's id or number): its form as
     * ZalviriaGetFormDetailsResponse reads it, the dates as the server writes them (TripHandlers.serverDate).
     */
    private Object dataDetail(Call call) {
        String id = call.param("otaid");
        Map<String, String> fields = null;
        for (Map<String, String> item : batchItems) {
            if (item.get("otadid").equals(id)) fields = item;
        }
        Submission claim = fields == null ? state.request(id) : null;
        if (claim != null) fields = claim.fields;
        if (fields == null) return Router.json("formdata", List.of());
        return Router.json("formdata", List.of(Router.json("otcid", fields.getOrDefault("otcid", ""), "otcno", otcno(state, fields.get("otcid")),
                "otrate", fields.getOrDefault("otrate", ""), "startdate", TripHandlers.serverDate(fields.get("startdate")),
                "enddate", TripHandlers.serverDate(fields.get("enddate")), "starttime", hhmm(fields.get("starttime")),
                "endtime", hhmm(fields.get("endtime")), "ottransport", fields.getOrDefault("ottransport", ""),
                "otmeal", fields.getOrDefault("otmeal", ""), "reason", fields.getOrDefault("reason", ""),
                "othrs", fields.getOrDefault("othrs", ""), "ottype", fields.getOrDefault("ottype", ""))));
    }

    /** The number (otcno) of a seeded OT type, or "". */
    private static String otcno(State state, String otcid) {
        for (JsonElement type : state.seed("overtime").getAsJsonArray("ottypes")) {
            if (type.getAsJsonObject().get("otcid").getAsString().equals(otcid)) return type.getAsJsonObject().get("otcno").getAsString();
        }
        return "";
    }

    /**
     * A stored overtime claim as downloadTaskDetails (LeaveHandlers) answers it for the to-do and
     * my-request lists, under the names OvertimeFragment.applyOTTask reads: its totals, owner and date.
     */
    static List<Object> claimDetails(State state, Submission claim) {
        Map<String, String> fields = claim.fields;
        State.User owner = state.user(claim.account);
        return List.of(Router.json("otano", claim.no, "otaid", fields.getOrDefault("otaid", claim.id), "taskid", claim.taskId,
                "status", claim.status, "owner", claim.account, "crtuser", claim.account, "flowtype", claim.flow,
                "ottype", fields.getOrDefault("ottype", "1"), "otcid", fields.getOrDefault("otcid", ""),
                "otcno", otcno(state, fields.get("otcid")), "reason", fields.getOrDefault("reason", ""),
                "fullname1", owner == null ? claim.account : owner.name, "department1", owner == null ? "" : owner.department,
                "totalhrs", fields.getOrDefault("othrs", ""), "totalmeal", fields.getOrDefault("otmeal", ""),
                "totaltransport", fields.getOrDefault("ottransport", ""), "createdt", claim.submitted));
    }

    /**
     * A stored OT permission request as downloadTaskDetails (LeaveHandlers) answers it for the
     * to-do and my-request lists: starttime/endtime posted as "<date>T<HH:mm:ss>" go back split,
     * the form's date as the server writes it (TripHandlers.serverDate), which the form parses.
     */
    static List<Object> permissionDetails(Submission request) {
        Map<String, String> fields = request.fields;
        String start = fields.getOrDefault("starttime", "T"), end = fields.getOrDefault("endtime", "T");
        return List.of(Router.json("otcno", request.no, "taskid", request.taskId, "status", request.status,
                "owner", request.account, "crtuser", request.account, "flowtype", request.flow,
                "plancost", fields.getOrDefault("PlanCost", ""), "planhours", fields.getOrDefault("PlanHours", ""),
                "currency", fields.getOrDefault("Currency", ""), "reason", fields.getOrDefault("reason", ""),
                "startdate", TripHandlers.serverDate(start.substring(0, start.lastIndexOf('T'))), "starttime", start.substring(start.lastIndexOf('T') + 1),
                "enddate", TripHandlers.serverDate(end.substring(0, end.lastIndexOf('T'))), "endtime", end.substring(end.lastIndexOf('T') + 1)));
    }

    /** The form's time field shows HH:mm. */
    private static String hhmm(String time) {
        return time == null ? "" : time.substring(0, Math.min(5, time.length()));
    }
}
