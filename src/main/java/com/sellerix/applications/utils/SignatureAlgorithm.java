package com.sellerix.applications.utils;

public class SignatureAlgorithm {

    /**
     * The sign form field: MD5 hex of the requestData text.
     */
    public static String getSign(String requestData) {
        // Must get the exact requestData string that is sent, byte for byte.
        return MyMd5.getMD5Code(requestData);
    }
}
