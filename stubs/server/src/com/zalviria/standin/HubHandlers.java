package com.zalviria.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalviria.networklib.ApiPaths;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The document library: folders; documents with their tags, the users they are shared with and
 * their attachments, whose files were uploaded under the document id (legacy postMulitFile, whose
 * AttachmentHandlers keep the names of the files posted under each guid and the names they are stored under,
 * which are the documents' file ids); the tags (seeded hub_tags and those in use) and the users. A folder that holds documents is not deleted (errorcode 90311).
 */
class HubHandlers {

    static final String FOLDER_NOT_EMPTY = "90311";
    private static final int PAGE = 25;

    private final State state;

    HubHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.GET_FOLDERS, this::folders);
        router.on(ApiPaths.ADD_FOLDER, this::addFolder);
        router.on(ApiPaths.DELETE_FOLDER, this::deleteFolder);
        router.on(ApiPaths.GET_DOCUMENT_COVERS, this::documents);
        router.on(ApiPaths.ADD_DOCUMENT, this::addDocument);
        router.on(ApiPaths.GET_TAGS, call -> tags());
        router.on(ApiPaths.GET_LIBRARY_USERS, call -> {
            List<Object> users = new ArrayList<>();
            for (State.User user : state.users()) users.add(Router.json("fullname", user.name, "workemail", user.account + "@zalviria.example"));
            return users;
        });
    }

    private static Object reply(boolean result, String errorCode) {
        return Router.json("result", String.valueOf(result), "errorcode", errorCode);
    }

    private List<State.Row> documentsIn(String typeId) {
        List<State.Row> list = new ArrayList<>();
        for (State.Row document : state.documents) {
            if (document.get("typeid").equals(typeId)) list.add(document);
        }
        return list;
    }

    private Object folders(Call call) {
        List<Object> folders = new ArrayList<>();
        for (State.Row folder : state.folders) {
            State.Row shown = new State.Row();
            shown.putAll(folder);
            shown.put("isempty", documentsIn(folder.get("typeid")).isEmpty() ? "1" : "0");
            folders.add(shown);
        }
        return folders;
    }

    /** Fields title, summary. */
    private Object addFolder(Call call) {
        String title = call.param("title") == null ? "" : call.param("title").trim();
        if (title.isEmpty()) return reply(false, "-1");
        State.Row folder = new State.Row();
        folder.put("typeid", state.nextId("FD"));
        folder.put("typename", title);
        folder.put("parentid", "");
        folder.put("descr", call.param("summary") == null ? "" : call.param("summary"));
        folder.put("createdate", state.now());
        folder.put("creator", call.account());
        folder.put("hasnewfile", "0");
        state.folders.add(folder);
        return reply(true, "0");
    }

    private Object deleteFolder(Call call) {
        State.Row folder = CrmHandlers.find(state.folders, "typeid", call.param("typeid"));
        if (folder == null) return reply(false, "-1");
        if (!documentsIn(folder.get("typeid")).isEmpty()) return reply(false, FOLDER_NOT_EMPTY);
        state.folders.remove(folder);
        return reply(true, "0");
    }

    /** Fields typeid, page: the folder's documents, newest first, 25 a page. */
    private Object documents(Call call) {
        List<State.Row> list = documentsIn(call.param("typeid"));
        int from = Math.min((Integer.parseInt(call.param("page")) - 1) * PAGE, list.size());
        return list.subList(from, Math.min(from + PAGE, list.size()));
    }

    private static List<String> strings(String json, String key) {
        List<String> values = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            values.add(key == null ? element.getAsString() : element.getAsJsonObject().get(key).getAsString());
        }
        return values;
    }

    /**
     * Fields typeid, docid, title, summary, tags [{tagname}], users [{fullname, workemail}],
     * attachments [names], nousers: a document needs a folder, a title and attachments that
     * were uploaded under its docid.
     */
    private Object addDocument(Call call) {
        State.Row folder = CrmHandlers.find(state.folders, "typeid", call.param("typeid"));
        String title = call.param("title") == null ? "" : call.param("title").trim();
        List<String> attachments = strings(call.param("attachments"), null);
        Map<String, String> uploaded = state.uploads.getOrDefault(call.param("docid"), Map.of());
        if (folder == null || title.isEmpty() || attachments.isEmpty() || !uploaded.keySet().containsAll(attachments)) return reply(false, "-1");
        State.Row document = new State.Row();
        document.put("docid", call.param("docid"));
        document.put("typeid", folder.get("typeid"));
        document.put("typename", folder.get("typename"));
        document.put("doctitle", title);
        document.put("docdescription", call.param("summary") == null ? "" : call.param("summary"));
        List<String> ids = new ArrayList<>();
        for (String name : attachments) ids.add(uploaded.get(name));
        document.put("docfileid", String.join("|", ids));
        document.put("docfilename", String.join("|", attachments));
        document.put("taginfo", String.join(",", strings(call.param("tags"), "tagname")));
        document.put("users", strings(call.param("users"), "workemail"));
        document.put("shared", Boolean.parseBoolean(call.param("nousers")) ? "0" : "1");
        document.put("creator", call.account());
        document.put("createdate", state.now());
        document.put("lastmodifydate", state.now());
        document.put("lastmodifier", call.account());
        document.put("isdeleted", "0");
        document.put("deletereason", "");
        document.put("hasnewfile", "1");
        state.documents.add(0, document);
        return reply(true, "0");
    }

    /** The seeded tags and those the documents use, once each. */
    private Object tags() {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement tag : state.options("hub_tags")) names.add(tag.getAsJsonObject().get("tagname").getAsString());
        for (State.Row document : state.documents) {
            for (String tag : document.get("taginfo").split(",")) {
                if (!tag.isEmpty()) names.add(tag);
            }
        }
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String name : names) tags.add(Router.json("tagname", name));
        return tags;
    }
}
