/*
 * Serializable request holder carrying a single phone string, which stays null until setPhone is
 * called.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class SearchMercRequestDTO implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
