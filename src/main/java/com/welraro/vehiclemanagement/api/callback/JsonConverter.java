/*
 * Parses an OkHttp response body into T and picks the parser from what the converter was built
 * with. A Class goes straight to class parsing, a Type is dispatched by its kind, and the
 * no-argument form reads T from a subclass's generic superclass. Strings and org.json objects read
 * the whole body as text, while other targets stream through the shared Gson and close the
 * response afterwards. For a parameterized BaseResponse the head status is checked, and any
 * nonzero st throws IllegalStateException out of convertResponse instead of returning a value.
 */
package com.welraro.vehiclemanagement.api.callback;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.presenter.entity.SimpleResponse;
import com.welraro.vehiclemanagement.util.GsonUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求回调的json转换
 */
public class JsonConverter<T> implements Converter<T> {

    private Class<T> responseClass;      //Class 用于确认具体的回调类型
    private Type responseType;           //Type  主用正对有泛型的数据

    public JsonConverter() {
    }

    public JsonConverter(Type type) {
        responseType = type;
    }

    public JsonConverter(Class<T> clazz) {
        responseClass = clazz;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws IOException, JSONException {
        if (responseType == null) {
            if (responseClass != null) {
                return parseClass(response, responseClass);//采用Class来更加精确的解析
            } else {
                //以下代码是通过泛型解析实际参数,泛型必须传
                Type genericSuperclass = getClass().getGenericSuperclass();
                // This only works when the object is an instance of a subclass that fixes T, such
                // as new JsonConverter<BaseResponse<Car>>(){}. On a plain JsonConverter the
                // generic superclass is Object, so this cast throws.
                ParameterizedType parameterized = (ParameterizedType) genericSuperclass;
                responseType = parameterized.getActualTypeArguments()[0];//拿到泛型所带的具体参数类（泛型中有多个参数时使用下标）
            }
        }
        // For example, BaseResponse<Car> is a ParameterizedType and Car is a Class, while a type
        // variable or a generic array falls through to the plain Gson path.
        if (responseType instanceof ParameterizedType) {
            return parseParameterized(response, (ParameterizedType) responseType);//是否有泛型的解析
        } else if (responseType instanceof Class) {
            return parseClass(response, (Class<?>) responseType);//不带泛型时的解析
        } else {
            return parseType(response, responseType);//直接自行解析吧
        }
    }


    /**
     * 1.不带泛型的Class解析
     */
    @SuppressWarnings("unchecked")
    private T parseClass(Response response, Class<?> rawType) throws IOException, JSONException {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = null;
        // The three text targets read the whole body as one string. The JsonReader above is only
        // consumed by the Gson branches, which close the response themselves.
        if (rawType == String.class) {
            t = (T) body.string();
        } else if (rawType == JSONObject.class) {
            t = (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            t = (T) new JSONArray(body.string());
        } else if (rawType == BaseResponse.class) {
            // This plain-class path does not turn a nonzero head status into an exception; only
            // parseParameterized does that.
            t = GsonUtils.fromJson(jsonReader, rawType);
            response.close();
            //状态码500时暂不做处理
            BaseResponse baseResponse = (BaseResponse) t;
            if (baseResponse.head.st == 500) {
            }
        } else {
            t = GsonUtils.fromJson(jsonReader, rawType);
            response.close();
        }
        return t;
    }


    /**
     * 2.没有带泛型Type解析
     */
    private T parseType(Response response, Type type) {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = GsonUtils.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    /**
     * 3.解析有泛型的返回信息。
     */
    @SuppressWarnings("unchecked")
    private T parseParameterized(Response response, ParameterizedType type) {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        T t = null;
        // Only the outer raw type and the first type argument are used, so for
        // BaseResponse<List<Car>> rawType is BaseResponse and typeArgument is List<Car>.
        Type rawType = type.getRawType(); //这里获取最外层的格式，如 BaseResponse<T>
        Type typeArgument = type.getActualTypeArguments()[0];//这里获取泛型的类型     t

        if (rawType != BaseResponse.class) {
            //不是BaseResponse，直接按自定义的bean解析
            t = GsonUtils.fromJson(jsonReader, type);
            response.close();
        } else {

            // BaseResponse<Void> marks a reply without data. It is parsed as SimpleResponse, and
            // the result of its toMyResponse() is returned.
            if (typeArgument == Void.class) {
                //无数据类型,表示没有data数据的情况
                SimpleResponse simpleResponse = GsonUtils.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                if (simpleResponse.head.st != 0) {
                    throw new IllegalStateException("错误代码：" + simpleResponse.head.st + "，错误信息：" + simpleResponse.head.msg);
                }
                return (T) simpleResponse.toMyResponse();
            } else {

                //有数据类型表示有data
                BaseResponse result = GsonUtils.fromJson(jsonReader, type);
                response.close();
                t = (T) result;
                int errorCode = result.head.st;
                String msg = result.head.msg;
                // Any nonzero st is treated as failure; for example, st 1001 with msg "busy"
                // throws with the message 错误代码：1001，错误信息：busy.
                if (errorCode != 0) {
                    throw new IllegalStateException("错误代码：" + errorCode + "，错误信息：" + msg);
                }
            }
        }
        return t;
    }
}
