/*
 * Serializable request holder for a citycode and a mainbank string. Both stay null until their
 * setters run, and neither value is checked.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class BankRequestCodeDTO implements Serializable {
    private String citycode;
    private String mainbank;

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getMainbank() {
        return mainbank;
    }

    public void setMainbank(String mainbank) {
        this.mainbank = mainbank;
    }
}
