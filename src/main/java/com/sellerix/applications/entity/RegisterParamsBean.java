/*
 * Serializable request bean for phone, password, captcha and invitecode, filled only through
 * setters. With no getters, a serializer must read the fields directly, as Gson does, to include
 * them.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class RegisterParamsBean implements Serializable {
    private String phone;
    private String password;
    private String captcha;
    private String invitecode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }
}
