/*
 * Turns a JSON tree into a BaseHttpResult of the requested type using a new default Gson instance.
 */
package com.galsatra.baselibs.net.converter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.galsatra.baselibs.net.BaseHttpResult;

import java.lang.reflect.Type;

/**
 * description:  自定义GSON解析器
 */

public class GsonResponseDeserializer implements JsonDeserializer<BaseHttpResult> {

    @Override
    public BaseHttpResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A fresh Gson has none of the caller's registered adapters, so this call does not route
        // back into this method.
        BaseHttpResult baseHttpResult = new Gson().fromJson(json, typeOfT);
        return baseHttpResult;
    }
}
