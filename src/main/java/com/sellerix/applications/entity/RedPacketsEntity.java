/*
 * Serializable holder for a single id string, which stays null until setId is called.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class RedPacketsEntity implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
