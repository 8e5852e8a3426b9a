package com.zenlavex.basic.http.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 长整数容错解析：null 或空字符串按 0 处理
 */
public class LongTypeAdapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(value);
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return Long.valueOf(0);
        }
        String value = in.nextString();
        return value.isEmpty() ? Long.valueOf(0) : Long.valueOf(value);
    }
}
