/*
 * Serializable request holder carrying a single type string, which stays null until setType is
 * called.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class LiquidationTypeRequestDTO implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
