/*
 * Serializable holder that pairs a menuImg string with a skipUrl string. Both are plain fields
 * with a getter, a setter and no checks.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class HomePagerResponseDTO implements Serializable {
    private String menuImg;
    private String skipUrl;

    public String getMenuImg() {
        return menuImg;
    }

    public void setMenuImg(String menuImg) {
        this.menuImg = menuImg;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }
}
