/*
 * Builds an HttpResult from a JSON object with upper-case keys CODE, MESSAGE and RESULT. CODE sets
 * the code, and a non-OK code always gets a message, from MESSAGE, from text inside RESULT, or
 * from ApiException's table. RESULT then becomes the payload, typed by the requested generic
 * argument when there is one.
 */
package com.zenlavex.basic.http.converter;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenlavex.basic.http.exception.ApiException;
import com.zenlavex.basic.http.response.HttpResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.config.ResponseCode;

public class HttpResultDeserializer implements JsonDeserializer<HttpResult<?>> {

    @Override
    public HttpResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The root must be a JSON object; an array or primitive makes getAsJsonObject throw
        // IllegalStateException.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement elementData = null;
        if (jsonObject.has("RESULT")) {
            elementData = jsonObject.get("RESULT");
        }

        HttpResult httpResult = new HttpResult();
        if (jsonObject.has("CODE")) {
            httpResult.setCode(jsonObject.has("CODE") ? jsonObject.get("CODE").getAsInt() : 0);
            if (ResponseCode.OK != jsonObject.get("CODE").getAsInt()) {
                if (jsonObject.has("MESSAGE")) {
                    httpResult.setMESSAGE(jsonObject.get("MESSAGE").getAsString());
                } else if (elementData != null) {
                    // Pulls the value after the first cName key out of RESULT's text: for
                    // {"cName":"Bad"} the key starts at 2, the value at 2 + 8 = 10, and the next
                    // "} is at 13, so the message is "Bad".
                    if (elementData.toString().contains("cName\":") && elementData.toString().indexOf("\"}", elementData.toString().indexOf("cName\":") + 8) >= 0) {
                        String msg = elementData.toString()
                                .substring(elementData.toString().indexOf("cName\":") + 8, elementData.toString().indexOf("\"}", elementData.toString().indexOf("cName\":") + 8));
                        httpResult.setMESSAGE(msg);
                    } else {
                        // Non-object RESULT text is used as the message as written, so a JSON
                        // string keeps its quotes and an object-like value gives an empty message.
                        httpResult.setMESSAGE(!TextUtils.isEmpty(elementData.toString()) && !elementData.toString().startsWith("{") ? elementData.toString() : "");
                    }
                } else {
                    // With neither MESSAGE nor RESULT, the message comes from the code alone.
                    httpResult.setMESSAGE(ApiException.getErrorMsg(httpResult.getCode()));
                }
            } else {
                if (jsonObject.has("MESSAGE")) {
                    httpResult.setMESSAGE(jsonObject.get("MESSAGE").getAsString());
                }
            }
        } else {
            // A missing CODE yields code 0, and only MESSAGE is read.
            httpResult.setCode(0);
            if (jsonObject.has("MESSAGE")) {
                httpResult.setMESSAGE(jsonObject.get("MESSAGE").getAsString());
            }
        }

        if (elementData != null) {
            if (elementData.isJsonObject() || elementData.isJsonArray()) {
                // Objects and arrays are deserialized into the first type argument, for example
                // the list element type of HttpResult<List<Item>>; for a raw HttpResult the
                // JsonElement itself is stored.
                if (typeOfT instanceof ParameterizedType) {
                    httpResult.setResult((context.deserialize(elementData, ((ParameterizedType) typeOfT).getActualTypeArguments()[0])));
                } else {
                    httpResult.setResult(elementData);
                }
            } else {
                if (elementData.isJsonPrimitive()) {
                    if (elementData.getAsJsonPrimitive().isNumber()) {
                        // Numbers are stored as int, so a fractional value such as 2.5 becomes 2.
                        httpResult.setResult(elementData.getAsInt());
                    } else if (elementData.getAsJsonPrimitive().isBoolean()) {
                        httpResult.setResult(elementData.getAsBoolean());
                    } else if (elementData.getAsJsonPrimitive().isString()) {
                        httpResult.setResult(elementData.getAsString());
                    } else {
                        // A JSON null RESULT reaches here only via the outer else, and is stored
                        // as a JsonNull element rather than Java null.
                        httpResult.setResult(elementData);
                    }
                } else {
                    //非基本类型数据直接返回
                    httpResult.setResult(elementData);
                }
            }
        }
        return httpResult;
    }
}
