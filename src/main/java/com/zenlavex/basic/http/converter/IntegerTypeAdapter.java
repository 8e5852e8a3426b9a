package com.zenlavex.basic.http.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 整数容错解析：null 或空字符串按 0 处理
 */
public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return Integer.valueOf(0);
        }
        String value = in.nextString();
        return value.isEmpty() ? Integer.valueOf(0) : Integer.valueOf(value);
    }
}
