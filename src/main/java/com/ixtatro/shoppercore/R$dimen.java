/*
 * Keeps integer IDs for dimension resources as constants with no behaviour.
 */
package com.ixtatro.shoppercore;

public final class R$dimen {
    /**
     * Names carry a dp figure but hold the resource ID: dp_10 is 2131165490, not 10, so the size
     * must be looked up.
     */
    public static final int dp_10 = 2131165490;
    public static final int dp_12 = 2131165494;
    public static final int dp_16 = 2131165504;
    public static final int dp_2 = 2131165511;
    public static final int dp_20 = 2131165512;
    public static final int dp_300 = 2131165524;
    public static final int dp_32 = 2131165525;
    public static final int dp_6 = 2131165538;
    public static final int dp_60 = 2131165539;
    public static final int dp_64 = 2131165540;
    public static final int dp_70 = 2131165543;
    public static final int dp_8 = 2131165546;
    public static final int dp_92 = 2131165550;
    public static final int tip_dimen_regular = 2131167004;
}
