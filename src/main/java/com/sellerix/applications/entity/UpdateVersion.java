package com.sellerix.applications.entity;

import java.io.Serializable;

/**
 * Version check answer. updateFlag 0 lets the user skip the update; any other value forces it.
 */
public class UpdateVersion implements Serializable {
    private String url;
    private String version;
    /**
     * Text, while the installed versionCode is an int.
     */
    private String versionId;
    /**
     * Primitive int: a reply without updateFlag parses as 0, the skippable case.
     */
    private int updateFlag;
    private String content;

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionId() {
        return versionId;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public String getContent() {
        return content;
    }
}
