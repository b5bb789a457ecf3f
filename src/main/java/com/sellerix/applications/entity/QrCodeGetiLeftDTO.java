/*
 * Serializable holder that puts a list of QrCodeResponseRightDTO entries under one name. A parsed
 * list of these beans therefore forms a two-level tree.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A second-level industry category with its third-level entries in list.
 */
public class QrCodeGetiLeftDTO implements Serializable {
    private String name;
    /**
     * Null until it is set, so callers must tell a missing list apart from an empty one.
     */
    private List<QrCodeResponseRightDTO> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QrCodeResponseRightDTO> getList() {
        return list;
    }

    public void setList(List<QrCodeResponseRightDTO> list) {
        this.list = list;
    }
}
