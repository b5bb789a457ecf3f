/*
 * Pairs a code string with a nested UpdateVersionRequestDTO. The setter stores the reference it is
 * given, so later changes to that object show through getRequest.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class UpdateVersionRequestCodeDTO implements Serializable {
    private String code;
    private UpdateVersionRequestDTO request;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UpdateVersionRequestDTO getRequest() {
        return request;
    }

    public void setRequest(UpdateVersionRequestDTO request) {
        this.request = request;
    }
}
