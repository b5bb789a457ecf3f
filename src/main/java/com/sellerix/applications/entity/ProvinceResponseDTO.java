package com.sellerix.applications.entity;

import java.io.Serializable;

/**
 * One province in the reply; provinceCode has the same key name as in CityRequestDTO.
 */
public class ProvinceResponseDTO implements Serializable {
    private String provinceName;
    private String provinceCode;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
