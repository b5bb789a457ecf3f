/*
 * Request holder for a phone and an nPassWord, filled only through setters. The method name
 * setnPassWord keeps the lowercase n.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class ForgetUpPwdRequestDTO implements Serializable {
    private String phone;
    private String nPassWord;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setnPassWord(String nPassWord) {
        this.nPassWord = nPassWord;
    }
}
