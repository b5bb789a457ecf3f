package com.sellerix.applications.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson writes beans through their getters and fills them through their setters.
 */
public class FastJsonUtils {

    public static String toJson(Object object) {
        // A null field is omitted, as with Gson.
        return JSON.toJSONString(object);
    }

    /**
     * Always an ArrayList the caller may change and cast.
     */
    public static <T> List<T> getList(String json, Class<T> cls) {
        // If parseArray returns null, the copy throws NullPointerException instead of returning
        // null.
        return new ArrayList<T>(JSON.parseArray(json, cls));
    }

    public static <T> T getBean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }
}
