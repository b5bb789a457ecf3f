/*
 * Serializable request holder with a single provinceCode string, written and read through its one
 * setter and getter.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class CityRequestDTO implements Serializable {
    private String provinceCode;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
