/*
 * Converts a response body into the requested type in two passes over one string: a check pass
 * that parses it as HttpResult, and a real pass through the adapter for the target type.
 */
package com.zenlavex.basic.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.zenlavex.basic.http.exception.ApiException;
import com.zenlavex.basic.http.response.HttpResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

//输出结果转换器：
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads and consumes the whole body, so both passes work from this string rather
        // than the stream.
        String strResponse = value.string();
        //检验异常--begin--返回数据合法性校验---begin
        HttpResult httpResult = gson.fromJson(strResponse, HttpResult.class);
        // Gson returns null for an empty body, which fails the call as an IOException carrying the
        // ApiException with code -1 and its message.
        if (httpResult == null) {
            try {
                throw new ApiException(-1, "获取数据失败");
            } catch (ApiException e) {
                e.printStackTrace();
                throw new IOException(e.getMessage(), e);
            }
        }
        //检验异常--end--返回数据合法性校验---end

        MediaType contentType = value.contentType();
        // The string is re-encoded with the response's declared charset, or UTF-8 if none is
        // declared, so the reader decodes it back unchanged.
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        ByteArrayInputStream is = new ByteArrayInputStream(strResponse.getBytes(charset));
        Reader reader = new InputStreamReader(is, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            // The body is closed even when the adapter throws.
            value.close();
        }
    }
}
