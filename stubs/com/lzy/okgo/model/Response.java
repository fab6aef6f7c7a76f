/* Stand-in for OkGo's Response (com.lzy.okgo.model), written from this app's calls: body() on success, the failure on error. */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    /** The value the callback's convertResponse returned; null for an error. */
    public T body() {
        return body;
    }

    /** The failed call's IOException or the exception convertResponse threw; null on success. */
    public Throwable getException() {
        return exception;
    }
}
