/*
 * Int constants for three colors, copied as compile-time constants into the code that reads them.
 */
package com.sendbird.elgrocer;

public final class R$color {
    public static final int black_500 = 2131099742;

    public static final int primary_300 = 2131101084;

    public static final int white = 2131101700;
}
