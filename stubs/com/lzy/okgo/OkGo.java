/* Stand-in for OkGo (com.lzy.okgo), written from this app's calls: init/setOkHttpClient/setCacheMode/setCacheTime/setRetryCount, post(url), cancelTag(tag). */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

/**
 * Sends requests through the OkHttpClient given to setOkHttpClient (a plain one if none was
 * given). Each executed request is a task that stays registered until its callbacks have run on
 * the main thread; cancelTag cancels and unregisters the matching tasks, so their callbacks never
 * run.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;
    /**
     * 0 here, so failed calls are not resent unless setRetryCount is called; OkGo's own default is
     * 3.
     */
    private int retryCount;
    private Handler mainHandler;
    private final List<Task<?>> tasks = new ArrayList<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** This stand-in never caches. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /** This stand-in never caches. */
    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** How many times a call that fails with an IOException is sent again. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Calls onStart on the main thread, then sends the request; the response is converted on
     * OkHttp's background thread and onSuccess or onError, then onFinish, run on the main thread.
     */
    public <T> void execute(Request<T, ? extends Request> request, AbsCallback<T> callback) {
        final Task<T> task = new Task<>(request, callback);
        synchronized (tasks) {
            tasks.add(task);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.start();
        } else {
            mainHandler().post(task::start);
        }
    }

    /** Cancels the calls made with this tag; their callbacks do not run. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (tasks) {
            for (Iterator<Task<?>> it = tasks.iterator(); it.hasNext(); ) {
                Task<?> task = it.next();
                if (tag.equals(task.request.getTag())) {
                    task.cancel();
                    it.remove();
                }
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** One executed request, including its retries. */
    private final class Task<T> implements Callback {

        private final Request<T, ? extends Request> request;
        private final AbsCallback<T> callback;
        private final okhttp3.Request httpRequest;
        private volatile boolean canceled;
        private Call call;
        private int retries;

        Task(Request<T, ? extends Request> request, AbsCallback<T> callback) {
            this.request = request;
            this.callback = callback;
            this.httpRequest = request.generateRequest();
        }

        /** Main thread. */
        void start() {
            if (canceled) {
                return;
            }
            callback.onStart(request);
            send();
        }

        private synchronized void send() {
            if (canceled) {
                return;
            }
            call = getOkHttpClient().newCall(httpRequest);
            call.enqueue(this);
        }

        synchronized void cancel() {
            canceled = true;
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (canceled) {
                return;
            }
            if (retries < retryCount) {
                retries++;
                send();
                return;
            }
            deliver(null, e);
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            if (canceled) {
                response.close();
                return;
            }
            T body = null;
            Throwable error = null;
            try {
                // Every status code reaches convertResponse here; OkGo reports 404 and 5xx
                // responses through onError without converting them.
                body = callback.convertResponse(response);
            } catch (Throwable t) {
                error = t;
            } finally {
                response.close();
            }
            deliver(body, error);
        }

        private void deliver(T body, Throwable error) {
            mainHandler().post(() -> {
                synchronized (tasks) {
                    if (canceled || !tasks.remove(this)) {
                        return;
                    }
                }
                if (error == null) {
                    callback.onSuccess(Response.success(body));
                } else {
                    callback.onError(Response.<T>error());
                }
                callback.onFinish();
            });
        }
    }
}
