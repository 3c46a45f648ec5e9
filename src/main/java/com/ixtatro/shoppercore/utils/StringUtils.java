package com.ixtatro.shoppercore.utils;

import java.util.Locale;

/**
 * Number-to-text for quantities shown in the UI: always Western digits, whatever the app
 * language; null shows as 0.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String toString(Integer value) {
        return String.format(Locale.US, "%d", value == null ? 0 : value);
    }
}
