/* Stand-in for OkGo's Request (com.lzy.okgo.request.base), written from this app's calls: tag(..) and execute(..) on a PostRequest. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * R is the concrete request type, so chained calls keep it.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    /** The tag that OkGo.cancelTag(tag) matches. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    /** Builds the OkHttp request to send. */
    public abstract okhttp3.Request generateRequest();

    /** Sends the request asynchronously; see OkGo.execute. */
    public void execute(AbsCallback<T> callback) {
        OkGo.getInstance().execute(this, callback);
    }
}
