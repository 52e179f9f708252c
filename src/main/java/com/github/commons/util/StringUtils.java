package com.github.commons.util;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * Drops the zeros after the decimal point and then a trailing point: "12.50" gives "12.5", "12.0" gives "12".
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }
}
