/*
 * Request holder for a phone and a captcha, filled only through its two setters. It declares no
 * getters.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class ForgetPwdRequestDTO implements Serializable {
    private String phone;
    private String captcha;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
