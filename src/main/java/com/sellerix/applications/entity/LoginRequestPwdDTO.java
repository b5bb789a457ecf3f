/*
 * Serializable request bean with username, password, captcha and nPassWord strings. Each has a
 * plain getter and setter and no checks, so any field the caller leaves unset stays null in the
 * request.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

/**
 * setnPassWord/getnPassWord keep the lowercase letter, so both JSON libraries write the key nPassWord.
 */
public class LoginRequestPwdDTO implements Serializable {
    private String username;
    /**
     * Held as the plain text it was given. Nothing here hashes, trims or masks it.
     */
    private String password;
    private String captcha;
    private String nPassWord;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getnPassWord() {
        return nPassWord;
    }

    public void setnPassWord(String nPassWord) {
        this.nPassWord = nPassWord;
    }
}
