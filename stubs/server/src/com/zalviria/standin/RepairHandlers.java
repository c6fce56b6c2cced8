package com.zalviria.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalviria.networklib.ApiPaths;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Repairs: urgencies, repair types and locations (trees), maintenance codes, assets, solutions
 * and workers from the seed options repair_*; each reported repair becomes a work order, and each
 * logged action (bid, check in, fixed, not fixed, replace, assign) changes it and goes into its
 * history. A fixed work order leaves the open list.
 */
class RepairHandlers {

    private final State state;

    RepairHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.REPAIR_URGENCY, call -> Router.json("urgency", state.options("repair_urgency"),
                "repairtypes", state.options("repair_types"), "locations", state.options("repair_locations")));
        router.on(ApiPaths.REPAIR_ASSETS, this::assets);
        router.on(ApiPaths.REPAIR_FORM_WITH_ASSET, this::formWithAsset);
        router.on(ApiPaths.REPAIR_FIX_BASE_INFO, call -> Router.json("solutions", matching("repair_solutions", "repairtypeid", call.param("repairtypeid"))));
        router.on(ApiPaths.REPAIR_SUBMIT, this::submit);
        router.on(ApiPaths.REPAIR_WORK_ORDERS, call -> openWorkOrders(false));
        router.on(ApiPaths.REPAIR_UNASSIGNED_WORK_ORDERS, call -> openWorkOrders(true));
        router.on(ApiPaths.REPAIR_ASSIGN_USERS, call -> state.options("repair_workers"));
        router.on(ApiPaths.REPAIR_FIX_HISTORY, call -> state.modules.repairHistory.getOrDefault(call.param("repairdetailid"), List.of()));
        router.on(ApiPaths.REPAIR_LOG, this::log);
        router.on(ApiPaths.REPAIR_ASSIGN, this::assign);
    }

    private List<JsonObject> matching(String option, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : state.options(option)) {
            JsonElement v = item.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) list.add(item.getAsJsonObject());
        }
        return list;
    }

    private static String string(JsonObject object, String key) {
        return object != null && object.has(key) ? object.get(key).getAsString() : "";
    }

    /** The data (name) of the node with this attr id in a tree option, or "". */
    private String nodeName(JsonArray tree, String id) {
        for (JsonElement node : tree) {
            JsonObject n = node.getAsJsonObject();
            if (string(n.getAsJsonObject("attr"), "id").equals(id)) return string(n, "data");
            if (n.has("children")) {
                String name = nodeName(n.getAsJsonArray("children"), id);
                if (!name.isEmpty()) return name;
            }
        }
        return "";
    }

    private Object assets(Call call) {
        String type = call.param("repairtypeid"), location = call.param("locationid");
        List<JsonObject> assets = new ArrayList<>();
        for (JsonObject asset : matching("repair_assets", "repairtypeid", type)) {
            if (string(asset, "locationid").equals(location)) assets.add(asset);
        }
        return Router.json("maintenancecode", matching("repair_maintenance", "repairtypeid", type), "assetid", assets);
    }

    private Object formWithAsset(Call call) {
        List<JsonObject> found = matching("repair_assets", "code", call.param("assetid"));
        if (found.isEmpty()) return Router.json("result", false, "error", List.of("No such asset."));
        JsonObject asset = found.get(0);
        return Router.json("repairtypes", List.of(Router.json("repairtypeid", string(asset, "repairtypeid"))),
                "locations", List.of(Router.json("locationid", string(asset, "locationid"))),
                "asset", Router.json("status", 1, "name", string(asset, "name")));
    }

    /** Field formdata "Key=value;": the new repair; it needs a repair type, a location and an asset. */
    private Object submit(Call call) {
        Map<String, String> form = Call.pairs(call.param("formdata") == null ? "" : call.param("formdata"));
        JsonObject asset = matching("repair_assets", "code", form.get("assetid")).stream().findFirst().orElse(null);
        String type = nodeName(state.options("repair_types"), form.getOrDefault("RepairTypeID", ""));
        String location = nodeName(state.options("repair_locations"), form.getOrDefault("locationid", ""));
        if (asset == null || type.isEmpty() || location.isEmpty()) {
            return Router.json("result", "false", "errormsg", "A repair needs a repair type, a location and an asset.");
        }
        JsonObject urgency = matching("repair_urgency", "code", form.get("urgency")).stream().findFirst().orElse(null);
        String id = String.format("RD%05d", ++state.modules.counter);
        JsonObject order = new JsonObject();
        order.addProperty("repairdetailid", id);
        order.addProperty("prc_taskid", "T" + id);
        order.addProperty("prc_id", "P" + id);
        order.addProperty("prc_procuser", call.account());
        order.addProperty("status", "open");
        order.addProperty("assetid", string(asset, "code"));
        order.addProperty("assetname", string(asset, "name"));
        order.addProperty("attachmentid", form.getOrDefault("AttachmentId", ""));
        order.addProperty("maintenancecode", form.getOrDefault("MaintenanceCode", ""));
        order.addProperty("repairtype", type);
        order.addProperty("locationid", form.get("locationid"));
        order.addProperty("locationname", location);
        order.addProperty("roomid", form.getOrDefault("RoomID", ""));
        order.addProperty("reported", form.getOrDefault("Reported", call.account()));
        order.addProperty("urgency", string(urgency, "name"));
        order.addProperty("remarks", form.getOrDefault("Remarks", ""));
        order.addProperty("createdate", form.getOrDefault("CreateDate", state.now()));
        order.addProperty("bid_worker", "");
        order.addProperty("taskid", "T" + id);
        state.modules.workOrders.add(order);
        return Router.json("result", "true", "data", Router.json("transactionid", id));
    }

    private List<JsonObject> openWorkOrders(boolean unassignedOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : state.modules.workOrders) {
            if (!string(order, "status").equals("fixed") && (!unassignedOnly || string(order, "bid_worker").isEmpty())) list.add(order);
        }
        return list;
    }

    private JsonObject workOrder(String repairDetailId) {
        for (JsonObject order : state.modules.workOrders) {
            if (string(order, "repairdetailid").equals(repairDetailId)) return order;
        }
        return null;
    }

    /** The actor: the username the app sends, else the calling account. */
    private static String actor(Call call) {
        String name = call.param("username");
        return name == null || name.isEmpty() ? call.account() : name;
    }

    /**
     * Fields repairdetailid, action (bid, checkin, fixed, notfix, replace), username, solutionid,
     * remarks; replace also assetid and locationid (both needed). Reply {result, error[]}.
     */
    private Object log(Call call) {
        JsonObject order = workOrder(call.param("repairdetailid"));
        String action = call.param("action");
        if (order == null || string(order, "status").equals("fixed")) return failure("This work order is not open.");
        switch (action == null ? "" : action) {
            case "bid":
                order.addProperty("bid_worker", actor(call));
                break;
            case "checkin":
                order.addProperty("status", "checkedin");
                break;
            case "fixed":
            case "notfix":
                order.addProperty("status", action);
                break;
            case "replace":
                JsonObject asset = matching("repair_assets", "code", call.param("assetid")).stream().findFirst().orElse(null);
                String location = nodeName(state.options("repair_locations"), String.valueOf(call.param("locationid")));
                if (asset == null || location.isEmpty()) return failure("Choose the new asset and its location.");
                order.addProperty("assetid", string(asset, "code"));
                order.addProperty("assetname", string(asset, "name"));
                order.addProperty("locationid", call.param("locationid"));
                order.addProperty("locationname", location);
                break;
            default:
                return failure("Unknown action.");
        }
        history(order, action, actor(call), call.param("remarks"), call.param("solutionid"));
        return Router.json("result", true, "error", List.of());
    }

    /** Fields repairdetailid, userids (comma-separated, of repair_workers), username. */
    private Object assign(Call call) {
        JsonObject order = workOrder(call.param("repairdetailid"));
        List<String> names = new ArrayList<>();
        for (String id : String.valueOf(call.param("userids")).split(",")) {
            for (JsonObject worker : matching("repair_workers", "userid", id.trim())) names.add(string(worker, "fullname"));
        }
        if (order == null || names.isEmpty()) return failure("Choose a work order and its workers.");
        order.addProperty("bid_worker", String.join(", ", names));
        history(order, "assign", actor(call), String.join(", ", names), null);
        return Router.json("result", true, "error", List.of());
    }

    private void history(JsonObject order, String action, String who, String remarks, String solutionId) {
        List<JsonObject> entries = state.modules.repairHistory.computeIfAbsent(string(order, "repairdetailid"), k -> new ArrayList<>());
        JsonObject entry = new JsonObject();
        entry.addProperty("repairedlogid", string(order, "repairdetailid") + "-" + (entries.size() + 1));
        entry.addProperty("repairdetailid", string(order, "repairdetailid"));
        entry.addProperty("assetid", string(order, "assetid"));
        entry.addProperty("assetname", string(order, "assetname"));
        entry.addProperty("repairstatus", action);
        entry.addProperty("repaireddate", state.now());
        entry.addProperty("fullname", who);
        entry.addProperty("repairedremarks", remarks == null ? "" : remarks);
        entry.addProperty("solutionid", solutionId == null ? "" : solutionId);
        entries.add(entry);
    }

    private static Object failure(String message) {
        return Router.json("result", false, "error", List.of(message));
    }
}
