/*
 * Holds six string fields: phone, a combined province, city and county, main business, agent name,
 * business address and category code. Its plain getters and setters store and return values
 * unchanged and accept null.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class AddBankCardRequestEntity implements Serializable {
    private String phone;
    /**
     * One string holds the whole province, city and county, and the class sets no format for it.
     */
    private String provinceCityCounty;
    private String mainbusiness;
    private String agentName;
    private String busAddr;
    private String categoryCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceCityCounty() {
        return provinceCityCounty;
    }

    public void setProvinceCityCounty(String provinceCityCounty) {
        this.provinceCityCounty = provinceCityCounty;
    }

    public String getMainbusiness() {
        return mainbusiness;
    }

    public void setMainbusiness(String mainbusiness) {
        this.mainbusiness = mainbusiness;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getBusAddr() {
        return busAddr;
    }

    public void setBusAddr(String busAddr) {
        this.busAddr = busAddr;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
