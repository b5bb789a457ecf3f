package com.sellerix.applications.entity;

import java.io.Serializable;

/**
 * A third-level industry category; categoryCode is what the merchant submission sends.
 */
public class QrCodeResponseRightDTO implements Serializable {
    private String name;
    /**
     * A String, so a code like 0123 keeps its leading zero from reply to submission.
     */
    private String categoryCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
