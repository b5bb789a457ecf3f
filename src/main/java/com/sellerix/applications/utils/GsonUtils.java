package com.sellerix.applications.utils;

import com.google.gson.Gson;

/**
 * Gson maps by field name and leaves null fields out.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T toBean(String json, Class<T> cls) {
        // Null for null or empty json; a missing primitive field stays 0 or false.
        return gson.fromJson(json, cls);
    }
}
