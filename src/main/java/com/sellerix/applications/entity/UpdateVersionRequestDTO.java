/*
 * Wraps a single APPID string with plain get and set access.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class UpdateVersionRequestDTO implements Serializable {
    private String APPID;

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }
}
