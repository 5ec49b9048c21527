/*
 * Keeps one Gson behind a lazily created singleton and turns JSON text into objects or lists,
 * returning null or an empty list rather than throwing on blank or malformed input.
 */
package com.dorvefen.reader.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One shared Gson. The read methods return null (toObject) or an empty list (toList) for null,
 * empty or malformed JSON instead of throwing.
 */
public class GsonUtils {

    /**
     * volatile, so the double-checked locking in getInstant never hands out a half-built instance.
     */
    private static volatile GsonUtils instance;
    private final Gson gson = new Gson();

    private GsonUtils() {
    }

    public static GsonUtils getInstant() {
        // The unlocked check skips synchronisation after the first call; the second check inside
        // the lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (GsonUtils.class) {
                if (instance == null) {
                    instance = new GsonUtils();
                }
            }
        }
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T toObject(String json, Class<T> cls) {
        // Whitespace-only input counts as empty; for example, "  " gives null.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A JSON array read element by element as cls.
     */
    public <T> List<T> toList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            // Valid JSON that is not an array, such as an object, yields an empty list.
            if (element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                for (JsonElement item : array) {
                    list.add(gson.fromJson(item, cls));
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            // A bad element also discards the elements already read, so the result is all or
            // nothing.
            list.clear();
        }
        return list;
    }

    /**
     * A JSON array read with a full list type, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType().
     */
    public <T> List<T> toList(String json, Type type) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<T> list = gson.fromJson(json, type);
            // Gson returns null for the JSON literal null, and that also becomes an empty list.
            return list == null ? new ArrayList<>() : list;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }
}
