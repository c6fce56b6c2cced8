package com.zalviria.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalviria.networklib.ApiPaths;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Expense claims and batch claims. Option lists, balances, cash advances, trips and
 * taxi receipts come from the seed's top-level "expenses" object. Each expense a form posts
 * (postDailyExpense, postMedicalExpense, ...) is stored as a batch claim item in the draft batch
 * claim of its user and type (a new claim when there is none, its own submitted claim when the
 * form submits directly, or the user's returned claim its expenseid names); a balance is the seed's less the items stored against it. A submitted
 * claim becomes a request of its owner (flow "expense", under the claim's number and id), which the
 * to-do and my requests list (TodoHandlers) and processTask acts on (RequestHandlers); its details
 * (downloadTaskDetails, through LeaveHandlers) are the claim's. The travel expense form's trips are
 * the seed's and the user's approved business trips (RequestHandlers' postTravel). The batch
 * claim list (and its count, the menus' badge) holds the drafts: claims, overtime batches and
 * saved travel plus trips. Batch claims list their items, lose them (deleteExpenseDetails), submit the selected ones (submitExpense:
 * the claim is submitted, the items not selected move to a new draft) and make their PDF report.
 */
public class ExpenseHandlers {

    /**
     * The batch claims and their items, each a row with the keys the app's models read, and the
     * overtime items saved to a batch (OvertimeHandlers), which the claim list shows per batch.
     */
    public static class Store {
        public final List<State.Row> claims = new ArrayList<>(), items = new ArrayList<>();
        /** Overtime claims saved to a batch (OvertimeHandlers), each with its batch id otaid. */
        public final List<Map<String, String>> overtime = new ArrayList<>();
    }

    /** Claim type codes as ZalviriaGetBatchClaimListResponse2.getExpenseType() reads them. */
    private static final List<String> KINDS = Arrays.asList("postTravelExpense", "postDailyExpense", "postTransportExpense",
            "postFlexiExpense", "postMedicalExpense", "postPettyCashExpense", "postFlexiPlusExpense");
    private static final String DRAFT = "0", SUBMITTED = "1";

    private final State state;
    private final JsonObject seed;

    ExpenseHandlers(State state) {
        this.state = state;
        this.seed = state.seed("expenses");
    }

    void register(Router router) {
        router.on(ApiPaths.DOWNLOAD_EXPENSE_TYPES, call -> list("types_" + call.param("expensetype")));
        router.on(ApiPaths.DOWNLOAD_FLEXI_EXPENSE_TYPES, call -> list("flexiplustypes"));
        router.on(ApiPaths.DOWNLOAD_CURRENCY_TYPES, call -> list("currencies"));
        router.on(ApiPaths.GET_EXPENSE_BALANCE, call -> balance(orCaller(call, "userid"), call.param("expensetype")));
        router.on(ApiPaths.GET_EXPENSE_BALANCE_PLUS, call -> balance(orCaller(call, "initiator"), call.param("typeguid")));
        router.on(ApiPaths.DOWNLOAD_BUSINESS_TRIP, call -> trips(call.account()));
        router.on(ApiPaths.GET_TRAVEL_EXPENSE_PROJECT_BY_BUSINESS_TRIP, this::tripProject);
        router.on(ApiPaths.GET_TAXI_RECEIPT, this::taxiReceipt);
        router.on(ApiPaths.GET_UNUSED_CASH_ADVANCE_LIST, call -> ofAccount("cashadvances", call.account()));
        router.on(ApiPaths.DOWNLOAD_EXPENSE_DETAIL_FORM_DATA, this::detail);
        router.on(ApiPaths.DOWNLOAD_EXPENSE_ITEMS, call -> itemsOf(call.param("id")));
        router.on(ApiPaths.DOWNLOAD_BATCH_CLAIM_LIST2, call -> claims(call.account()));
        // the menus show it on the batch claims button
        router.on(ApiPaths.DRAFT_COUNT, call -> Router.json("count", claims(call.account()).size()));
        for (String kind : KINDS) {
            router.on(ApiPaths.APP + kind, call -> postExpense(call, kind));
        }
        router.on(ApiPaths.APP + "deleteExpenseDetails", this::deleteItems);
        router.on(ApiPaths.APP + "submitExpense", this::submitClaim);
        router.on(ApiPaths.APP + "GetExpensePdf", call -> pdf(call.query("expenseid")));
    }

    /** The account named by the field, else the caller's. */
    private static String orCaller(Call call, String field) {
        String account = call.param(field);
        return account == null || account.isEmpty() ? call.account() : account;
    }

    private JsonArray list(String name) {
        JsonArray list = seed.getAsJsonArray(name);
        return list == null ? new JsonArray() : list;
    }

    /** The rows of a seed list whose "account" is the caller's. */
    private JsonArray ofAccount(String name, String account) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : list(name)) {
            if (row.getAsJsonObject().get("account").getAsString().equalsIgnoreCase(account)) rows.add(row);
        }
        return rows;
    }

    /**
     * The seed's balance of the user for the type (an expense type name such as WWWExpenseFlexi,
     * or a flexi plus type guid), less what the user's items of that type claim (Expensed).
     */
    private Object balance(String account, String type) {
        for (JsonElement element : list("balances")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("account").getAsString().equalsIgnoreCase(account) && row.get("type").getAsString().equals(type)) {
                BigDecimal left = new BigDecimal(row.get("balance").getAsString());
                for (State.Row item : state.expenses.items) {
                    if (item.get("account").equalsIgnoreCase(account) && type.equals(item.get("balancetype"))) {
                        left = left.subtract(amount(item.get("expensed")));
                    }
                }
                return Router.json("balance", left.setScale(2).toPlainString(), "islimit", row.get("islimit").getAsString(),
                        "istimes", row.get("istimes").getAsString(), "isshowbalance", row.get("isshowbalance").getAsString());
            }
        }
        return Router.json("balance", "0.00", "islimit", "0", "istimes", "0", "isshowbalance", "0");
    }

    /** The seed's trips of the user, then the user's business trips that have been approved. */
    private JsonArray trips(String account) {
        JsonArray rows = ofAccount("trips", account);
        for (Submission trip : state.requests(account)) {
            if ("travel".equals(trip.flow) && TodoHandlers.approved(trip.flow).equals(trip.status)) {
                rows.add(Router.GSON.toJsonTree(Router.json("travelid", trip.id, "travelno", trip.no,
                        "destination", trip.fields.getOrDefault("destination", ""), "cashadvance", trip.fields.getOrDefault("CashAdvance", ""),
                        "currency", state.user(account).currency)));
            }
        }
        return rows;
    }

    private Object tripProject(Call call) {
        for (JsonElement trip : list("trips")) {
            JsonObject row = trip.getAsJsonObject();
            if (row.get("travelno").getAsString().equals(call.param("travelno"))) {
                return Router.json("projectid", row.get("projectid").getAsString(), "projectname", row.get("projectname").getAsString());
            }
        }
        Submission trip = state.request(String.valueOf(call.param("travelno")));
        String project = trip != null && "travel".equals(trip.flow) ? trip.fields.getOrDefault("projectid", "") : "";
        return Router.json("projectid", project, "projectname", TripHandlers.name(state, "projects", project));
    }

    /** The receipt's data as a JSON string (the app parses it into WWWTaxiReceipt). */
    private Object taxiReceipt(Call call) {
        for (JsonElement receipt : list("taxireceipts")) {
            JsonObject row = receipt.getAsJsonObject();
            if (row.get("receiptid").getAsString().equals(call.param("receiptid"))) {
                return Router.json("data", Router.GSON.toJson(row.get("data")));
            }
        }
        return Router.json("data", "");
    }

    /**
     * A posted expense: a new item in the draft claim of the user and type (Status=0 and no
     * submit), or in a new claim submitted at once (submit=1); an item posted again with its
     * expensedetailid is updated in place. Replies with the keys of both ZalviriaProcessTaskResponse
     * (save) and ZalviriaSubmitTimeTrackResponse (new form).
     */
    private Object postExpense(Call call, String kind) {
        Map<String, String> fields = call.formdata();
        String type = String.valueOf(KINDS.indexOf(kind));
        State.Row item = find(state.expenses.items, "expensedetailid", fields.get("expensedetailid"));
        if (item == null) {
            State.Row claim = "1".equals(call.field("submit")) ? null : draft(call.account(), type, fields.get("expenseid"));
            if (claim == null) claim = newClaim(call.account(), type);
            if ("1".equals(call.field("submit"))) submit(claim);
            item = new State.Row();
            item.put("expensedetailid", state.nextId("ED"));
            item.put("expenseid", claim.get("id"));
            item.put("account", call.account());
            item.put("expensetype", type);
            state.expenses.items.add(item);
        }
        for (Map.Entry<String, String> field : fields.entrySet()) {
            item.put(field.getKey().toLowerCase(Locale.ROOT), field.getValue());
        }
        item.put("detaildate", fields.getOrDefault("Date", ""));
        item.put("detailtypename", fields.getOrDefault("DetailTypeName", ""));
        item.put("detailtype", fields.getOrDefault("DetailType", ""));
        // the balance it draws on: the flexi plus type, else the module
        item.put("balancetype", "6".equals(type) ? fields.getOrDefault("DetailType", "") : "3".equals(type) ? "WWWExpenseFlexi" : "");
        State.Row claim = find(state.expenses.claims, "id", item.get("expenseid"));
        String message = claim.get("no") + " has been " + (SUBMITTED.equals(claim.get("status")) ? "submitted." : "saved.");
        return Router.json("procresult", "true", "procinfo", message, "tranid", claim.get("no"), "transid", claim.get("no"),
                "taskid", claim.get("taskid"), "reqno", claim.get("no"), "status", claim.get("status"), "procmsg", "",
                "msgid", "", "msg", "", "receivetime", state.now(), "procname", kind, "procuser", call.account(),
                "keys", List.of(item.get("expensedetailid")));
    }

    /** The user's draft claim of the type (the one named when given, which may be the user's returned claim), or null. */
    private State.Row draft(String account, String type, String id) {
        Submission returned = id == null || id.isEmpty() ? null : state.request(id);
        for (State.Row claim : state.expenses.claims) {
            boolean open = DRAFT.equals(claim.get("status"))
                    || returned != null && returned.id.equals(claim.get("id")) && TodoHandlers.returned(returned);
            if (claim.get("account").equalsIgnoreCase(account) && claim.get("type").equals(type) && open
                    && (id == null || id.isEmpty() || id.equals(claim.get("id")))) {
                return claim;
            }
        }
        return null;
    }

    /** The claim is submitted: a request of its owner, pending with the owner's manager. */
    private void submit(State.Row claim) {
        claim.put("status", SUBMITTED);
        state.addNumbered("submitExpense", "expense", claim.get("no"), claim.get("id"), claim.get("account"), Map.of());
    }

    /**
     * A submitted claim's details as ZalviriaGetFormDetailsResponse reads them (LeaveHandlers'
     * downloadTaskDetails): the request's task and status, the claim's number, type, date and cash
     * advance, its owner and its total (Expensed of its items).
     */
    List<Object> details(Submission request) {
        State.Row claim = find(state.expenses.claims, "id", request.id);
        State.User owner = state.user(request.account);
        return List.of(Router.json("taskid", request.taskId, "status", request.status, "owner", request.account,
                "crtuser", request.account, "fullname", owner.name, "jobtitle", "", "department", owner.department,
                "expenseid", claim.get("id"), "expenseno", claim.get("no"), "expensetype", claim.get("type"),
                "crtdate", claim.get("crtdate"), "currency", claim.get("localcurrency"), "localcurrency", claim.get("localcurrency"),
                "totalexpense", total(itemsOf(request.id)).toPlainString(), "refno", claim.get((Object) "refno"),
                "cashadvance", claim.get((Object) "cashadvance"), "submitdate", request.submitted));
    }

    private State.Row newClaim(String account, String type) {
        State.Row claim = new State.Row();
        claim.put("id", state.nextId("EXP"));
        claim.put("no", state.nextId("4".equals(type) ? "MX" : "EX"));
        claim.put("taskid", claim.get("id"));
        claim.put("type", type);
        claim.put("status", DRAFT);
        claim.put("flowtype", "4".equals(type) ? "medical" : "expense");
        claim.put("account", account);
        claim.put("crtdate", state.now().substring(0, 10));
        claim.put("localcurrency", state.user(account).currency);
        claim.put("prc_id", "");
        state.expenses.claims.add(claim);
        return claim;
    }

    /** Field detailid: the item as its form reads it, with its claim's number (expenseno). */
    private Object detail(Call call) {
        State.Row item = find(state.expenses.items, "expensedetailid", call.param("detailid"));
        if (item == null) return List.of();
        State.Row detail = new State.Row();
        detail.putAll(item);
        State.Row claim = find(state.expenses.claims, "id", item.get("expenseid"));
        detail.put("expenseno", claim == null ? "" : claim.get("no"));
        return List.of(detail);
    }

    private List<State.Row> itemsOf(String claimId) {
        List<State.Row> rows = new ArrayList<>();
        for (State.Row item : state.expenses.items) {
            if (item.get("expenseid").equals(claimId)) rows.add(item);
        }
        return rows;
    }

    /**
     * The user's draft claims that hold items, newest first, with their item count and total
     * (Expensed); the overtime batches; the saved travel plus trips (type -1, flowtype travel: a
     * multi-city trip, with its sectors and estimated cost).
     */
    List<State.Row> claims(String account) {
        List<State.Row> rows = new ArrayList<>();
        for (State.Row claim : state.expenses.claims) {
            List<State.Row> items = itemsOf(claim.get("id"));
            if (!claim.get("account").equalsIgnoreCase(account) || items.isEmpty() || !DRAFT.equals(claim.get("status"))) continue;
            State.Row row = new State.Row();
            row.putAll(claim);
            row.put("detailcounts", String.valueOf(items.size()));
            row.put("total", total(items).toPlainString());
            rows.add(0, row);
        }
        Map<String, List<Map<String, String>>> batches = new LinkedHashMap<>();
        for (Map<String, String> item : state.expenses.overtime) {
            if (item.get("account").equalsIgnoreCase(account)) batches.computeIfAbsent(item.get("otaid"), id -> new ArrayList<>()).add(item);
        }
        for (List<Map<String, String>> items : batches.values()) {
            BigDecimal hours = BigDecimal.ZERO;
            for (Map<String, String> item : items) hours = hours.add(amount(item.getOrDefault("othrs", "0")));
            String id = items.get(0).get("otaid");
            rows.add(0, draftRow(account, id, id, id, items.get(0).get("ottype"), "Overtime", state.now(), items.size(), hours.toPlainString()));
        }
        for (Submission trip : state.requests(account)) {
            if ("submitTravelPlus".equals(trip.kind) && state.travel.drafts.contains(trip.id)) {
                rows.add(0, draftRow(account, trip.id, trip.no, trip.taskId, "-1", "travel", trip.submitted,
                        state.travel.sectors.getOrDefault(trip.id, List.of()).size(), trip.fields.getOrDefault("estcost", "")));
            }
        }
        return rows;
    }

    /** A draft row of the batch claim list as ZalviriaGetBatchClaimListResponse2 reads it. */
    private State.Row draftRow(String account, String id, String no, String taskId, String type, String flowType, String created,
            int count, String total) {
        State.Row row = new State.Row();
        String[] pairs = {"id", id, "no", no, "taskid", taskId, "type", type, "status", DRAFT, "flowtype", flowType,
            "crtdate", created.substring(0, 10), "localcurrency", state.user(account).currency, "prc_id", "",
            "detailcounts", String.valueOf(count), "total", total};
        for (int i = 0; i < pairs.length; i += 2) row.put(pairs[i], pairs[i + 1]);
        return row;
    }

    private static BigDecimal total(List<State.Row> items) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (State.Row item : items) {
            total = total.add(amount(item.get("expensed")));
        }
        return total;
    }

    static BigDecimal amount(String value) {
        try {
            return new BigDecimal(value.replace(",", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Field ids: the expensedetailids to delete, '|' or ',' separated. */
    private Object deleteItems(Call call) {
        String ids = call.param("ids");
        if (ids == null || ids.isEmpty()) return result("false", "", "No item was given.");
        List<String> gone = Arrays.asList(ids.split("[|,]"));
        state.expenses.items.removeIf(item -> gone.contains(item.get("expensedetailid")));
        return result("true", "", gone.size() + " item(s) deleted.");
    }

    /**
     * Fields expenseid, expensetype, refno, cashadvance, ids (a|b|c): the claim is submitted with
     * the items named; the others move to a new draft claim of the same user and type.
     */
    private Object submitClaim(Call call) {
        State.Row claim = find(state.expenses.claims, "id", call.param("expenseid"));
        String ids = call.param("ids");
        if (claim == null) return result("false", "", "Claim " + call.param("expenseid") + " was not found.");
        if (ids == null || ids.isEmpty()) return result("false", claim.get("no"), "No item was selected.");
        List<String> selected = Arrays.asList(ids.split("\\|"));
        State.Row rest = null;
        for (State.Row item : itemsOf(claim.get("id"))) {
            if (!selected.contains(item.get("expensedetailid"))) {
                if (rest == null) rest = newClaim(claim.get("account"), claim.get("type"));
                item.put("expenseid", rest.get("id"));
            }
        }
        submit(claim);
        claim.put("refno", call.param("refno") == null ? "" : call.param("refno"));
        claim.put("cashadvance", call.param("cashadvance") == null ? "" : call.param("cashadvance"));
        return result("true", claim.get("no"), claim.get("no") + " has been submitted.");
    }

    private static Object result(String ok, String no, String message) {
        return Router.json("procinfo", message, "tranid", no, "procmsg", message, "procresult", ok, "taskid", "",
                "reqno", no, "status", "", "msgid", "", "msg", "");
    }

    /** The claim's report: a one-page PDF listing its items and their total. */
    private Object pdf(String claimId) {
        State.Row claim = find(state.expenses.claims, "id", claimId);
        if (claim == null) return "No such claim: " + claimId;
        List<String> lines = new ArrayList<>();
        lines.add("Expense claim " + claim.get("no") + " (" + claim.get("account") + ")");
        List<State.Row> items = itemsOf(claimId);
        for (State.Row item : items) {
            lines.add(item.get("detaildate") + "  " + item.get("detailtypename") + "  " + item.get("deftcurrency") + " " + item.get("expensed"));
        }
        lines.add("Total " + claim.get("localcurrency") + " " + total(items).toPlainString());
        return pdf(lines);
    }

    /** A PDF 1.4 file of one A4 page with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    private static State.Row find(List<State.Row> rows, String key, String value) {
        if (value == null) return null;
        for (State.Row row : rows) {
            if (value.equals(row.get(key))) return row;
        }
        return null;
    }
}
