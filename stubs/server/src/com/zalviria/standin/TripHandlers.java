package com.zalviria.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalviria.networklib.ApiPaths;
import com.zalviria.networklib.WebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Business trip, past business trips and time track: the trip's option lists
 * (travel types, borders, location areas, travel classes, transportation), the clients and
 * projects of the time-track project lists (every WWWTimeTrackProjectType but TravelPlus, which
 * TravelHandlers serves), the submitter's currency, and a user's past trips: the trips stored for
 * that account (RequestHandlers stores postTravel and postTimeTrack) with the expenses claimed
 * against each (the travel expense items whose TravelNo is the trip's number), and a stored trip's or
 * time-track entry's details (LeaveHandlers.taskDetails serves them). Its data is the seed's
 * top-level key "trip"; the trip form's settings are options "formsettings-002010", which
 * LeaveHandlers serves.
 */
class TripHandlers {

    private final State state;

    TripHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.DOWNLOAD_CURRENT_CURRENCY, call -> Router.json("currStr", currency(submitter(call))));
        router.on(ApiPaths.DOWNLOAD_BUSINESS_TRAVEL_TYPE, call -> list(state, "traveltypes"));
        router.on(ApiPaths.DOWNLOAD_BUSINESS_TRAVEL_BORDER_TYPE, call -> list(state, "borders"));
        router.on(ApiPaths.DOWNLOAD_LOCATION_AREA, call -> list(state, "areas"));
        router.on(ApiPaths.GET_TRAVEL_CLASS_LIST, call -> list(state, "classes"));
        router.on(ApiPaths.GET_TRAVEL_TRANSPORTATION, call -> list(state, "transportations"));
        router.on(ApiPaths.GET_PAST_BUSINESS_TRIP, call -> pastTrips(call.param("refaccount")));
        for (WebService.WWWTimeTrackProjectType type : WebService.WWWTimeTrackProjectType.values()) {
            if (type != WebService.WWWTimeTrackProjectType.TravelPlus) {
                router.on(ApiPaths.timeTrack(type), call -> projects(type, call));
            }
        }
    }

    private static JsonArray list(State state, String name) {
        return state.seed("trip").getAsJsonArray(name);
    }

    /** The submitterid posted (a form filled in for someone else), else the caller. */
    private static String submitter(Call call) {
        String submitter = call.param("submitterid");
        return submitter == null || submitter.isEmpty() ? call.account() : submitter;
    }

    private String currency(String account) {
        State.User user = state.user(account);
        return user == null || user.currency == null ? "" : user.currency;
    }

    /**
     * The clients (new_getTimeTrackPC), a client's projects (new_getTimeTrackPUC, field companyid)
     * or all projects (the other types) whose name holds the search; one page of rows when page and
     * rows are posted, else all of them (downloadTimeTrackPUTravel), as ExpenseProjectIDResponse.
     */
    private Object projects(WebService.WWWTimeTrackProjectType type, Call call) {
        boolean clients = type == WebService.WWWTimeTrackProjectType.new_getTimeTrackPC;
        String company = type == WebService.WWWTimeTrackProjectType.new_getTimeTrackPUC ? String.valueOf(call.param("companyid")) : null;
        String search = call.param("search") == null ? "" : call.param("search").toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (JsonElement element : list(state, clients ? "clients" : "projects")) {
            JsonObject row = element.getAsJsonObject();
            if ((company == null || company.equals(row.get("companyid").getAsString()))
                    && row.get("showcol").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                found.add(Router.json("showcol", row.get("showcol").getAsString(), "valcol", row.get("valcol").getAsString()));
            }
        }
        if (call.param("rows") == null || call.param("page") == null) return Router.json("rows", found, "next", false);
        int rows = Integer.parseInt(call.param("rows")), from = (Integer.parseInt(call.param("page")) - 1) * rows;
        return Router.json("rows", found.subList(Math.min(from, found.size()), Math.min(from + rows, found.size())),
                "next", from + rows < found.size());
    }

    /**
     * A stored trip's or time-track entry's details as ZalviriaGetFormDetailsResponse reads them
     * (LeaveHandlers.taskDetails serves them), none for other requests. Its id is the task id, under
     * which its attachments are stored.
     */
    static List<Object> details(State state, Submission request) {
        State.User owner = state.user(request.account);
        java.util.Map<String, String> fields = request.fields;
        List<Object> common = List.of("taskid", request.taskId, "status", request.status, "owner", request.account,
                "crtuser", request.account, "fullname", owner == null ? request.account : owner.name, "jobtitle", "",
                "department", owner == null ? "" : owner.department, "submitdate", request.submitted);
        List<Object> keys = new ArrayList<>(common);
        if ("travel".equals(request.flow)) {
            keys.addAll(List.of("travelid", request.id, "travelno", request.no, "flowtype", "BusinessTrip",
                    "traveltype", fields.getOrDefault("TravelType", ""), "traveltypeid", fields.getOrDefault("TravelTypeId", ""),
                    "startdate", serverDate(fields.get("StartDate")), "startapm", fields.getOrDefault("StartAPM", ""),
                    "enddate", serverDate(fields.get("EndDate")), "endapm", fields.getOrDefault("EndAPM", ""),
                    "traveldays", fields.getOrDefault("TravelDays", ""), "origin", fields.getOrDefault("Origin", ""),
                    "destination", fields.getOrDefault("destination", ""), "area", fields.getOrDefault("area", ""),
                    "travelclass", fields.getOrDefault("travelclass", ""), "transportation", fields.getOrDefault("Transportation", ""),
                    "cashadvance", fields.getOrDefault("CashAdvance", ""), "estcost", fields.getOrDefault("EstCost", ""),
                    "notes", fields.getOrDefault("Notes", ""), "travelborderid", fields.getOrDefault("TravelBorderID", ""),
                    "projectid", fields.getOrDefault("projectid", ""),
                    "currency", owner == null || owner.currency == null ? "" : owner.currency));
        } else if ("timetrack".equals(request.flow)) {
            keys.addAll(List.of("timetrackid", request.id, "timetrackno", request.no, "flowtype", "TimeTrack",
                    "totalhours", fields.getOrDefault("TotalHours", "0"), "billable", fields.getOrDefault("Billable", "0"),
                    "workdate", serverDate(fields.get("WorkDate")), "company", fields.getOrDefault("Company", ""),
                    "customername", name(state, "clients", fields.get("Company")), "projectid", fields.getOrDefault("ProjectID", ""),
                    "projectname", name(state, "projects", fields.get("ProjectID")), "reason", fields.getOrDefault("Notes", "")));
        } else {
            return List.of();
        }
        return List.of(Router.json(keys.toArray()));
    }

    /** The form's date ("EEE, dd-MM-yyyy[ 00:00:00]") as the server writes it (yyyy-MM-dd). */
    static String serverDate(String date) {
        if (date == null || !date.contains(",")) return date == null ? "" : date;
        String[] day = date.substring(date.indexOf(',') + 1).trim().split("[- ]");
        return day[2] + "-" + day[1] + "-" + day[0];
    }

    /** The shown name of a seeded client or project. */
    static String name(State state, String list, String valcol) {
        for (JsonElement element : list(state, list)) {
            if (element.getAsJsonObject().get("valcol").getAsString().equals(valcol)) return element.getAsJsonObject().get("showcol").getAsString();
        }
        return "";
    }

    /** The account's stored business trips, newest first, each with the expenses claimed against it (ZalviriaGetPastBusinessTripExpenseResponse). */
    private Object pastTrips(String account) {
        List<Object> rows = new ArrayList<>();
        for (Submission trip : state.requests(account)) {
            if (!"travel".equals(trip.flow)) continue;
            BigDecimal total = BigDecimal.ZERO;
            for (State.Row item : state.expenses.items) {
                if (trip.no.equalsIgnoreCase(item.get("travelno"))) total = total.add(ExpenseHandlers.amount(item.get("expensed")));
            }
            rows.add(0, Router.json("expenseno", trip.no, "crtdate", trip.submitted,
                    "destination", trip.fields.getOrDefault("destination", ""),
                    "totalexpense", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                    "currency", currency(account), "status", trip.status));
        }
        return rows;
    }
}
