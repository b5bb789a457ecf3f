/*
 * Serializable request body with mobile, inviteCode and type strings, each with its own getter and
 * setter. The bean runs no code of its own, so any of the three may still be null when it is
 * serialized.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class GetVerCodeRequestChildBean implements Serializable {
    private String mobile;
    private String inviteCode;
    private String type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
