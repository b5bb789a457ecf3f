/*
 * Holds twelve string fields for a submission: names, a card number, bank and branch details, two
 * phone fields, an invite code and a captcha. It is Serializable and has only getters and setters
 * that store and return values as given; it checks nothing.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

/**
 * Its getters and setters apply no checks, so a field is null until it is set.
 */
public class AuthSubmitBean implements Serializable {
    private String openID;
    private String settleName;
    private String crpIdNo;
    private String cardNo;
    private String bankProvinceCity;
    private String headquartersbank;
    private String branchName;
    /**
     * phone and ylphone are two separate values, and nothing here ties one to the other.
     */
    private String phone;
    private String ylphone;
    /**
     * Like every other field, this is kept as a string, so digits keep any leading zeros.
     */
    private String banksysnumber;
    private String invitecode;
    /**
     * The captcha travels with the rest of the form, and this class does not check it.
     */
    private String captcha;

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getSettleName() {
        return settleName;
    }

    public void setSettleName(String settleName) {
        this.settleName = settleName;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankProvinceCity() {
        return bankProvinceCity;
    }

    public void setBankProvinceCity(String bankProvinceCity) {
        this.bankProvinceCity = bankProvinceCity;
    }

    public String getHeadquartersbank() {
        return headquartersbank;
    }

    public void setHeadquartersbank(String headquartersbank) {
        this.headquartersbank = headquartersbank;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getYlphone() {
        return ylphone;
    }

    public void setYlphone(String ylphone) {
        this.ylphone = ylphone;
    }

    public String getBanksysnumber() {
        return banksysnumber;
    }

    public void setBanksysnumber(String banksysnumber) {
        this.banksysnumber = banksysnumber;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
