package org.norvevik.g.utils;

/**
 * String helpers used across the app (null-safe emptiness and blank checks, joining).
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isBlank(CharSequence cs) {
        if (cs == null) return true;
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) return false;
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /** True when every character is a Unicode digit; false for null or empty input. */
    public static boolean isNumeric(CharSequence cs) {
        if (isEmpty(cs)) return false;
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isDigit(cs.charAt(i))) return false;
        }
        return true;
    }

    /** Joins the elements' string forms with the delimiter; "" for a null or empty array. */
    public static String arrayToDelimitedString(Object[] arr, String delim) {
        if (arr == null || arr.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            if (i > 0) sb.append(delim);
            sb.append(arr[i]);
        }
        return sb.toString();
    }
}
