/*
 * Serializable holder for one result made of the posnum, vendorName and posModel strings. Each
 * field has a plain getter and setter and none is checked, so any of them may be null after
 * parsing.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class FindPosResponseDTO implements Serializable {
    private String posnum;
    private String vendorName;
    private String posModel;

    public String getPosnum() {
        return posnum;
    }

    public void setPosnum(String posnum) {
        this.posnum = posnum;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getPosModel() {
        return posModel;
    }

    public void setPosModel(String posModel) {
        this.posModel = posModel;
    }
}
