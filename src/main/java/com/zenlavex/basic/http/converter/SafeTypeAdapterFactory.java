/*
 * Wraps every Gson adapter so a value that fails to parse becomes null instead of failing the
 * whole document. Reading delegates to the next adapter and, on any Throwable, skips the rest of
 * the current value before returning null, so parsing continues at the next field; writing passes
 * straight through.
 */
package com.zenlavex.basic.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 捕获异常
 */
public class SafeTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper gets the adapter Gson would
        // otherwise use without wrapping itself again.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);

        return new TypeAdapter<T>() {

            // Consumes one value token by token; containers are entered and drained recursively, a
            // name is skipped together with its value, and a pending closing bracket is consumed
            // when the delegate failed partway through a container.
            private void skipValue(JsonReader in) throws IOException {
                if (!in.hasNext()) {
                    return;
                }
                JsonToken token = in.peek();
                if (token == JsonToken.STRING) {
                    in.nextString();
                } else if (token == JsonToken.BEGIN_ARRAY) {
                    in.beginArray();
                    while (in.hasNext()) skipValue(in);
                    in.endArray();
                } else if (token == JsonToken.BEGIN_OBJECT) {
                    in.beginObject();
                    while (in.hasNext()) skipValue(in);
                    in.endObject();
                } else if (token == JsonToken.END_ARRAY) {
                    in.endArray();
                } else if (token == JsonToken.END_OBJECT) {
                    in.endObject();
                } else if (token == JsonToken.NUMBER) {
                    in.nextString();
                } else if (token == JsonToken.BOOLEAN) {
                    in.nextBoolean();
                } else if (token == JsonToken.NAME) {
                    in.nextName();
                    skipValue(in);
                } else if (token == JsonToken.NULL) {
                    in.nextNull();
                }
            }

            @Override
            public T read(JsonReader in) throws IOException {
                try {
                    return delegate.read(in);
                } catch (Throwable e) {
                    // Any Throwable is caught, including errors, and the value is skipped so the
                    // reader stays aligned for the enclosing object.
                    skipValue(in);
                }
                return null;
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }
        };
    }
}
