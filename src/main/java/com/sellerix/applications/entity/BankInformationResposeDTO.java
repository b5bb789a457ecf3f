/*
 * Read-only holder of a bank's name, id and number, plus province and city names and their codes.
 * It has no setters, so the fields stay null unless they are filled by reflection.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class BankInformationResposeDTO implements Serializable {
    private String province;
    private String city;
    private String cityCode;
    private String bankid;
    private String bankname;
    private String provinceCode;
    private String banknum;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getBankid() {
        return bankid;
    }

    public String getBankname() {
        return bankname;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getBanknum() {
        return banknum;
    }
}
