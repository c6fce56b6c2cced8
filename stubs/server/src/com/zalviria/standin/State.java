package com.zalviria.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in server's memory: seeded users, permissions and option lists from
 * standin-seed.json (classpath), the login tokens, and the stored requests. Accounts match
 * ignoring case. The Router holds this object's lock while a handler runs.
 */
public class State {

    /** A seeded user; permissions is the seed's object as the app reads it (home, reports, settings). */
    public static class User {
        public String account, password, name, department, currency;
        /** The account of the user's manager (leave and calendar: the "myteam" calendar is a manager's reports). */
        public String manager;
        public JsonObject permissions;
        /** The login's dashboard settings (Settings: dashboard, dashboard_bg, defaulthomepageindex), or none. */
        public JsonObject settings;
        /** Whether the login asks for a verification code (AuthHandlers). */
        public boolean twofactor;
    }

    /** The app's newest and minimum versions and where to get it. */
    public static class AppVersion {
        public String newest = "1.0", minimum = "1.0", link = "";
    }

    private static class Seed {
        AppVersion appversion = new AppVersion();
        List<User> users = new ArrayList<>();
        Map<String, JsonArray> options = new HashMap<>();
        Directory directory = new Directory();
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, JsonArray> options;
    private final AppVersion appVersion;
    private final Map<String, Set<String>> tokens = new HashMap<>();
    private final List<Submission> requests = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int counter;

    // ---- stock take, travel plus, taxi pay (StockTakeHandlers, TravelHandlers) ----
    public final StockTakeHandlers.Store stockTakes = new StockTakeHandlers.Store();
    public final TravelHandlers.Store travel = new TravelHandlers.Store();
    // checklists, repair, punch card, attachments (ModuleHandlers: ChecklistHandlers, RepairHandlers,
    // PunchCardHandlers, AttachmentHandlers)
    public final ModuleState modules = new ModuleState();
    // expense claims and batch claims: the claims and their items, in one place (ExpenseHandlers)
    public final ExpenseHandlers.Store expenses = new ExpenseHandlers.Store();

    /** The seed as read, for the areas that keep their data under a top-level key of their own. */
    private final JsonObject seedRoot;

    private State(Seed seed, JsonObject seedRoot) {
        this.seedRoot = seedRoot;
        for (User user : seed.users) {
            users.put(key(user.account), user);
        }
        options = seed.options;
        appVersion = seed.appversion;
        directory = seed.directory;
    }

    // ---- directory, staff pass and the user's own pages ----
    private final Directory directory;

    public synchronized Directory directory() {
        return directory;
    }
    // ----

    public synchronized AppVersion appVersion() {
        return appVersion;
    }

    static State load() throws IOException {
        try (InputStream in = State.class.getResourceAsStream("/standin-seed.json")) {
            if (in == null) throw new IOException("standin-seed.json is not on the classpath");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new State(Router.GSON.fromJson(text, Seed.class), JsonParser.parseString(text).getAsJsonObject());
        }
    }

    private static String key(String account) {
        return account == null ? "" : account.toLowerCase(Locale.ROOT);
    }

    public synchronized User user(String account) {
        return users.get(key(account));
    }

    /** A top-level object of the seed (e.g. "trip"); it is not changed. */
    public JsonObject seed(String key) {
        return seedRoot.getAsJsonObject(key);
    }

    /** An option list of the seed (e.g. "leavetypes"), or an empty one. */
    public synchronized JsonArray options(String name) {
        JsonArray list = options.get(name);
        return list == null ? new JsonArray() : list;
    }

    /** A new token for the account when the password is right, else null. */
    public synchronized String login(String account, String password) {
        User user = user(account);
        if (user == null || password == null || !password.equals(user.password)) return null;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.computeIfAbsent(key(account), k -> new HashSet<>()).add(token);
        return token;
    }

    /** Two-factor login: a new verification code for the account, as the server would mail it to the user. */
    public synchronized String issueCode(String account) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(key(account), code);
        return code;
    }

    /** The account's current verification code, or null when none was issued. */
    public synchronized String code(String account) {
        return codes.get(key(account));
    }

    public synchronized boolean tokenValid(String account, String token) {
        return token != null && tokens.getOrDefault(key(account), Set.of()).contains(token);
    }

    /**
     * Stores a new request: a new task id, a number made of the prefix and a running count, the
     * posted Status (else "0") and a "submit" audit entry.
     */
    public synchronized Submission addRequest(String kind, String flow, String prefix, String id, String account, Map<String, String> fields) {
        return addNumbered(kind, flow, String.format(Locale.ROOT, "%s%06d", prefix, ++counter), id, account, fields);
    }

    /** The same, under the number the request already has (a submitted expense claim's). */
    public synchronized Submission addNumbered(String kind, String flow, String no, String id, String account, Map<String, String> fields) {
        String taskId = UUID.randomUUID().toString();
        Submission request = new Submission(kind, flow, id != null ? id : taskId, taskId, no, account, now());
        request.fields.putAll(fields);
        request.status = fields.getOrDefault("Status", "0");
        request.audit.add(new Submission.Audit(account, "submit", "", request.submitted));
        requests.add(request);
        return request;
    }

    /** The account's requests, oldest first. */
    public synchronized List<Submission> requests(String account) {
        List<Submission> list = new ArrayList<>();
        for (Submission request : requests) {
            if (key(request.account).equals(key(account))) list.add(request);
        }
        return list;
    }

    /** All requests, oldest first. */
    public synchronized List<Submission> requests() {
        return new ArrayList<>(requests);
    }

    /** The request with this task id, request id or number, or null. */
    public synchronized Submission request(String taskIdOrIdOrNo) {
        for (Submission request : requests) {
            if (request.taskId.equals(taskIdOrIdOrNo) || request.id.equals(taskIdOrIdOrNo) || request.no.equalsIgnoreCase(taskIdOrIdOrNo)) {
                return request;
            }
        }
        return null;
    }

    // --- crm, hub, requisition (CrmHandlers, HubHandlers, RequisitionHandlers) ---

    /** One stored record: its keys as the app's models read them (every value a string). */
    public static class Row extends java.util.LinkedHashMap<String, Object> {
        public String get(String key) {
            Object value = super.get(key);
            return value == null ? "" : value.toString();
        }
    }

    /** CRM: companies, contacts, opportunities (with "owners" and "products"), activities. */
    public final List<Row> companies = new ArrayList<>(), contacts = new ArrayList<>(), opportunities = new ArrayList<>(),
            activities = new ArrayList<>();
    /** Hub: folders, documents, and the files uploaded under each guid (document id): each name and the name it is stored under. */
    public final List<Row> folders = new ArrayList<>(), documents = new ArrayList<>();
    public final Map<String, Map<String, String>> uploads = new HashMap<>();
    /** Requisition contacts added by users (the seeded ones are in options "requisition_contacts"). */
    public final List<Row> requisitionContacts = new ArrayList<>();
    private final Map<String, Integer> numbers = new HashMap<>();

    /** The next number of a kind, with its prefix: CO0001, CO0002… */
    public synchronized String nextId(String prefix) {
        return String.format(Locale.ROOT, "%s%04d", prefix, numbers.merge(prefix, 1, Integer::sum));
    }

    /** The seeded users, in no order. */
    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
