/*
 * Serializable holder for one receiver row made of nickname, redenvelopeMoney and secondsSum, all
 * strings with plain getters and setters.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

/**
 * One receiver of a red envelope; secondsSum is how many seconds ago it was opened.
 */
public class RedEnvelopeEntity implements Serializable {
    private String nickname;
    /**
     * The amount is kept as text, so a caller doing arithmetic must parse it first and handle null
     * or non-numeric values.
     */
    private String redenvelopeMoney;
    /**
     * A count kept as a string, which must be parsed before it can be used as a time span.
     */
    private String secondsSum;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRedenvelopeMoney() {
        return redenvelopeMoney;
    }

    public void setRedenvelopeMoney(String redenvelopeMoney) {
        this.redenvelopeMoney = redenvelopeMoney;
    }

    public String getSecondsSum() {
        return secondsSum;
    }

    public void setSecondsSum(String secondsSum) {
        this.secondsSum = secondsSum;
    }
}
