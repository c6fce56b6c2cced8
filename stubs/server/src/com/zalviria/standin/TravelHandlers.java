package com.zalviria.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalviria.networklib.ApiPaths;
import com.zalviria.networklib.WebService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Travel plus and taxi pay. A trip posted by submitTravelPlus is stored as a request (kind
 * submitTravelPlus, flow "travel plus" as the lists' codename; its "main" fields), pending (status 0)
 * with its owner's manager once submitted, with its sectors kept here; a saved (draft) trip is kept
 * apart here (drafts) and is also a row of the batch claim list (ExpenseHandlers); quotations are
 * offered for a submitted trip from the seed option "travelplus_quotations", and the one chosen is
 * recorded on the trip with its reason. Form data, approval rule, risk advisory address, projects
 * and location lists come from the seed options travelplus_*. A taxi declaration is stored as a
 * request (kind submitTaxiDeclaration, flow taxipay); its text is the seed option taxi_declaration.
 */
public class TravelHandlers {

    /** Sectors (WWWTravelPlusTaskSectorDetail keys) and offered quotations (WWWTravelPlusQuotation keys) per trip id. */
    public static class Store {
        public final Map<String, List<Map<String, String>>> sectors = new LinkedHashMap<>();
        public final Map<String, List<Map<String, String>>> quotations = new LinkedHashMap<>();
        /** The ids of the trips saved as drafts, not yet submitted. */
        public final Set<String> drafts = new HashSet<>();
    }

    private final State state;

    TravelHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.GET_TRAVEL_PLUS_FORM_INITIAL_DATA, call -> Router.json("userinfo", ofAccount("travelplus_userinfo", call.account())));
        router.on(ApiPaths.APPROVE_TRAVEL_PLUS_BY_HOD_MANAGER_OR_PROJECT_MANAGER, call -> state.options("travelplus_approval").get(0));
        router.on(ApiPaths.GET_TRAVEL_PLUS_URL, call -> state.options("travelplus_riskurl").get(0));
        router.on(ApiPaths.GET_TRAVEL_PLUS_LOCATION_DATA, call -> Router.json("country", state.options("travelplus_countries"),
                "fr_country", state.options("travelplus_countries"), "medical", state.options("travelplus_medical"),
                "security", state.options("travelplus_security")));
        router.on(ApiPaths.timeTrack(WebService.WWWTimeTrackProjectType.TravelPlus), this::projects);
        router.on(ApiPaths.GET_TRAVEL_PLUS_PROJECT_MANAGER, call -> Router.json("projectmanager", project(call.param("projectid"), "projectmanager")));
        router.on(ApiPaths.SUBMIT_TRAVEL_PLUS, this::submitTrip);
        router.on(ApiPaths.GET_TRAVEL_PLUS_FORM_DATA_BY_TRAVEL_ID, call -> trip(state.request(call.param("travelid"))));
        router.on(ApiPaths.GET_TRAVEL_PLUS_FORM_DATA_BY_TASK_ID, call -> trip(state.request(call.param("taskid"))));
        router.on(ApiPaths.GET_TRAVEL_PLUS_QUATATION, call -> Router.json("main", quotations(call.param("travelid"))));
        router.on(ApiPaths.CHOOSE_TRAVEL_PLUS_QUATATION, this::chooseQuotation);
        router.on(ApiPaths.GET_TAXI_DECLARATION, call -> Router.json("result", "true", "error", List.of(), "notice", List.of(),
                "data", state.options("taxi_declaration").get(0).getAsJsonObject().get("text").getAsString()));
        router.on(ApiPaths.SUBMIT_TAXI_DECLARATION, this::submitTaxi);
    }

    /** The seed entries of an option list whose "account" is the caller's. */
    private JsonArray ofAccount(String option, String account) {
        JsonArray list = new JsonArray();
        for (JsonElement element : state.options(option)) {
            if (element.getAsJsonObject().get("account").getAsString().equalsIgnoreCase(account)) list.add(element);
        }
        return list;
    }

    /** Fields search, page, rows: the seeded projects whose name holds the search, one page (ExpenseProjectIDResponse). */
    private Object projects(Call call) {
        String search = call.param("search") == null ? "" : call.param("search").toLowerCase();
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : state.options("travelplus_projects")) {
            if (element.getAsJsonObject().get("showcol").getAsString().toLowerCase().contains(search)) found.add(element);
        }
        int rows = Integer.parseInt(call.param("rows")), from = (Integer.parseInt(call.param("page")) - 1) * rows;
        return Router.json("rows", found.subList(Math.min(from, found.size()), Math.min(from + rows, found.size())),
                "next", from + rows < found.size());
    }

    private String project(String id, String key) {
        for (JsonElement element : state.options("travelplus_projects")) {
            JsonObject project = element.getAsJsonObject();
            if (project.get("valcol").getAsString().equals(id)) return project.get(key).getAsString();
        }
        return "";
    }

    /**
     * Fields json {"main":[trip], "detail":[sectors]}, submit ("true" submits, else a draft), deleted
     * (removed sector ids). A trip with a known travelid is updated; its sectors become the posted
     * ones. Reply as WWWGenericResponse, data {travelno, travelid}.
     */
    private Object submitTrip(Call call) {
        JsonObject posted = JsonParser.parseString(call.param("json")).getAsJsonObject();
        Map<String, String> main = strings(posted.getAsJsonArray("main").get(0).getAsJsonObject());
        boolean submit = "true".equals(call.param("submit"));
        main.put("Status", "0"); // pending once submitted; a draft is told apart by drafts
        Submission trip = state.request(main.getOrDefault("travelid", ""));
        if (trip == null) trip = state.addRequest("submitTravelPlus", "travel plus", "TP", UUID.randomUUID().toString(), call.account(), main);
        update(state, trip, main, posted.getAsJsonArray("detail"));
        trip.status = main.get("Status");
        if (submit) state.travel.drafts.remove(trip.id);
        else state.travel.drafts.add(trip.id);
        return Router.json("procresult", true, "procinfo", trip.no + (submit ? " has been submitted." : " has been saved."),
                "transid", trip.no, "notice", List.of(), "data", Router.json("travelno", trip.no, "travelid", trip.id));
    }

    /**
     * The trip takes the posted main fields, and its sectors become the posted detail ones; also
     * for a returned trip's Resubmit, whose processTask formData is the trip's payload (RequestHandlers).
     */
    static void update(State state, Submission trip, Map<String, String> main, JsonArray detail) {
        trip.fields.putAll(main);
        List<Map<String, String>> sectors = new ArrayList<>();
        for (JsonElement element : detail) {
            Map<String, String> sector = strings(element.getAsJsonObject());
            sector.put("travel_id", trip.id);
            sectors.add(sector);
        }
        state.travel.sectors.put(trip.id, sectors);
    }

    /** The trip as WWWTravelPlusTask: main (its fields, ids, state, project name, chosen price), detail (its sectors). */
    private Object trip(Submission trip) {
        if (trip == null || !trip.kind.equals("submitTravelPlus")) return Router.json("main", List.of(), "detail", List.of());
        Map<String, String> main = new LinkedHashMap<>(trip.fields);
        main.put("travelid", trip.id);
        main.put("travelno", trip.no);
        main.put("taskid", trip.taskId);
        main.put("curstate", state.travel.drafts.contains(trip.id) ? "0" : "1"); // the form's stage: a draft (no return), in its workflow
        main.put("projectname", project(trip.fields.get("projectid"), "showcol"));
        main.put("owner", trip.account);
        return Router.json("main", List.of(main), "detail", state.travel.sectors.getOrDefault(trip.id, List.of()));
    }

    /**
     * The quotations of a submitted trip, offered from the seed on the first request. A saved
     * (draft) trip has none yet: the form shows it waiting for the agent, as choosing one approves
     * the trip's task, which the batch claim list's draft (opened by its travel id) has not.
     */
    private List<Map<String, String>> quotations(String travelId) {
        Submission trip = state.request(travelId);
        if (trip == null || !trip.kind.equals("submitTravelPlus") || state.travel.drafts.contains(trip.id)) return List.of();
        return state.travel.quotations.computeIfAbsent(trip.id, id -> {
            List<Map<String, String>> offered = new ArrayList<>();
            for (JsonElement element : state.options("travelplus_quotations")) {
                Map<String, String> quotation = strings(element.getAsJsonObject());
                quotation.put("suggestprice_id", UUID.randomUUID().toString());
                quotation.put("travelid", id);
                quotation.put("createdatetime", state.now());
                quotation.put("selected", "0");
                offered.add(quotation);
            }
            return offered;
        });
    }

    /** Fields travelid, suggestpriceid, reason: the quotation is marked chosen, the trip gets its price and the reason. */
    private Object chooseQuotation(Call call) throws Exception {
        Submission trip = state.request(call.param("travelid"));
        Map<String, String> chosen = null;
        for (Map<String, String> quotation : trip == null ? List.<Map<String, String>>of() : state.travel.quotations.getOrDefault(trip.id, List.of())) {
            quotation.put("selected", quotation.get("suggestprice_id").equals(call.param("suggestpriceid")) ? "1" : "0");
            if (quotation.get("selected").equals("1")) chosen = quotation;
        }
        if (chosen == null) throw new Exception("No such quotation for this trip.");
        chosen.put("selecteddate", state.now());
        chosen.put("selecteduserid", call.account());
        trip.fields.put("price", chosen.get("price"));
        trip.fields.put("higher_reason", call.param("reason") == null ? "" : call.param("reason"));
        return Router.json("result", "true");
    }

    /** Fields registrationno, project, reason; reply as WWWGenericResponse. */
    private Object submitTaxi(Call call) {
        String registrationNo = call.param("registrationno") == null ? "" : call.param("registrationno").trim();
        if (registrationNo.isEmpty()) {
            return Router.json("procresult", false, "procmsg", "Please enter the registration number.");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("RegistrationNo", registrationNo);
        fields.put("Project", call.param("project"));
        fields.put("Reason", call.param("reason"));
        Submission declaration = state.addRequest("submitTaxiDeclaration", "taxipay", "TX", null, call.account(), fields);
        return Router.json("procresult", true, "procinfo", declaration.no + " has been submitted.", "transid", declaration.no);
    }

    static Map<String, String> strings(JsonObject object) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
        }
        return map;
    }
}
