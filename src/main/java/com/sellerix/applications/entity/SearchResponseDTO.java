/*
 * Holds one search result record as a flat set of String values, covering merchant, corporation,
 * settlement bank, region, agent and card fee details. Each field is reached only through its own
 * getter and setter. No accessor reads or changes another field, so callers can fill and read
 * values in any order. A field that is never set stays null.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization can write any instance. No serialVersionUID is
 * declared, so the JVM computes one from the class shape, and adding or removing a field changes
 * that id.
 */
public class SearchResponseDTO implements Serializable {
    /**
     * mcc_cd and the later mccCd are two separate fields with separate accessors. Setting one
     * leaves the other untouched, so a caller must read whichever one its data source filled.
     */
    private String mcc_cd;
    private String cleartype;
    private String banksysnumber;
    private String phone;
    private String bankname;
    private String crpIdNo;
    private String infoProcess;
    private String corporationName;
    private String settlementname;
    private String verifyState;
    private String cityName;
    private String proName;
    private String agentName;
    private String mccCd;
    private String bankpro;
    private String bankcity;
    private String headquartersbank;
    /**
     * The card start and end dates are raw strings. Nothing here checks their format or that the
     * start comes before the end.
     */
    private String card_startdate;
    /**
     * bankProvinceCity is stored apart from bankpro and bankcity. Nothing in this class combines
     * or splits them, so each must be set on its own.
     */
    private String bankProvinceCity;
    private String corporationPhone;
    private String clrMerc;
    private String card_enddate;

    /**
     * No setter validates, trims or copies its argument. Empty strings and null pass through
     * unchanged and come back as given.
     */
    private String inviteCode;
    /**
     * The three fee values are strings, not numbers. Any parsing, range check or rounding has to
     * happen in the caller, and a null here only means the value was never set.
     */
    private String debitCardFee;//借记卡费率
    private String debitCardFixed;//固定封顶值
    private String creditCardFee;//贷记卡费率
    private String naturebusiness;//行业类别

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getNaturebusiness() {
        return naturebusiness;
    }

    public void setNaturebusiness(String naturebusiness) {
        this.naturebusiness = naturebusiness;
    }

    /**
     * Under JavaBeans naming, getMcc_cd maps to the property mcc_cd, and getCard_startdate maps to
     * card_startdate, matching the underscored field names. Renaming an accessor changes the
     * property name that introspection-based tools see.
     */
    public String getMcc_cd() {
        return mcc_cd;
    }

    public void setMcc_cd(String mcc_cd) {
        this.mcc_cd = mcc_cd;
    }

    public String getDebitCardFee() {
        return debitCardFee;
    }

    public void setDebitCardFee(String debitCardFee) {
        this.debitCardFee = debitCardFee;
    }

    public String getDebitCardFixed() {
        return debitCardFixed;
    }

    public void setDebitCardFixed(String debitCardFixed) {
        this.debitCardFixed = debitCardFixed;
    }

    public String getCreditCardFee() {
        return creditCardFee;
    }

    public void setCreditCardFee(String creditCardFee) {
        this.creditCardFee = creditCardFee;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getMccCd() {
        return mccCd;
    }

    public void setMccCd(String mccCd) {
        this.mccCd = mccCd;
    }

    public String getCleartype() {
        return cleartype;
    }

    public void setCleartype(String cleartype) {
        this.cleartype = cleartype;
    }

    public String getBanksysnumber() {
        return banksysnumber;
    }

    public void setBanksysnumber(String banksysnumber) {
        this.banksysnumber = banksysnumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getInfoProcess() {
        return infoProcess;
    }

    public void setInfoProcess(String infoProcess) {
        this.infoProcess = infoProcess;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getSettlementname() {
        return settlementname;
    }

    public void setSettlementname(String settlementname) {
        this.settlementname = settlementname;
    }

    public String getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }

    public String getBankProvinceCity() {
        return bankProvinceCity;
    }

    public void setBankProvinceCity(String bankProvinceCity) {
        this.bankProvinceCity = bankProvinceCity;
    }

    public String getBankcity() {
        return bankcity;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }

    public String getHeadquartersbank() {
        return headquartersbank;
    }

    public void setHeadquartersbank(String headquartersbank) {
        this.headquartersbank = headquartersbank;
    }

    public String getCard_startdate() {
        return card_startdate;
    }

    public void setCard_startdate(String card_startdate) {
        this.card_startdate = card_startdate;
    }

    public String getCorporationPhone() {
        return corporationPhone;
    }

    public void setCorporationPhone(String corporationPhone) {
        this.corporationPhone = corporationPhone;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getClrMerc() {
        return clrMerc;
    }

    public void setClrMerc(String clrMerc) {
        this.clrMerc = clrMerc;
    }

    public String getBankpro() {
        return bankpro;
    }

    public void setBankpro(String bankpro) {
        this.bankpro = bankpro;
    }

    public String getCard_enddate() {
        return card_enddate;
    }

    public void setCard_enddate(String card_enddate) {
        this.card_enddate = card_enddate;
    }
}
