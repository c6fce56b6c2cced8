package com.zalviria.standin;

import com.google.gson.JsonElement;
import com.zalviria.networklib.ApiPaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * To-do, my requests, notes, built from the requests stored by RequestHandlers. A user's
 * to-do holds the pending requests of the users whose manager (seed) the user is (a travel plus trip
 * saved as a draft is not yet theirs), and the user's own requests returned to them; my requests
 * are the user's own requests less those drafts. Both are paged by start and end (0-based rows,
 * inclusive), newest first. The audit log is a request's trail and notes.
 * RequestHandlers.processTask applies the actions (agree, reject, moreinfo and cancel set the flow's
 * approved, rejected, returned and cancelled status; an agree by a returned request's owner makes
 * it pending again). The batch claims' draft count is ExpenseHandlers'.
 * getHome gathers a user's counts, leave left and profile for the Shangrila menu. A row of a flow the
 * app has no screen for (taxipay) has apptype "1": the lists open it as the page OPEN_DETAIL.
 */
class TodoHandlers {

    /** The page the lists open in WebViewActivity for a row of apptype "1" (query task). */
    static final String OPEN_DETAIL = ApiPaths.APP_HELPER + "openDetail";

    private final State state;

    TodoHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.DOWNLOAD_TO_DO_LIST, call -> page(call, todo(call.account())));
        router.on(ApiPaths.DOWNLOAD_SUMMARY_DATA, call -> page(call, mine(call.account())));
        router.on(ApiPaths.DOWNLOAD_AUDIT_LOG, this::auditLog);
        router.on(ApiPaths.TODO_TASK_COUNT, call -> Router.json("count", todo(call.account()).size()));
        router.on(ApiPaths.GET_HOME, this::home);
        router.on(OPEN_DETAIL, this::detailPage);
    }

    /**
     * Reply as ZalviriaGetHomeResponse (the Shangrila menu's first page): the to-do, my-request and
     * draft counts, the annual (AL) and sick (SL) leave left, and the profile rows with the photo.
     */
    private Object home(Call call) {
        Map<String, Object> home = new ProfileHandlers(state).profile(call);
        home.put("count_todo", String.valueOf(todo(call.account()).size()));
        home.put("count_my_submitted", String.valueOf(mine(call.account()).size()));
        home.put("count_draft", String.valueOf(new ExpenseHandlers(state).claims(call.account()).size()));
        for (JsonElement row : new LeaveHandlers(state).balances(call.account())) {
            String type = row.getAsJsonObject().get("leavetypeid").getAsString();
            if (type.equals("AL") || type.equals("SL")) {
                home.put(type.equals("AL") ? "count_annual_leave_left" : "count_medical_leave_left",
                        row.getAsJsonObject().get("leavedaysleft").getAsString());
            }
        }
        return home;
    }

    /** The status the app gives an approved request of this flow (ZalviriaUtil.actionFromStatus). */
    static String approved(String flow) {
        return "timetrack".equals(flow) ? "2" : "expense".equals(flow) ? "3" : "4";
    }

    /** The status the app shows as cancelled for this flow (ZalviriaUtil.statusCodeToString). */
    static String cancelled(String flow) {
        return "timetrack".equals(flow) || "expense".equals(flow) ? "4" : "3";
    }

    /** The status of a rejected request of this flow: 5 as the app posts it for expense and time track, else 2. */
    static String rejected(String flow) {
        return "timetrack".equals(flow) || "expense".equals(flow) ? "5" : "2";
    }

    /** Returned for more information: status 1, for time track 3 (ToDoFragment's return mode). */
    static String moreInfo(String flow) {
        return "timetrack".equals(flow) ? "3" : "1";
    }

    private static boolean pending(Submission request) {
        return "0".equals(request.status); // a cancel sets the flow's cancelled status
    }

    /** Whether the request waits with its owner, returned for more information. */
    static boolean returned(Submission request) {
        return moreInfo(request.flow).equals(request.status);
    }

    private List<Submission> todo(String account) {
        List<Submission> list = new ArrayList<>();
        for (Submission request : state.requests()) {
            State.User owner = state.user(request.account);
            boolean approver = owner != null && owner.manager != null && owner.manager.equalsIgnoreCase(account);
            boolean draft = state.travel.drafts.contains(request.id);
            if (approver && pending(request) && !draft || request.account.equalsIgnoreCase(account) && returned(request)) list.add(request);
        }
        Collections.reverse(list);
        return list;
    }

    /** The user's requests less the travel plus trips saved as drafts (the batch claim list holds them). */
    private List<Submission> mine(String account) {
        List<Submission> list = state.requests(account);
        list.removeIf(request -> state.travel.drafts.contains(request.id));
        Collections.reverse(list);
        return list;
    }

    /** Rows as ZalviriaGetTodoItemResponse reads them, and whether more follow. */
    private Object page(Call call, List<Submission> requests) {
        int start = Integer.parseInt(call.param("start")), end = Integer.parseInt(call.param("end"));
        List<Object> rows = new ArrayList<>();
        for (int i = start; i <= end && i < requests.size(); i++) {
            Submission request = requests.get(i);
            State.User owner = state.user(request.account);
            String flowName = flowName(request.flow);
            rows.add(Router.json("rownum", String.valueOf(i + 1), "task", request.taskId, "apptype", "taxipay".equals(request.flow) ? "1" : "0",
                    "submitted", request.submitted, "flowname", flowName, "type", request.fields.getOrDefault("LeaveType", flowName),
                    "no", request.no, "status", request.status, "task_initiator", request.account, "codename", request.flow,
                    "userid", request.account, "fullname", owner != null ? owner.name : request.account,
                    "department", owner != null ? owner.department : ""));
        }
        return Router.json("rows", rows, "next", end + 1 < requests.size());
    }

    private static String flowName(String flow) {
        switch (flow) {
            case "leave": return "Leave";
            case "travel": return "Business Trip";
            case "timetrack": return "Time Track";
            case "actual overtime": return "Overtime";
            case "permission for ot": return "OT Permission";
            case "travel plus": return "Travel Plus";
            case "expense": return "Expense Claim";
            case "requisition": return "Requisition";
            case "taxipay": return "Taxi Pay";
            default: return flow;
        }
    }

    /** Field taskid: the trail (procs), the notes (noteinfo) and who has the task now (processtaskinfo). */
    private Object auditLog(Call call) {
        Submission request = state.request(String.valueOf(call.param("taskid")));
        if (request == null) return Router.json("procs", List.of(), "noteinfo", List.of());
        List<Object> procs = new ArrayList<>(), notes = new ArrayList<>();
        for (Submission.Audit entry : request.audit) {
            procs.add(Router.json("prc_actionname", entry.action, "prc_procuser", entry.user, "prc_dspname", name(entry.user),
                    "prc_proctime", entry.time, "procuser_jobtitle", ""));
            if (!entry.note.isEmpty()) notes.add(Router.json("note", entry.note, "crtusername", name(entry.user), "crtdate", entry.time));
        }
        // a pending request is with the owner's manager, a returned one with its owner; else with who acted last
        State.User owner = state.user(request.account);
        String handler = pending(request) && owner != null && owner.manager != null ? owner.manager
                : returned(request) ? request.account : request.audit.get(request.audit.size() - 1).user;
        boolean finished = !pending(request) && !returned(request);
        return Router.json("procs", procs, "noteinfo", notes, "processtaskinfo", Router.json("prc_procuser", handler,
                "processusername", name(handler), "task_approvereject", "", "task_finished", finished ? "1" : "0",
                "task_status", request.status));
    }

    /** The request of the query's task as a plain page: its number, owner and fields. */
    private String detailPage(Call call) {
        Submission request = state.request(String.valueOf(call.query("task")));
        if (request == null) throw new IllegalArgumentException("No such task: " + call.query("task"));
        StringBuilder fields = new StringBuilder();
        for (Map.Entry<String, String> field : request.fields.entrySet()) {
            fields.append("<tr><td>").append(field.getKey()).append("</td><td>").append(field.getValue()).append("</td></tr>");
        }
        return "<html><head><title>" + request.no + "</title></head><body><h1>" + request.no + "</h1><p>" + name(request.account)
                + "</p><table>" + fields + "</table></body></html>";
    }

    private String name(String account) {
        State.User user = state.user(account);
        return user != null ? user.name : account;
    }
}
