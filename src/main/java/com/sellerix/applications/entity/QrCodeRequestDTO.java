/*
 * Serializable request holder carrying one categoryLevel1 string. It stays null until
 * setCategoryLevel1 is called, and its value is not checked.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class QrCodeRequestDTO implements Serializable {
    private String categoryLevel1;

    public String getCategoryLevel1() {
        return categoryLevel1;
    }

    public void setCategoryLevel1(String categoryLevel1) {
        this.categoryLevel1 = categoryLevel1;
    }
}
