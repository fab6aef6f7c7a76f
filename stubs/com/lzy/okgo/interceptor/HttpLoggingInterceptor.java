/* Stand-in for OkGo's HttpLoggingInterceptor (com.lzy.okgo.interceptor), written from this app's calls: (tag), setPrintLevel(Level.BODY), setColorLevel(..). OkHttp's logging interceptor does the logging. */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs each call to the java.util.logging Logger named by the tag, at the colour level. BODY
 * logs the request and response lines, headers and bodies; the caller still gets the response
 * body.
 */
public class HttpLoggingInterceptor implements Interceptor {

    /**
     * OkGo's enum also has BASIC and HEADERS.
     */
    public enum Level {
        NONE, BODY
    }

    private final Logger logger;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final okhttp3.logging.HttpLoggingInterceptor okHttpLogging;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
        okHttpLogging = new okhttp3.logging.HttpLoggingInterceptor(message -> logger.log(colorLevel, message));
    }

    public void setPrintLevel(Level level) {
        okHttpLogging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return okHttpLogging.intercept(chain);
    }
}
