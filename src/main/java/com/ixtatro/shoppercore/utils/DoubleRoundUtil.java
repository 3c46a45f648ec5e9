/*
 * Rounds through a BigDecimal of the double's decimal string, so 2.675 at 2 places gives 2.68.
 */
package com.ixtatro.shoppercore.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds money values half-up to a number of decimal places.
 */
public final class DoubleRoundUtil {

    private DoubleRoundUtil() {
    }

    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException("places must not be negative");
        // NaN and infinities come back unchanged, since BigDecimal cannot represent them.
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
