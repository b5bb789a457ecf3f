/*
 * Serializable request holder with an action string plus an ID card number, name, phone and bank
 * card number. Each setter stores its argument as given and each getter returns it.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class BankCardRequestDTO implements Serializable {
    /**
     * The caller sets action for each request; this class gives it no default, so it is null until
     * set.
     */
    private String action;
    private String idcardno;
    private String name;
    private String phone;
    private String bankcardno;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }
}
