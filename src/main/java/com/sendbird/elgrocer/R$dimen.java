/*
 * One int constant for dp_60, inlined as a compile-time constant wherever it is used.
 */
package com.sendbird.elgrocer;

public final class R$dimen {
    public static final int dp_60 = 2131165539;
}
