package com.zalviria.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalviria.networklib.ApiPaths;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Care checklists: the locations with their ranges and plans (seed option "checklist_locations",
 * each plan listing its tasks' packageitemids), the package tasks (seed "checklist_tasks", each
 * with its packageid), and the checks posted for each plan with their comment, attachments and time.
 */
class ChecklistHandlers {

    private final State state;

    ChecklistHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.GET_RANGE_LIST, call -> Router.json("locations", state.options("checklist_locations")));
        router.on(ApiPaths.GET_NEWEST_TIME_STAMP, this::newestTimeStamp);
        router.on(ApiPaths.GET_PACKAGE_TASKS, call -> Router.json("tasks", packageTasks(call.param("packageid"))));
        router.on(ApiPaths.GET_CARE_TASKS, call -> Router.json("tasks", planTasks(call.param("planid"))));
        router.on(ApiPaths.GET_CHECKED_TASKS, call -> Router.json("tasks", new ArrayList<>(checks(call.param("planid")).values())));
        router.on(ApiPaths.GET_LOCAL_CHECKED_TASKS, this::localCheckedTasks);
        router.on(ApiPaths.GET_CARE_GLOBAL_CHECKED_TASKS, this::globalCheckedTasks);
        router.on(ApiPaths.POST_CHECK_TASKS, this::postCheckTasks);
    }

    /** The plans of every range of every location, each with its location id added. */
    private List<JsonObject> plans() {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement location : state.options("checklist_locations")) {
            for (JsonElement range : location.getAsJsonObject().getAsJsonArray("ranges")) {
                for (JsonElement plan : range.getAsJsonObject().getAsJsonArray("plans")) {
                    JsonObject copy = plan.getAsJsonObject().deepCopy();
                    copy.addProperty("locationid", location.getAsJsonObject().get("locationid").getAsString());
                    plans.add(copy);
                }
            }
        }
        return plans;
    }

    private JsonObject plan(String key, String value) {
        for (JsonObject plan : plans()) {
            if (plan.get(key).getAsString().equals(value)) return plan;
        }
        return null;
    }

    private List<JsonObject> packageTasks(String packageId) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement task : state.options("checklist_tasks")) {
            if (task.getAsJsonObject().get("packageid").getAsString().equals(packageId)) tasks.add(task.getAsJsonObject());
        }
        return tasks;
    }

    private List<JsonObject> planTasks(String planId) {
        List<JsonObject> tasks = new ArrayList<>();
        JsonObject plan = plan("planid", planId);
        if (plan == null) return tasks;
        for (JsonElement id : plan.getAsJsonArray("packageitemids")) {
            for (JsonObject task : packageTasks(plan.get("packageid").getAsString())) {
                if (task.get("packageitemid").getAsString().equals(id.getAsString())) tasks.add(task);
            }
        }
        return tasks;
    }

    private Map<String, JsonObject> checks(String planId) {
        return state.modules.checks.computeIfAbsent(planId == null ? "" : planId, k -> new LinkedHashMap<>());
    }

    /** The package's newest time stamp is its plans' stimestamp (so spelled "stimetamp" in the reply). */
    private Object newestTimeStamp(Call call) {
        JsonObject plan = plan("packageid", call.param("packageid"));
        return Router.json("stimetamp", plan == null ? "" : plan.get("stimestamp").getAsString());
    }

    /** recid is the plan's: all checked when every task of the plan that is not a local one is checked. */
    private Object localCheckedTasks(Call call) {
        JsonObject plan = plan("recid", call.param("recid"));
        boolean all = plan != null;
        if (plan != null) {
            Map<String, JsonObject> checked = checks(plan.get("planid").getAsString());
            for (JsonObject task : planTasks(plan.get("planid").getAsString())) {
                boolean local = "1".equals(task.get("itemtype").getAsString()) && Integer.parseInt(task.get("priority").getAsString()) > 3000;
                if (!local && !checked.containsKey(task.get("packageitemid").getAsString())) all = false;
            }
        }
        return Router.json("allchecked", all);
    }

    /** The checks of the location's plans made in the morning (isam true: before noon) or the afternoon. */
    private Object globalCheckedTasks(Call call) {
        boolean am = Boolean.parseBoolean(call.param("isam"));
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject plan : plans()) {
            if (!plan.get("locationid").getAsString().equals(call.param("locationid"))) continue;
            for (JsonObject task : checks(plan.get("planid").getAsString()).values()) {
                int hour = Integer.parseInt(task.get("checkedtime").getAsString().substring(11, 13));
                if ((hour < 12) == am) tasks.add(task);
            }
        }
        return tasks;
    }

    /**
     * Field task: the checked task as JSON. It is stored for the plan under its packageitemid
     * (a new check replaces the last one) with a record id, the server's log time, and its
     * values as strings; the reply's data holds it as stored.
     */
    private Object postCheckTasks(Call call) {
        JsonObject posted = Router.GSON.fromJson(call.param("task"), JsonObject.class);
        String planId = call.param("planid");
        if (plan("planid", planId) == null || posted == null || !posted.has("packageitemid") || !posted.has("checkedtime")) {
            return Router.json("result", false, "error", List.of("Unknown plan or task."), "data", new JsonArray());
        }
        JsonObject task = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : posted.entrySet()) {
            task.addProperty(entry.getKey(), entry.getValue().getAsString());
        }
        if (!task.has("recid") || task.get("recid").getAsString().isEmpty()) {
            task.addProperty("recid", UUID.randomUUID().toString());
        }
        task.addProperty("logtime", state.now());
        checks(planId).put(task.get("packageitemid").getAsString(), task);
        return Router.json("result", true, "data", List.of(task));
    }
}
