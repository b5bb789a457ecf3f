// Stand-in for OkGo's response wrapper: the converted body, null on error.
package com.lzy.okgo.model;

/**
 * Body only; OkGo's Response also holds status code and exception.
 */
public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
