/*
 * Serializable bean for a bank submission made of seventeen string fields, each with a plain
 * getter and setter and no checks, so any field may be null or empty when the bean is sent. The
 * accessor names keep the fields' underscores, as in getCorporation_name. A JSON library that
 * derives keys from getters and one that reads field names therefore both produce the same key,
 * corporation_name.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class BankSubmitRequestDTO implements Serializable {
    private String id;
    private String corporation_name;
    private String crp_id_no;
    private String corporation_phone;
    private String phone;
    /**
     * Card start and end dates are kept as free text. Nothing here parses them or checks that the
     * end comes after the start.
     */
    private String card_startdate;
    private String card_enddate;
    private String crp_id_typ;
    /**
     * headquartersbank, bankname and banksysnumber are independent strings that nothing here
     * links, so the caller must set them to agree with one another.
     */
    private String headquartersbank;
    private String bankname;
    private String banksysnumber;
    /**
     * bank_province_city and province_city are separate fields, and setting one leaves the other
     * unchanged, so a request can carry two different locations.
     */
    private String bank_province_city;
    private String settlementname;
    private String clr_merc;
    private String card_type;
    /**
     * Stored exactly as given, with no length or digit check, so the format rules belong to
     * whoever fills the bean.
     */
    private String mcc_cd;
    private String province_city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCorporation_name() {
        return corporation_name;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
    }

    public String getCrp_id_no() {
        return crp_id_no;
    }

    public void setCrp_id_no(String crp_id_no) {
        this.crp_id_no = crp_id_no;
    }

    public String getCorporation_phone() {
        return corporation_phone;
    }

    public void setCorporation_phone(String corporation_phone) {
        this.corporation_phone = corporation_phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCard_startdate() {
        return card_startdate;
    }

    public void setCard_startdate(String card_startdate) {
        this.card_startdate = card_startdate;
    }

    public String getCard_enddate() {
        return card_enddate;
    }

    public void setCard_enddate(String card_enddate) {
        this.card_enddate = card_enddate;
    }

    public String getCrp_id_typ() {
        return crp_id_typ;
    }

    public void setCrp_id_typ(String crp_id_typ) {
        this.crp_id_typ = crp_id_typ;
    }

    public String getHeadquartersbank() {
        return headquartersbank;
    }

    public void setHeadquartersbank(String headquartersbank) {
        this.headquartersbank = headquartersbank;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBanksysnumber() {
        return banksysnumber;
    }

    public void setBanksysnumber(String banksysnumber) {
        this.banksysnumber = banksysnumber;
    }

    public String getBank_province_city() {
        return bank_province_city;
    }

    public void setBank_province_city(String bank_province_city) {
        this.bank_province_city = bank_province_city;
    }

    public String getSettlementname() {
        return settlementname;
    }

    public void setSettlementname(String settlementname) {
        this.settlementname = settlementname;
    }

    public String getClr_merc() {
        return clr_merc;
    }

    public void setClr_merc(String clr_merc) {
        this.clr_merc = clr_merc;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getMcc_cd() {
        return mcc_cd;
    }

    public void setMcc_cd(String mcc_cd) {
        this.mcc_cd = mcc_cd;
    }

    public String getProvince_city() {
        return province_city;
    }

    public void setProvince_city(String province_city) {
        this.province_city = province_city;
    }
}
