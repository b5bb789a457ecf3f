/*
 * Serializable request that carries an action and a bank card number, both plain strings that the
 * setters store and the getters return unchanged.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class BankInformationRequestDTO implements Serializable {
    private String action;
    private String bankcardno;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }
}
