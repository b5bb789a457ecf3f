/*
 * Returns the MD5 digest of a string, as text from StringTools.byteToHexString, or null if MD5 is
 * unavailable.
 */
package com.sellerix.applications.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyMd5 {

    public static String getMD5Code(String strObj) {
        MessageDigest mdTemp = null;
        String resultString = null;
        try {
            // A null strObj throws NullPointerException here, before any digest is taken.
            new String(strObj);
            mdTemp = MessageDigest.getInstance("MD5");
            resultString = StringTools.byteToHexString(mdTemp.digest(strObj
                    .getBytes()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return resultString;
    }

}
