package com.sellerix.applications.entity;

import java.io.Serializable;

/**
 * The requestData envelope {"code": command, "request": payload}; an unset code or request is left
 * out of the JSON.
 */
public class BaseRequestBean<T> implements Serializable {
    private String code;
    private T request;

    /**
     * fastjson needs this no-argument constructor to build the bean when parsing.
     */
    public BaseRequestBean() {
    }

    /**
     * Leaves code null, so only request is written.
     */
    public BaseRequestBean(T request) {
        this.request = request;
    }

    public BaseRequestBean(String code, T request) {
        this.code = code;
        this.request = request;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getRequest() {
        return request;
    }

    public void setRequest(T request) {
        this.request = request;
    }
}
