/*
 * Serializable bean for one home menu tile, holding id, menuNum, menuName, menuImg and skipUrl
 * strings plus the extend flag.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

/**
 * A home menu tile. extend is set on the client only: it marks the "more" tile while the extra
 * tiles are shown.
 */
public class HomeResponseDTO implements Serializable {
    private String id;
    private String menuNum;
    private String menuName;
    private String menuImg;
    private String skipUrl;
    /**
     * A primitive boolean, so it is false on a new bean and also on a parsed tile whose JSON has
     * no such key.
     */
    private boolean extend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenuNum() {
        return menuNum;
    }

    public void setMenuNum(String menuNum) {
        this.menuNum = menuNum;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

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

    /**
     * Named in the boolean isExtend form rather than getExtend, which bean-based JSON tools also
     * read as the extend property.
     */
    public boolean isExtend() {
        return extend;
    }

    public void setExtend(boolean extend) {
        this.extend = extend;
    }
}
