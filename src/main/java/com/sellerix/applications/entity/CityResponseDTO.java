/*
 * Serializable holder for one city entry that pairs a display name with a cityCode. Both strings
 * stay null until set.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class CityResponseDTO implements Serializable {
    private String name;
    private String cityCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
