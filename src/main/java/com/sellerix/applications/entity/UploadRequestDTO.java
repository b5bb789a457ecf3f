/*
 * Serializable upload request with phone, ext, base64, action and id strings. base64 carries the
 * encoded file content, and ext names its format. Nothing here ties the two together, so the
 * caller must set them to match.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class UploadRequestDTO implements Serializable {
    private String phone;
    private String ext;
    private String base64;
    private String action;
    private String id;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
