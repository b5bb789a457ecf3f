/*
 * Serializable holder for one entry made of jylb and mcccode strings plus a list of
 * IndustryNumChildResponseDTO items. The child type declares no fields, so each list element
 * carries no data. The list stays null until it is set.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;
import java.util.List;

public class IndustryNumResponseDTO implements Serializable {
    private String jylb;
    private String mcccode;
    private List<IndustryNumChildResponseDTO> list;

    public String getJylb() {
        return jylb;
    }

    public void setJylb(String jylb) {
        this.jylb = jylb;
    }

    public String getMcccode() {
        return mcccode;
    }

    public void setMcccode(String mcccode) {
        this.mcccode = mcccode;
    }

    public List<IndustryNumChildResponseDTO> getList() {
        return list;
    }

    public void setList(List<IndustryNumChildResponseDTO> list) {
        this.list = list;
    }
}
