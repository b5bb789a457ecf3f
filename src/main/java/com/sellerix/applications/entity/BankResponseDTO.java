/*
 * Serializable holder for one bank entry, a bankname and a bankid string. Both stay null until set
 * or filled by a parser.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class BankResponseDTO implements Serializable {
    private String bankname;
    private String bankid;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }
}
