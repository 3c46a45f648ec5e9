/*
 * Holds a single font resource ID as a compile-time constant.
 */
package com.ixtatro.shoppercore;

public final class R$font {
    public static final int eg_roboto_bold = 2131296267;
}
