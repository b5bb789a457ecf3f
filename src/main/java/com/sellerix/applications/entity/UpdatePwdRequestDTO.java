/*
 * Carries a username and two password strings for a password change request. It only stores them
 * and does no comparison, checking or hashing.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class UpdatePwdRequestDTO implements Serializable {
    private String oPassWord;
    private String nPassWord;
    private String username;

    /**
     * Because the letter after get is lowercase, JavaBeans introspection reports the property as
     * oPassWord, matching the field name.
     */
    public String getoPassWord() {
        return oPassWord;
    }

    public void setoPassWord(String oPassWord) {
        this.oPassWord = oPassWord;
    }

    public String getnPassWord() {
        return nPassWord;
    }

    public void setnPassWord(String nPassWord) {
        this.nPassWord = nPassWord;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
