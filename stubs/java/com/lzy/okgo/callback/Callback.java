// Stand-in for OkGo's callback interface.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Lacks OkGo's onStart, onFinish and uploadProgress.
 */
public interface Callback<T> {

    /** Runs on the network thread; turns the HTTP response into the body handed to onSuccess. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);
}
