/*
 * Static string checks: one for integer parsing and one for mobile numbers, which delegates to
 * StringTools.
 */
package com.sellerix.applications.utils;

public class StringUtil {

    /**
     * True when Integer.valueOf can parse the text.
     */
    public static boolean isIntNumber(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            // Null, empty text, non-digit text and out-of-range values such as 2147483648 all
            // throw NumberFormatException and so return false.
            return false;
        }
    }

    public static boolean isMobile(String mobile) {
        return StringTools.isMobile(mobile);
    }
}
