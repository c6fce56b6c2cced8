package com.zalviria.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalviria.networklib.ApiPaths;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Requisitions: the seeded supply catalogue (options supplyitems) and delivery contacts (options
 * requisition_contacts, plus those users add); a submitted requisition is stored as a request
 * (flow "requisition", so the to-do and my-request lists and processTask see it) with its items,
 * which getRequisitionTaskDetails gives back with the catalogue's names.
 */
class RequisitionHandlers {

    private static final String[] MAIN = {"expecteddt", "prefertime", "person", "mobile", "location", "memo"};

    private final State state;

    RequisitionHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.GET_SUPPLY_ITEMS, call -> state.options("supplyitems"));
        router.on(ApiPaths.GET_REQUISITION_CONTACTS, this::contacts);
        router.on(ApiPaths.ADD_REQUISITION_CONTACT, this::addContact);
        router.on(ApiPaths.SUBMIT_REQUISITION, this::submit);
        router.on(ApiPaths.GET_REQUISITION_TASK_DETAILS, this::details);
    }

    /** The user's contacts: the seeded ones of the account and those added. */
    private Object contacts(Call call) {
        List<Object> contacts = new ArrayList<>();
        for (JsonElement contact : state.options("requisition_contacts")) {
            if (contact.getAsJsonObject().get("users").getAsString().equalsIgnoreCase(call.account())) contacts.add(contact);
        }
        for (State.Row contact : state.requisitionContacts) {
            if (contact.get("users").equalsIgnoreCase(call.account())) contacts.add(contact);
        }
        return contacts;
    }

    /** Fields contactname, mobile, location (all needed): the stored contact. */
    private Object addContact(Call call) {
        State.Row contact = new State.Row();
        for (String key : new String[]{"contactname", "mobile", "location"}) {
            String value = call.param(key) == null ? "" : call.param(key).trim();
            if (value.isEmpty()) throw new IllegalArgumentException(key + " is missing");
            contact.put(key, value);
        }
        contact.put("contactid", state.nextId("RC"));
        contact.put("users", call.account());
        contact.put("isdefault", "0");
        contact.put("createdate", state.now());
        state.requisitionContacts.add(contact);
        return contact;
    }

    private JsonObject catalogueItem(String itemId) {
        for (JsonElement item : state.options("supplyitems")) {
            if (item.getAsJsonObject().get("itemid").getAsString().equals(itemId)) return item.getAsJsonObject();
        }
        return null;
    }

    /** Field json {"main":{…}, "items":[{itemid, quantity, attrs:{…}}]}; reply as WWWRequisitionSubmitResponse. */
    private Object submit(Call call) {
        JsonObject json = JsonParser.parseString(call.param("json")).getAsJsonObject();
        if (json.getAsJsonArray("items").isEmpty()) {
            return Router.json("procresult", "false", "procinfo", "Please add a supply item.");
        }
        for (JsonElement item : json.getAsJsonArray("items")) {
            if (catalogueItem(item.getAsJsonObject().get("itemid").getAsString()) == null) {
                return Router.json("procresult", "false", "procinfo", "Unknown supply item.");
            }
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String key : MAIN) fields.put(key, json.getAsJsonObject("main").get(key).getAsString());
        fields.put("items", json.getAsJsonArray("items").toString());
        Submission request = state.addRequest("submitRequisition", "requisition", "RQ", null, call.account(), fields);
        return Router.json("procresult", "true", "taskid", request.taskId, "procinfo", request.no + " has been submitted.",
                "receivetime", request.submitted, "procname", "submitRequisition", "procuser", call.account(), "transid", request.no,
                "keys", List.of(request.id));
    }

    /** Field taskid (task id, request id or number): the requisition with its items and their attributes. */
    private Object details(Call call) {
        Submission request = state.request(call.param("taskid"));
        if (request == null || !request.flow.equals("requisition")) throw new IllegalArgumentException("no such requisition");
        Map<String, Object> detail = Router.json("taskid", request.taskId, "applyid", request.id, "applyno", request.no,
                "createddt", request.submitted, "userid", request.account);
        for (String key : MAIN) detail.put(key, request.fields.getOrDefault(key, ""));
        List<Object> items = new ArrayList<>();
        int line = 0;
        for (JsonElement element : JsonParser.parseString(request.fields.get("items")).getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject(), known = catalogueItem(item.get("itemid").getAsString());
            String detailId = request.id + "-" + (++line);
            List<Object> attrs = new ArrayList<>();
            for (Map.Entry<String, JsonElement> attr : item.getAsJsonObject("attrs").entrySet()) {
                attrs.add(Router.json("type", "", "detailid", detailId, "attrname", attr.getKey(), "attrvalue", attr.getValue().getAsString(), "options", ""));
            }
            items.add(Router.json("detailid", detailId, "itemno", known.get("itemno").getAsString(), "itemname", known.get("itemname").getAsString(),
                    "unitquantity", known.get("unitquantity").getAsString(), "uom", known.get("uom").getAsString(),
                    "requireqty", item.get("quantity").getAsString(), "price", "", "picname", "", "typename", known.get("typename").getAsString(),
                    "attrs", attrs));
        }
        detail.put("items", items);
        return detail;
    }
}
