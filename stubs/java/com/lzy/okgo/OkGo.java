// Stand-in for the OkGo HTTP library: entry point and the one shared OkHttpClient.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient.Builder()
            // daemon threads, so an idle client does not keep the process alive
            .dispatcher(new Dispatcher(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "OkGo");
                t.setDaemon(true);
                return t;
            })))
            .cookieJar(new MemoryCookieJar())
            .build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the application in this stub, unlike OkGo, whose init keeps it as the library's
     * context.
     */
    public void init(Application app) {
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** All the app's host names reach one backend, so cookies are kept per name for every host. */
    private static class MemoryCookieJar implements CookieJar {
        private final Map<String, Cookie> cookies = new LinkedHashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie cookie : list) {
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    cookies.remove(cookie.name());
                } else {
                    cookies.put(cookie.name(), cookie);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> list = new ArrayList<>();
            for (Cookie cookie : cookies.values()) {
                if (cookie.expiresAt() >= System.currentTimeMillis()) {
                    list.add(cookie);
                }
            }
            return list;
        }
    }
}
