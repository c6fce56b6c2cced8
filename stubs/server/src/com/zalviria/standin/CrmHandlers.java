package com.zalviria.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalviria.networklib.ApiPaths;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * CRM: option lists from the seed (options crm_*), the users as persons in charge and owners;
 * companies, contacts, opportunities (with owners and products) and activities as posted
 * ({"main":{…}} forms); the activity lists (25 a page) and the dashboard's sums, computed from
 * the user's opportunities: the open pipeline per currency, and for today, this week and this
 * month the open value expected to close, and the deals won (stage code 100) and lost (75).
 */
class CrmHandlers {

    static final String WON = "100", LOST = "75";
    private static final int PAGE = 25;

    private final State state;

    CrmHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        options(router, ApiPaths.GET_SALE_SATE_OPTIONS, "salestage", "crm_salestage");
        options(router, ApiPaths.GET_CRM_TYPES, "activitytype", "crm_activitytype");
        options(router, ApiPaths.GET_CRM_CURRENCY_OPTION, "currency", "crm_currency");
        options(router, ApiPaths.GET_OPPO_TYPE_OPTIONS, "oppotype", "crm_oppotype");
        options(router, ApiPaths.GET_LOST_REASON_OPTIONS, "lostreason", "crm_lostreason");
        options(router, ApiPaths.GET_CRM_PRODUCT_SELECT, "product", "crm_products");
        options(router, ApiPaths.GET_COMPANY_INDUSTRIES, "industry", "crm_industry");
        options(router, ApiPaths.GET_COMPANY_TYPES, "companytype", "crm_companytype");
        options(router, ApiPaths.GET_COMPANY_COUNTRIES, "country", "crm_country");
        router.on(ApiPaths.GET_PERSON_IN_CHARGE, call -> Router.json("personincharge", people()));
        router.on(ApiPaths.GET_OWNER_OPTIONS, call -> Router.json("owner", people()));
        router.on(ApiPaths.GET_SELECTABLE_OPPO_OWNERS, call -> {
            List<Object> owners = new ArrayList<>();
            for (State.User user : state.users()) owners.add(Router.json("fullname", user.name, "recid", user.account));
            return owners;
        });
        router.on(ApiPaths.GET_NEW_COMPANIES, this::companies);
        router.on(ApiPaths.POST_CRM_COMPANY, this::postCompany);
        router.on(ApiPaths.GET_CONTACTS_BY_COMPANY, call -> Router.json("contactid", pairs(state.contacts, "companyid", call.param("companyid"))));
        router.on(ApiPaths.POST_CRM_CONTACT, this::postContact);
        router.on(ApiPaths.GET_OPPOS_IN_COMPANY, call -> Router.json("oppoid", pairs(state.opportunities, "companyid", call.param("companyid"))));
        router.on(ApiPaths.POST_CRM_OPPORTUNITY, this::postOpportunity);
        router.on(ApiPaths.GET_CRM_OPPO, this::opportunity);
        router.on(ApiPaths.GET_EDITABLE_OPPORTUNITY, this::editableOpportunities);
        router.on(ApiPaths.GET_OPPO_OWNERS, call -> find(state.opportunities, "code", call.param("oppoid")) == null ? List.of()
                : find(state.opportunities, "code", call.param("oppoid")).get((Object) "owners"));
        router.on(ApiPaths.POST_EDIT_CRM_OPPORTUNITY_OWNER, this::postOwners);
        router.on(ApiPaths.GET_OPPO_PRODUCTS, this::products);
        router.on(ApiPaths.POST_OPPO_PRODUCT, this::postProduct);
        router.on(ApiPaths.DELETE_OPPO_PRODUCT, this::deleteProduct);
        router.on(ApiPaths.POST_CRM_ACTIVITY, this::postActivity);
        router.on(ApiPaths.GET_CRM_ACTIVITIES_ME, call -> activities(call, true));
        router.on(ApiPaths.GET_CRM_ACTIVITIES_TEAM, call -> activities(call, false));
        router.on(ApiPaths.GET_CRM_SALES_HISTORY, this::history);
        router.on(ApiPaths.GET_CRM_DASHBOARD, this::dashboard);
    }

    private void options(Router router, String route, String key, String seed) {
        router.on(route, call -> Router.json(key, state.options(seed)));
    }

    private List<Object> people() {
        List<Object> people = new ArrayList<>();
        for (State.User user : state.users()) people.add(Router.json("code", user.account, "name", user.name));
        return people;
    }

    static State.Row find(List<State.Row> rows, String key, String value) {
        for (State.Row row : rows) {
            if (row.get(key).equals(value)) return row;
        }
        return null;
    }

    /** {code, name} of the rows whose key has the value. */
    private static List<Object> pairs(List<State.Row> rows, String key, String value) {
        List<Object> pairs = new ArrayList<>();
        for (State.Row row : rows) {
            if (row.get(key).equals(value)) pairs.add(Router.json("code", row.get("code"), "name", row.get("name")));
        }
        return pairs;
    }

    /** The name of the option with this code in a seeded list (the code when there is none). */
    private String optionName(String seed, String code) {
        for (JsonElement option : state.options(seed)) {
            if (option.getAsJsonObject().get("code").getAsString().equals(code)) return option.getAsJsonObject().get("name").getAsString();
        }
        return code;
    }

    private String userName(String account) {
        State.User user = state.user(account);
        return user == null ? account : user.name;
    }

    private static JsonObject main(Call call) {
        return JsonParser.parseString(call.param("form")).getAsJsonObject().getAsJsonObject("main");
    }

    private static String text(JsonObject main, String key) {
        JsonElement value = main.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static Object refused(String message) {
        return Router.json("procresult", "false", "result", "false", "errormsg", message, "procinfo", message);
    }

    private static Object done(String message, String key, String id) {
        return Router.json("procresult", "true", "result", "true", "procinfo", message, key, id);
    }

    /** Fields search, page, rows: the companies whose name holds the search text, by name. */
    private Object companies(Call call) {
        String search = call.param("search") == null ? "" : call.param("search").toLowerCase();
        int page = Integer.parseInt(call.param("page")), rows = Integer.parseInt(call.param("rows"));
        List<Object> found = new ArrayList<>();
        for (State.Row company : state.companies) {
            if (company.get("name").toLowerCase().contains(search)) {
                found.add(Router.json("code", company.get("code"), "name", company.get("name"), "keyaccount", company.get("keyaccount"),
                        "caution", company.get("caution"), "orderid", ""));
            }
        }
        int from = Math.min((page - 1) * rows, found.size()), to = Math.min(from + rows, found.size());
        return Router.json("rows", found.subList(from, to), "parentcompany", List.of(), "next", to < found.size());
    }

    private Object postCompany(Call call) {
        JsonObject main = main(call);
        String name = text(main, "companyname");
        if (name.isEmpty()) return refused("Please enter the company name.");
        for (State.Row company : state.companies) {
            if (company.get("name").equalsIgnoreCase(name)) return refused("The company " + name + " exists already.");
        }
        State.Row company = new State.Row();
        company.put("code", state.nextId("CO"));
        company.put("name", name);
        for (String key : new String[]{"keyaccount", "caution", "companytype", "industry", "country", "parentid", "address", "website"}) {
            company.put(key, text(main, key));
        }
        company.put("owner", call.account());
        state.companies.add(company);
        return done("The company " + name + " has been created.", "companyid", company.get("code"));
    }

    private Object postContact(Call call) {
        JsonObject main = main(call);
        if (text(main, "contactname").isEmpty()) return refused("Please enter the contact name.");
        if (find(state.companies, "code", text(main, "companyid")) == null) return refused("Please select a company.");
        State.Row contact = new State.Row();
        contact.put("code", state.nextId("CT"));
        contact.put("name", text(main, "contactname"));
        for (String key : new String[]{"companyid", "firstname", "lastname", "jobtitle", "email", "telno", "mobile"}) {
            contact.put(key, text(main, key));
        }
        state.contacts.add(contact);
        return done("The contact " + contact.get("name") + " has been created.", "contactid", contact.get("code"));
    }

    /** A new opportunity (owned wholly by its owner), or, with OpporID, the opportunity edited. */
    private Object postOpportunity(Call call) {
        JsonObject main = main(call);
        String name = text(main, "opporname");
        if (name.isEmpty() || text(main, "expectedcloseddate").isEmpty()) return refused("Please fill in the name and the close date.");
        if (find(state.companies, "code", text(main, "companyid")) == null) return refused("Please select a company.");
        State.Row opportunity = find(state.opportunities, "code", text(main, "OpporID"));
        if (opportunity == null) {
            opportunity = new State.Row();
            opportunity.put("code", state.nextId("OP"));
            String owner = text(main, "owner").isEmpty() ? call.account() : text(main, "owner");
            List<Object> owners = new ArrayList<>();
            owners.add(Router.json("userid", owner, "ownername", userName(owner), "rate", "100"));
            opportunity.put("owners", owners);
            opportunity.put("products", new ArrayList<State.Row>());
            opportunity.put("createdate", LocalDate.now().toString());
            state.opportunities.add(opportunity);
        }
        opportunity.put("name", name);
        for (String key : new String[]{"companyid", "oppotype", "salestage", "expectedcloseddate", "actualclosedate", "currency", "expectedvalue",
                "descr", "source", "lostreason", "spenthours", "expectedusers", "fileid"}) {
            opportunity.put(key, text(main, key));
        }
        return done("The opportunity " + name + " has been saved.", "oppoid", opportunity.get("code"));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> owners(State.Row opportunity) {
        return (List<Map<String, Object>>) opportunity.get((Object) "owners");
    }

    /** The opportunity as the forms show it: stage and type by name, the first owner's name. */
    private Object opportunity(Call call) {
        State.Row opportunity = find(state.opportunities, "code", call.param("oppoid"));
        if (opportunity == null) return Router.json("main", List.of());
        Map<String, Object> main = new TreeMap<>();
        for (String key : new String[]{"actualclosedate", "currency", "expectedcloseddate", "expectedusers", "expectedvalue", "fileid", "lostreason",
                "source", "spenthours"}) {
            main.put(key, opportunity.get(key));
        }
        main.put("salestage", optionName("crm_salestage", opportunity.get("salestage")));
        main.put("oppotype", optionName("crm_oppotype", opportunity.get("oppotype")));
        main.put("fullname", owners(opportunity).get(0).get("ownername"));
        return Router.json("main", List.of(main));
    }

    /** The company's opportunities that the user owns a share of. */
    private Object editableOpportunities(Call call) {
        List<Object> editable = new ArrayList<>();
        for (State.Row opportunity : state.opportunities) {
            if (!opportunity.get("companyid").equals(call.param("companyid"))) continue;
            for (Map<String, Object> owner : owners(opportunity)) {
                if (String.valueOf(owner.get("userid")).equalsIgnoreCase(call.account())) {
                    editable.add(Router.json("opporid", opportunity.get("code"), "opporname", opportunity.get("name")));
                    break;
                }
            }
        }
        return editable;
    }

    /** Fields oppoid, json {"detail":[{userid, ownername, rate}]}: the owners' shares, which must make 100. */
    private Object postOwners(Call call) {
        State.Row opportunity = find(state.opportunities, "code", call.param("oppoid"));
        if (opportunity == null) return refused("No such opportunity.");
        List<Object> owners = new ArrayList<>();
        double total = 0;
        for (JsonElement element : JsonParser.parseString(call.param("json")).getAsJsonObject().getAsJsonArray("detail")) {
            JsonObject owner = element.getAsJsonObject();
            total += Double.parseDouble(text(owner, "rate"));
            owners.add(Router.json("userid", text(owner, "userid"), "ownername", text(owner, "ownername"), "rate", text(owner, "rate")));
        }
        if (total != 100) return refused("The shares must make 100 percent.");
        opportunity.put("owners", owners);
        return done("The owners have been saved.", "oppoid", opportunity.get("code"));
    }

    @SuppressWarnings("unchecked")
    private static List<State.Row> products(State.Row opportunity) {
        return (List<State.Row>) opportunity.get((Object) "products");
    }

    private Object products(Call call) {
        State.Row opportunity = find(state.opportunities, "code", call.param("oppoid"));
        return Router.json("aadata", opportunity == null ? List.of() : products(opportunity));
    }

    /** Form main {prod_name, revenue, createdate, opporid, prod_id (the catalogue code)}: a product line. */
    private Object postProduct(Call call) {
        JsonObject main = main(call);
        State.Row opportunity = find(state.opportunities, "code", text(main, "opporid"));
        if (opportunity == null) return refused("No such opportunity.");
        if (text(main, "prod_id").isEmpty()) return refused("Please select a product.");
        State.Row line = new State.Row();
        line.put("prod_id", state.nextId("PL"));
        line.put("prod_name", optionName("crm_products", text(main, "prod_id")));
        line.put("revenue", text(main, "revenue"));
        products(opportunity).add(line);
        return done("The product has been added.", "oppoid", opportunity.get("code"));
    }

    private Object deleteProduct(Call call) {
        for (State.Row opportunity : state.opportunities) {
            if (products(opportunity).removeIf(line -> line.get("prod_id").equals(call.param("prodid")))) {
                return Router.json("result", "true");
            }
        }
        return refused("No such product.");
    }

    /** Form main: the activity on a company (userid), optionally on a contact and an opportunity, whose stage it moves. */
    private Object postActivity(Call call) {
        JsonObject main = main(call);
        State.Row company = find(state.companies, "code", text(main, "userid"));
        if (company == null) return refused("Please select or create a company.");
        State.Row activity = new State.Row();
        activity.put("activityid", state.nextId("AC"));
        for (String key : new String[]{"activitytype", "salestage", "activitydate", "totalhours", "reminderdate", "contacts", "personincharge",
                "opporid", "activitydetails", "confidence_level", "fileid", "userid"}) {
            activity.put(key, text(main, key));
        }
        activity.put("reminder", text(main, "reminder"));
        activity.put("owner", call.account());
        activity.put("createdate", state.now());
        state.activities.add(0, activity);
        State.Row opportunity = find(state.opportunities, "code", text(main, "opporid"));
        if (opportunity != null && !text(main, "salestage").isEmpty()) {
            opportunity.put("salestage", text(main, "salestage"));
        }
        return done("The activity has been created.", "activity", activity.get("activityid"));
    }

    /** An activity as CrmDetails reads it: names for the codes it holds. */
    private Map<String, Object> details(State.Row activity) {
        State.Row company = find(state.companies, "code", activity.get("userid"));
        State.Row opportunity = find(state.opportunities, "code", activity.get("opporid"));
        State.Row contact = find(state.contacts, "code", activity.get("contacts"));
        Map<String, Object> details = new TreeMap<>(activity);
        details.put("activitytype", optionName("crm_activitytype", activity.get("activitytype")));
        details.put("salestage", optionName("crm_salestage", activity.get("salestage")));
        details.put("personname", userName(activity.get("owner")));
        details.put("companyname", company.get("name"));
        details.put("keyaccount", company.get("keyaccount"));
        details.put("caution", company.get("caution"));
        details.put("contactsname", contact == null ? "" : contact.get("name"));
        details.put("opporid", opportunity == null ? "" : opportunity.get("code"));
        details.put("opporname", opportunity == null ? "" : opportunity.get("name"));
        details.put("opportunitycreatedate", opportunity == null ? "" : opportunity.get("createdate"));
        details.put("oppo_owner", opportunity == null ? "" : owners(opportunity).get(0).get("userid"));
        details.put("oppoowner_name", opportunity == null ? "" : owners(opportunity).get(0).get("ownername"));
        details.put("isdeleted", "0");
        return details;
    }

    /** Field page: the user's (or everyone's) activities, newest first, 25 a page. */
    private Object activities(Call call, boolean mine) {
        int page = Integer.parseInt(call.param("page"));
        List<Object> list = new ArrayList<>();
        for (State.Row activity : state.activities) {
            if (!mine || activity.get("owner").equalsIgnoreCase(call.account())) list.add(details(activity));
        }
        int from = Math.min((page - 1) * PAGE, list.size());
        return Router.json("aadata", list.subList(from, Math.min(from + PAGE, list.size())));
    }

    /** The other activities on the same opportunity. */
    private Object history(Call call) {
        List<Object> list = new ArrayList<>();
        for (State.Row activity : state.activities) {
            if (activity.get("opporid").equals(call.param("oppoid")) && !activity.get("activityid").equals(call.param("activityid"))) {
                list.add(details(activity));
            }
        }
        return Router.json("aadata", list);
    }

    private Object dashboard(Call call) {
        Map<String, Double> pipeline = new TreeMap<>();
        for (JsonElement currency : state.options("crm_currency")) {
            pipeline.put(currency.getAsJsonObject().get("code").getAsString(), 0.0);
        }
        List<State.Row> mine = new ArrayList<>();
        for (State.Row opportunity : state.opportunities) {
            for (Map<String, Object> owner : owners(opportunity)) {
                if (String.valueOf(owner.get("userid")).equalsIgnoreCase(call.account())) mine.add(opportunity);
            }
        }
        for (State.Row opportunity : mine) {
            if (isOpen(opportunity)) pipeline.merge(opportunity.get("currency"), value(opportunity), Double::sum);
        }
        List<Object> totals = new ArrayList<>();
        pipeline.forEach((currency, total) -> totals.add(Router.json("currency", currency, "total", total)));
        LocalDate today = LocalDate.now();
        return Router.json("pipeline", totals, "day", period(mine, today, today),
                "week", period(mine, today.with(java.time.DayOfWeek.MONDAY), today.with(java.time.DayOfWeek.SUNDAY)),
                "month", period(mine, today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())));
    }

    private static boolean isOpen(State.Row opportunity) {
        return !WON.equals(opportunity.get("salestage")) && !LOST.equals(opportunity.get("salestage"));
    }

    private static double value(State.Row opportunity) {
        try {
            return Double.parseDouble(opportunity.get("expectedvalue"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean within(String date, LocalDate from, LocalDate to) {
        try {
            LocalDate day = LocalDate.parse(date);
            return !day.isBefore(from) && !day.isAfter(to);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Open value expected to close in the period; deals won and lost (closed) in it, per currency. */
    private static Object period(List<State.Row> opportunities, LocalDate from, LocalDate to) {
        Map<String, double[]> sums = new TreeMap<>(); // revenue, won count, won sum, lost count, lost sum
        for (State.Row opportunity : opportunities) {
            double[] sum = sums.computeIfAbsent(opportunity.get("currency"), c -> new double[5]);
            if (isOpen(opportunity) && within(opportunity.get("expectedcloseddate"), from, to)) {
                sum[0] += value(opportunity);
            } else if (!isOpen(opportunity) && within(opportunity.get("actualclosedate"), from, to)) {
                int at = WON.equals(opportunity.get("salestage")) ? 1 : 3;
                sum[at]++;
                sum[at + 1] += value(opportunity);
            }
        }
        JsonArray revenue = new JsonArray(), wonCount = new JsonArray(), wonSum = new JsonArray(), lostCount = new JsonArray(), lostSum = new JsonArray();
        sums.forEach((currency, sum) -> {
            revenue.add(entry(currency, "revenue", sum[0]));
            wonCount.add(entry(currency, "count", sum[1]));
            wonSum.add(entry(currency, "sum", sum[2]));
            lostCount.add(entry(currency, "count2", sum[3]));
            lostSum.add(entry(currency, "sum2", sum[4]));
        });
        return Router.json("revenue", revenue, "won_count", wonCount, "won_sum", wonSum, "lost_count", lostCount, "lost_sum", lostSum);
    }

    private static JsonObject entry(String currency, String key, double value) {
        JsonObject entry = new JsonObject();
        entry.addProperty("currency", currency);
        entry.addProperty(key, value);
        return entry;
    }
}
