// Stand-in for com.snappydb.DB (see DBFactory): a key-value store kept as one file per key in the
// store's folder, each value written as JSON (Gson), so an object, a list or an array stored
// under a key reads back as an object or as an array of the class asked for.
package com.snappydb;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DB {

    private static final Gson GSON = new Gson();
    private final File folder;

    DB(File folder) throws SnappydbException {
        this.folder = folder;
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new SnappydbException("Cannot open " + folder);
        }
    }

    private File file(String key) throws SnappydbException {
        if (key == null) throw new SnappydbException("Key is null");
        try {
            return new File(folder, URLEncoder.encode(key, "UTF-8"));
        } catch (IOException e) {
            throw new SnappydbException(e.toString());
        }
    }

    public void put(String key, Object value) throws SnappydbException {
        try {
            Files.write(file(key).toPath(), GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new SnappydbException(e.toString());
        }
    }

    private String read(String key) throws SnappydbException {
        File file = file(key);
        if (!file.isFile()) throw new SnappydbException("Key not found: " + key);
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SnappydbException(e.toString());
        }
    }

    public <T> T getObject(String key, Class<T> type) throws SnappydbException {
        try {
            return GSON.fromJson(read(key), type);
        } catch (JsonParseException e) {
            throw new SnappydbException(e.toString());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T[] getObjectArray(String key, Class<T> type) throws SnappydbException {
        try {
            return (T[]) GSON.fromJson(read(key), Array.newInstance(type, 0).getClass());
        } catch (JsonParseException e) {
            throw new SnappydbException(e.toString());
        }
    }

    /** Deletes the store and everything in it. */
    public void destroy() throws SnappydbException {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) file.delete();
        }
        folder.delete();
    }

    /**
     * close does nothing in this stub, unlike snappydb, where it closes the store; here the store
     * stays usable after close.
     */
    public void close() {
    }
}
