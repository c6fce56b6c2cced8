package com.zalviria.standin;

import com.zalviria.networklib.ApiPaths;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Attachments of every form: postMulitFile (legacy multipart: fields module, taskid/jobno, one
 * file part; the guid query parameter when there is no task) stores the file under its module
 * and task (and, under a guid, its name and the name it is stored under, for the documents hub);
 * downloadPhotoNamesForModule lists a task's files, deletePhoto deletes one, and ajax_loadIMPhoto.aspx
 * (module, photoname) serves one back (module logo: the directory's badge logos).
 */
class AttachmentHandlers {

    static final String PHOTO = "ajax/ajax_loadIMPhoto.aspx";

    private final State state;

    AttachmentHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.on(ApiPaths.APP + "postMulitFile", this::upload);
        router.on(ApiPaths.DOWNLOAD_PHOTO_NAMES_FOR_MODULE, this::names);
        router.on(ApiPaths.DELETE_PHOTO, this::delete);
        router.on(PHOTO, this::photo);
    }

    private Map<String, byte[]> files(String module, String id) {
        return state.modules.files.computeIfAbsent(String.valueOf(module).toLowerCase() + "/" + id, k -> new LinkedHashMap<>());
    }

    /** Reply as WWWGenericResponse.objectWithDictionary reads it; filenames is the stored name. */
    private Object upload(Call call) {
        String id = call.field("jobno") != null ? call.field("jobno") : call.query("guid");
        if (call.files.isEmpty() || call.field("module") == null || id == null) {
            return Router.json("procresult", "false", "filenames", "", "procmsg", "No file, module or task.");
        }
        Call.FilePart part = call.files.values().iterator().next();
        String name = "f" + (++state.modules.counter) + "_" + part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files(call.field("module"), id).put(name, part.bytes);
        if (call.query("guid") != null) state.uploads.computeIfAbsent(call.query("guid"), guid -> new LinkedHashMap<>()).put(part.filename, name);
        return Router.json("procresult", "true", "filenames", name, "procmsg", "");
    }

    private Object names(Call call) {
        List<Map<String, Object>> names = new ArrayList<>();
        for (String name : files(call.param("module"), call.param("jobno")).keySet()) {
            names.add(Router.json("photoname", name));
        }
        return names;
    }

    private Object delete(Call call) {
        String module = String.valueOf(call.param("module")).toLowerCase() + "/", name = call.param("photoname");
        for (Map.Entry<String, Map<String, byte[]>> task : state.modules.files.entrySet()) {
            if (task.getKey().startsWith(module) && task.getValue().remove(name) != null) {
                return Router.json("photoname", name);
            }
        }
        return Router.json("photoname", "");
    }

    private Object photo(Call call) throws IOException {
        if ("logo".equalsIgnoreCase(call.param("module"))) return new DirectoryHandlers(state).logo(call);
        String module = String.valueOf(call.param("module")).toLowerCase() + "/", name = call.param("photoname");
        for (Map.Entry<String, Map<String, byte[]>> task : state.modules.files.entrySet()) {
            if (task.getKey().startsWith(module) && task.getValue().containsKey(name)) return task.getValue().get(name);
        }
        throw new IllegalArgumentException("No such file: " + name);
    }
}
