/* Stand-in for OkGo's Response (com.lzy.okgo.model), written from this app's calls: body() on success, no body on error. */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;

    private Response(T body) {
        this.body = body;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body);
    }

    public static <T> Response<T> error() {
        return new Response<>(null);
    }

    /** The value the callback's convertResponse returned; null for an error. */
    public T body() {
        return body;
    }
}
