package com.zalviria.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalviria.networklib.ApiPaths;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Requests and their workflow (legacy zalviria.ashx calls): postLeave, postTimeTrack and
 * postTravel store the decoded formdata as a new request; processTask applies an action to stored
 * requests and writes the audit trail.
 */
class RequestHandlers {

    private static final Set<String> ACTIONS = Set.of("agree", "reject", "moreinfo", "submit", "cancel");

    private final State state;

    RequestHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.APP + "postLeave", call -> submit(call, "postLeave", "leave", "LE", call.query("guid")));
        router.on(ApiPaths.APP + "postTimeTrack", call -> submit(call, "postTimeTrack", "timetrack", "TT", null));
        router.on(ApiPaths.APP + "postTravel", call -> submit(call, "postTravel", "travel", "BT", null));
        router.on(ApiPaths.APP + "processTask", this::processTask);
    }

    /** Reply as ZalviriaSubmitTimeTrackResponse reads it; the app shows transid and procinfo. */
    private Object submit(Call call, String kind, String flow, String prefix, String id) {
        Submission request = state.addRequest(kind, flow, prefix, id, call.account(), call.formdata());
        return Router.json("procresult", "true", "taskid", request.taskId,
                "procinfo", request.no + " has been submitted.", "receivetime", request.submitted,
                "procname", kind, "procuser", call.account(), "transid", request.no, "keys", List.of(request.id));
    }

    /**
     * Query tasks (task ids, request ids or numbers, comma-separated), actionname and note; body
     * formData (its keys are merged in; its Status= becomes the new status of a submit; a travel
     * plus trip's payload before them updates the trip) and note.
     * Reply as ZalviriaProcessTaskResponse reads it.
     */
    private Object processTask(Call call) {
        String tasks = call.query("tasks"), action = call.query("actionname");
        String note = call.field("note") != null ? call.field("note") : call.query("note");
        if (tasks == null || tasks.isEmpty() || action == null || !ACTIONS.contains(action.toLowerCase())) {
            return failure(tasks, "Unknown task or action.");
        }
        List<Submission> found = new ArrayList<>();
        for (String task : tasks.split(",")) {
            Submission request = state.request(task.trim());
            if (request == null) return failure(tasks, "Task " + task.trim() + " was not found.");
            found.add(request);
        }
        String posted = call.formdataText();
        // the travel plus form's Resubmit posts the trip's payload, {"main":[…],"detail":[…]}, before its Status pair
        int payloadEnd = posted.startsWith("{") ? posted.lastIndexOf('}') + 1 : 0;
        JsonObject trip = payloadEnd > 0 ? JsonParser.parseString(posted.substring(0, payloadEnd)).getAsJsonObject() : null;
        Map<String, String> fields = Call.pairs(posted.substring(payloadEnd));
        String time = state.now();
        List<String> numbers = new ArrayList<>();
        for (Submission request : found) {
            // the overtime forms' Resubmit posts agree: an agree by a returned request's own owner resubmits it
            boolean resubmit = TodoHandlers.returned(request) && request.account.equalsIgnoreCase(call.account());
            if (trip != null) {
                TravelHandlers.update(state, request, TravelHandlers.strings(trip.getAsJsonArray("main").get(0).getAsJsonObject()), trip.getAsJsonArray("detail"));
            }
            request.fields.putAll(fields);
            request.status = fields.getOrDefault("Status", request.status);
            // the app posts Status=0 with agree and cancel, and with reject and moreinfo outside
            // expense, leave, business trip and time track (WebService.getStatusNumberForActionName)
            if ("agree".equalsIgnoreCase(action)) request.status = resubmit ? "0" : TodoHandlers.approved(request.flow);
            if ("reject".equalsIgnoreCase(action)) request.status = TodoHandlers.rejected(request.flow);
            if ("moreinfo".equalsIgnoreCase(action)) request.status = TodoHandlers.moreInfo(request.flow);
            if ("cancel".equalsIgnoreCase(action)) request.status = TodoHandlers.cancelled(request.flow);
            request.audit.add(new Submission.Audit(call.account(), action.toLowerCase(), note == null ? "" : note, time));
            numbers.add(request.no);
        }
        String joined = String.join(",", numbers);
        return Router.json("procinfo", joined + ": " + action.toLowerCase() + " done.", "tranid", joined, "procmsg", "",
                "procresult", "true", "taskid", tasks, "reqno", joined, "status", found.get(0).status, "msgid", "", "msg", "");
    }

    private static Object failure(String tasks, String message) {
        return Router.json("procinfo", message, "tranid", "", "procmsg", message, "procresult", "false",
                "taskid", tasks == null ? "" : tasks, "reqno", "", "status", "", "msgid", "", "msg", message);
    }
}
