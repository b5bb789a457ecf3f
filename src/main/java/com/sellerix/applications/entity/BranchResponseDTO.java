/*
 * Serializable holder for one branch entry, a name and an alliedBankCode. Both are strings that
 * stay null until their setters are called.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class BranchResponseDTO implements Serializable {
    private String name;
    private String alliedBankCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlliedBankCode() {
        return alliedBankCode;
    }

    public void setAlliedBankCode(String alliedBankCode) {
        this.alliedBankCode = alliedBankCode;
    }
}
