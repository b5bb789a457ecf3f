/*
 * Serializable request holder carrying one posnum string, which stays null until setPosnum is
 * called.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class FindPosRequestDTO implements Serializable {
    private String posnum;

    public String getPosnum() {
        return posnum;
    }

    public void setPosnum(String posnum) {
        this.posnum = posnum;
    }
}
