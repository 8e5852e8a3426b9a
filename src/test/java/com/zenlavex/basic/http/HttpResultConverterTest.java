/*
 * Checks the app's Gson-based Retrofit converter and its adapters against the server's envelope of
 * a numeric CODE, a MESSAGE and a RESULT of any shape. Each response test builds a converter for
 * the target type, feeds it a JSON response body and reads the HttpResult it returns. The cases
 * cover typed and primitive results, where the message comes from on failing codes, a declared
 * charset, request bodies, and a field of the wrong shape.
 */
package com.zenlavex.basic.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenlavex.basic.http.converter.GsonConverterFactory;
import com.zenlavex.basic.http.converter.HttpResultDeserializer;
import com.zenlavex.basic.http.converter.IntegerTypeAdapter;
import com.zenlavex.basic.http.converter.SafeTypeAdapterFactory;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The app's Gson converter with HttpResultDeserializer, on the server's {"CODE","MESSAGE","RESULT"} envelope. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpResultConverterTest {

    /**
     * One factory serves every test; its Gson has the int adapter and the HttpResult deserializer
     * registered, so every conversion goes through both.
     */
    private final GsonConverterFactory factory = GsonConverterFactory.create(new GsonBuilder()
            .registerTypeAdapter(int.class, new IntegerTypeAdapter())
            .registerTypeAdapter(HttpResult.class, new HttpResultDeserializer())
            .create());

    @SuppressWarnings("unchecked")
    private <T> HttpResult<T> convert(Type type, String json) throws IOException {
        // Retrofit will not build without a base URL, so a throwaway instance at localhost is
        // made; no request is ever sent, and no annotations are passed.
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, new java.lang.annotation.Annotation[0],
                new Retrofit.Builder().baseUrl("http://localhost/").build());
        // The cast matches because every caller passes an HttpResult type.
        return (HttpResult<T>) converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void successCarriesTypedResult() throws IOException {
        // The type token keeps the nested generic type, so RESULT is parsed as a ListResult of
        // strings rather than a map.
        HttpResult<ListResult<String>> result = convert(new TypeToken<HttpResult<ListResult<String>>>() { }.getType(),
                "{\"CODE\":200,\"MESSAGE\":\"\",\"RESULT\":{\"pageNow\":2,\"pageSize\":\"\",\"records\":[\"a\",\"b\"],\"hasMore\":true}}");
        assertEquals(200, result.getCode());
        assertEquals(2, result.getResult().getPageNow());
        // pageSize arrives as a string with no digits, and the int adapter is expected to read it
        // as 0.
        assertEquals(0, result.getResult().getPageSize());
        assertEquals(2, result.getResult().getRecords().size());
    }

    @Test
    public void primitiveResultIsKept() throws IOException {
        HttpResult<Object> result = convert(new TypeToken<HttpResult<Object>>() { }.getType(),
                "{\"CODE\":200,\"MESSAGE\":\"ok\",\"RESULT\":7}");
        // The boxed Integer 7 must come back; Gson's plain Object mapping would give the Double
        // 7.0, which would not equal it.
        assertEquals(7, result.getResult());
        assertEquals("ok", result.getMESSAGE());
    }

    @Test
    public void failingCodeTakesMessageFromResultWhenMessageIsMissing() throws IOException {
        // With a failing CODE and no MESSAGE, the message is expected to be taken from the cName
        // field inside RESULT.
        HttpResult<Object> named = convert(new TypeToken<HttpResult<Object>>() { }.getType(),
                "{\"CODE\":500,\"RESULT\":{\"cName\":\"busy\"}}");
        assertEquals(500, named.getCode());
        assertEquals("busy", named.getMESSAGE());
        // A MESSAGE that is present is kept even on a failing code, and a RESULT that is only a
        // string gives no name.
        HttpResult<Object> bare = convert(new TypeToken<HttpResult<Object>>() { }.getType(),
                "{\"CODE\":403,\"MESSAGE\":\"denied\",\"RESULT\":\"x\"}");
        assertEquals("denied", bare.getMESSAGE());
    }

    @Test
    public void failingCodeTakesNameAfterNestedObject() throws IOException {
        // cName comes after a nested object, so reading must step over that whole object to reach
        // it.
        HttpResult<Object> result = convert(new TypeToken<HttpResult<Object>>() { }.getType(),
                "{\"CODE\":500,\"RESULT\":{\"user\":{\"id\":\"7\"},\"cName\":\"busy\"}}");
        assertEquals("busy", result.getMESSAGE());
    }

    @Test
    public void declaredCharsetIsKept() throws IOException {
        // The raw HttpResult class is used here, with no generic result type.
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(HttpResult.class, new java.lang.annotation.Annotation[0],
                new Retrofit.Builder().baseUrl("http://localhost/").build());
        // OkHttp encodes the string in the declared GBK charset, so the converter must decode
        // using the charset from the content type and not a fixed one.
        HttpResult<?> result = (HttpResult<?>) converter.convert(ResponseBody.create(MediaType.parse("application/json; charset=GBK"),
                "{\"CODE\":200,\"MESSAGE\":\"成功\"}"));
        assertEquals("成功", result.getMESSAGE());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void objectBodyIsSentAsItsJson() throws IOException {
        // Builds a request converter for a map of strings; the two empty arrays are the parameter
        // and method annotations.
        Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>) factory.requestBodyConverter(
                new TypeToken<Map<String, String>>() { }.getType(), new java.lang.annotation.Annotation[0],
                new java.lang.annotation.Annotation[0], new Retrofit.Builder().baseUrl("http://localhost/").build());
        Buffer sent = new Buffer();
        converter.convert(Collections.singletonMap("name", "a b")).writeTo(sent);
        // The body is exactly the map's JSON, with the space left as it is and no form encoding.
        assertEquals("{\"name\":\"a b\"}", sent.readUtf8());
    }

    @Test
    public void mismatchedArraySkipsOnlyThatField() {
        // Uses a bare Gson with only the safe factory, not the shared converter.
        HttpResult<?> result = new GsonBuilder().registerTypeAdapterFactory(new SafeTypeAdapterFactory()).create()
                .fromJson("{\"MESSAGE\":[\"a\",\"b\"],\"CODE\":200}", HttpResult.class);
        // MESSAGE is an array where a string is expected, and it comes before CODE, so reading
        // must skip the array and still read CODE as 200.
        assertEquals(200, result.getCode());
    }
}
