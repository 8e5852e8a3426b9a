/*
 * Serializable base for entities; parseToJson hands JSON conversion to JsonUtils.
 */
package com.zenlavex.basic.util;

import java.io.Serializable;

/**
 * 实体基类：可序列化，并可转成 JSON
 */
public class JsonSerializable implements Serializable {

    public static String parseToJson(Object object) {
        return JsonUtils.parseToJson(object);
    }
}
