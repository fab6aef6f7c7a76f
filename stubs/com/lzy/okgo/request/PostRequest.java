/* Stand-in for OkGo's PostRequest (com.lzy.okgo.request), written from this app's calls: upJson(..), params(key, int), params(key, File). */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A POST whose body is the JSON string if upJson was called, otherwise a multipart form of the
 * params and files.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private String json;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    /** Adds a file part named by key. */
    public PostRequest<T> params(String key, File file) {
        files.put(key, file);
        return this;
    }

    @Override
    public okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(url).tag(tag).post(generateRequestBody()).build();
    }

    private RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        // Without any file this stub still sends a multipart form, unlike OkGo, which sends a
        // URL-encoded form unless multipart is forced.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            String name = file.getValue().getName();
            String type = URLConnection.guessContentTypeFromName(name);
            MediaType mediaType = type == null ? OCTET_STREAM : MediaType.parse(type);
            builder.addFormDataPart(file.getKey(), name, RequestBody.create(mediaType, file.getValue()));
        }
        return builder.build();
    }
}
