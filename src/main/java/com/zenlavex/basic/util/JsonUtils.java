/*
 * Wraps one shared Gson instance for turning objects into JSON text or trees and back again. The
 * parse methods catch JsonParseException, print it and return null, so callers must treat null as
 * failed input. The list helpers build generic types at runtime with TypeToken, so Gson knows the
 * element class despite erasure.
 */
package com.zenlavex.basic.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON 解析工具（Gson）
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String parseToJson(Object object) {
        return GSON.toJson(object);
    }

    public static JsonObject parseToJsonObject(Object object) {
        // getAsJsonObject throws IllegalStateException when the object serializes to something
        // other than a JSON object, such as a String or a list.
        return GSON.toJsonTree(object).getAsJsonObject();
    }

    /**
     * json 可以是 JSON 字符串，也可以是已解析出的对象（如泛型字段里的 Map），解析失败返回 null
     */
    public static <T> T parseToObject(Object json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            if (json instanceof String) {
                return GSON.fromJson((String) json, clazz);
            }
            // Input that is not a string, such as a Map that Gson produced for a generic field, is
            // turned back into a tree first and then bound to clazz. The map's keys then fill the
            // class's fields.
            JsonElement element = json instanceof JsonElement ? (JsonElement) json : GSON.toJsonTree(json);
            return GSON.fromJson(element, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> parseToPureList(String json, Class<T> clazz) {
        return parse(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <T> List<List<T>> parseToPureDoubleList(String json, Class<T> clazz) {
        Type inner = TypeToken.getParameterized(List.class, clazz).getType();
        // Builds List<List<T>> by nesting the parameterized List<T> type. For example,
        // "[[1,2],[3]]" with Integer gives two inner lists.
        return parse(json, TypeToken.getParameterized(List.class, inner).getType());
    }

    public static List<String> parseStringJArray(String json) {
        return parseToPureList(json, String.class);
    }

    private static <T> T parse(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
