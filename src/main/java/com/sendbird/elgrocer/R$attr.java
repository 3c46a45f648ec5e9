/*
 * Int constants for four attribute names; being static final compile-time constants, their values
 * are copied into code that uses them.
 */
package com.sendbird.elgrocer;

public final class R$attr {
    public static final int colorPrimary = 2130968988;

    public static final int deskAvatarIcon = 2130969160;

    public static final int deskServiceIcon = 2130969204;

    public static final int deskServiceName = 2130969205;
}
