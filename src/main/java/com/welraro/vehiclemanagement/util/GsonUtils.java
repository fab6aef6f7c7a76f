/*
 * Deserialises JSON from a stream reader into any Type through one shared Gson instance that is
 * created lazily, so generic types such as BaseResponse<Car> are supported.
 */
package com.welraro.vehiclemanagement.util;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public class GsonUtils {

    private static class GsonHolder {
        private static Gson gson = new Gson();
    }


    private static Gson getGson() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(JsonReader reader, Type type) {
        return getGson().fromJson(reader, type);
    }
}
