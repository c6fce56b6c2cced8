package com.zalviria.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calendar: the legacy Reports.ashx getCalendarData reply for a year (fields type, year,
 * month if given), every day with its datetype (rest days: the seed's weekend days and holidays),
 * the seed's calendar notes and the leave and trips that RequestHandlers stored, of the users the
 * calendar type shows: personal (the caller), myteam (the users the caller manages), department
 * (the caller's department) or company (everyone). Every value is a JSON string, as the app's
 * calendar parsers read them.
 */
class CalendarHandlers {

    static final String GET_CALENDAR_DATA = "ajax/ashx/Reports.ashx?req=getCalendarData";
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM-dd");

    private final State state;

    CalendarHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(GET_CALENDAR_DATA, this::calendar);
    }

    /** A seed weekend day (ISO day of week, options weekend) or a seed holiday (MM-dd, every year, options holidays). */
    static boolean isRestDay(State state, LocalDate day) {
        for (JsonElement weekday : state.options("weekend")) {
            if (weekday.getAsInt() == day.getDayOfWeek().getValue()) return true;
        }
        for (JsonElement holiday : state.options("holidays")) {
            if (holiday.getAsJsonObject().get("date").getAsString().equals(day.format(MONTH_DAY))) return true;
        }
        return false;
    }

    private Object calendar(Call call) {
        State.User me = state.user(call.account());
        String type = call.param("type"), month = call.param("month");
        int year = Integer.parseInt(call.param("year"));
        Map<String, Map<String, Map<String, Object>>> months = new LinkedHashMap<>();
        for (LocalDate day = LocalDate.of(year, 1, 1); day.getYear() == year; day = day.plusDays(1)) {
            if (month == null || month.equals(String.valueOf(day.getMonthValue()))) {
                months.computeIfAbsent(String.valueOf(day.getMonthValue()), key -> new LinkedHashMap<>())
                        .put(String.valueOf(day.getDayOfMonth()), Router.json("datetype", isRestDay(state, day) ? "2" : "1"));
            }
        }
        for (JsonElement element : state.options("calendarnotes")) {
            JsonObject note = element.getAsJsonObject();
            String author = note.get("account").getAsString();
            LocalDate day = LocalDate.parse(year + "-" + note.get("date").getAsString());
            if (shown(type, me, author)) {
                entries(months, year, day, "note").add(Router.json("crtuserid", author, "crtusername", state.user(author).name,
                        "crtdate", day.toString(), "notes", note.get("notes").getAsString()));
            }
        }
        for (Submission request : state.requests()) {
            if (!("leave".equals(request.flow) || "travel".equals(request.flow)) || !shown(type, me, request.account)) continue;
            Map<String, String> fields = request.fields;
            LocalDate start = LocalDate.parse(fields.get("StartDate").substring(0, 10)), end = LocalDate.parse(fields.get("EndDate").substring(0, 10));
            boolean approved = "agree".equals(request.audit.get(request.audit.size() - 1).action);
            for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
                // 1 the morning only (an end in the morning), 2 the afternoon only (a start in the afternoon), 0 all day
                String apm = day.equals(start) && isPm(fields.get("StartAPM")) ? "2" : day.equals(end) && !isPm(fields.get("EndAPM")) ? "1" : "0";
                entries(months, year, day, "outofoffice").add(Router.json("staffid", request.account, "staff_userid", request.account,
                        "staff_name", state.user(request.account).name, "flowtype", request.flow,
                        "bdtype", fields.getOrDefault("TravelBorderID", ""), "taskid", request.taskId,
                        "detailtypename", fields.getOrDefault("leave".equals(request.flow) ? "LeaveType" : "TravelType", ""),
                        "destination", fields.getOrDefault("destination", ""), "approved", String.valueOf(approved), "apm", apm,
                        "status", request.status));
            }
        }
        return months;
    }

    /** Whether the calendar type shows the account's entries to the caller. */
    private boolean shown(String type, State.User me, String account) {
        State.User owner = state.user(account);
        switch (type == null ? "" : type) {
            case "myteam":
                return owner != null && me.account.equalsIgnoreCase(String.valueOf(owner.manager));
            case "department":
                return owner != null && owner.department.equals(me.department);
            case "company":
                return true;
            default:
                return me.account.equalsIgnoreCase(account);
        }
    }

    private static boolean isPm(String apm) {
        return "2".equals(apm) || "PM".equalsIgnoreCase(apm);
    }

    /** The day's list under key, made when first asked for; a throwaway list for a day outside the reply. */
    @SuppressWarnings("unchecked")
    private static List<Object> entries(Map<String, Map<String, Map<String, Object>>> months, int year, LocalDate day, String key) {
        Map<String, Object> days = day.getYear() != year ? null : months.getOrDefault(String.valueOf(day.getMonthValue()), Map.of())
                .get(String.valueOf(day.getDayOfMonth()));
        return days == null ? new ArrayList<>() : (List<Object>) days.computeIfAbsent(key, k -> new ArrayList<>());
    }
}
