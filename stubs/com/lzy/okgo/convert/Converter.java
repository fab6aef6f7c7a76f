/* Stand-in for OkGo's Converter (com.lzy.okgo.convert), written from this app's calls: JsonConverter implements it. */
package com.lzy.okgo.convert;

public interface Converter<T> {

    /** Turns the raw OkHttp response into the callback's value; runs on a background thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
