// Stand-in for OkGo's request base class: collects tag and params, runs the call and answers on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map) {
        // like OkGo's HttpParams, a null value is left out
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e.getValue() != null) {
                params.put(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest();

    /**
     * Only onSuccess or onError reaches the callback here, posted to the main thread; OkGo also
     * calls onStart and onFinish, and its error Response carries the exception, which this one
     * leaves null.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<T>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    T body = callback.convertResponse(r);
                    main.post(() -> callback.onSuccess(new Response<>(body)));
                } catch (Throwable e) {
                    main.post(() -> callback.onError(new Response<T>(null)));
                }
            }
        });
    }
}
