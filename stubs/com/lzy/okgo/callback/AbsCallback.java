/* Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback), written from this app's calls: BaseCallback and DialogCallback extend it. */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * onStart, onSuccess/onError and onFinish run on the main thread; convertResponse runs on a
 * background thread.
 */
public abstract class AbsCallback<T> implements Converter<T> {

    /** Called before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** Called when the call fails or convertResponse throws. */
    public void onError(Response<T> response) {
    }

    /** Called last, after onSuccess or onError. */
    public void onFinish() {
    }
}
