/*
 * Read-only serializable view of one search result, made of sixteen string fields. They cover
 * settlement, the card and ID numbers, bank location, address, two category names, a payment name
 * and a verification state. The class has getters, no setters and no constructor, so its fields
 * can be filled only by reflection on the fields, as Gson does. Each getter returns null for any
 * key missing from the reply.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class SearchMercResponseDTO implements Serializable {
    private String settleName;
    private String cardNo;
    private String crpIdNo;
    private String ylPhone;
    private String bankpro;
    private String bankcity;
    private String headquartersbank;
    private String branchName;
    private String proName;
    private String cityName;
    private String areaName;
    private String address;
    private String categoryName1;
    private String categoryName2;
    private String payName;
    /**
     * Kept as a raw string. Nothing here maps it to a fixed set of states.
     */
    private String verifyState;

    public String getSettleName() {
        return settleName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public String getYlPhone() {
        return ylPhone;
    }

    public String getBankpro() {
        return bankpro;
    }

    public String getBankcity() {
        return bankcity;
    }

    public String getHeadquartersbank() {
        return headquartersbank;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getProName() {
        return proName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getCategoryName1() {
        return categoryName1;
    }

    public String getCategoryName2() {
        return categoryName2;
    }

    public String getPayName() {
        return payName;
    }

    public String getVerifyState() {
        return verifyState;
    }
}
