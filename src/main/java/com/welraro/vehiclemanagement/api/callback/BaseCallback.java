/*
 * Turns an OkGo HTTP response into the callback's type T by passing it to JsonConverter, so every
 * callback built on this class parses JSON the same way. The target type comes from the Class
 * field when it is set, otherwise from the type argument of the callback's direct generic
 * superclass.
 */
package com.welraro.vehiclemanagement.api.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONException;

public abstract class BaseCallback<T> extends AbsCallback<T> {

    private Class<T> responseClass;
    private Type responseType;

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public T convertResponse(Response response) throws IOException, JSONException {
        if (responseType == null) {
            if (responseClass != null) {
                return new JsonConverter<>(responseClass).convertResponse(response);//采用Class来更加精确的解析
            } else {
                //以下代码是通过泛型解析实际参数,泛型必须传
                Type genericSuperclass = getClass().getGenericSuperclass();
                ParameterizedType parameterized = (ParameterizedType) genericSuperclass;
                // The result is cached in the field, so the reflection runs once per callback; an
                // anonymous DialogCallback<BaseResponse<Car>> yields BaseResponse<Car>. A callback
                // whose direct superclass carries no type argument makes the cast above throw
                // ClassCastException.
                responseType = parameterized.getActualTypeArguments()[0];//拿到泛型所带的具体参数类（泛型中有多个参数时使用下标）
            }
        }
        return new JsonConverter<T>(responseType).convertResponse(response);
    }


}
