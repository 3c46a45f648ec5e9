/*
 * Lists integer IDs of theme attributes, including colorPrimary and colorPrimaryDark, as plain
 * constants with no logic or state.
 */
package com.ixtatro.shoppercore;

public final class R$attr {
    public static final int background_slot_selected = 2130968702;
    public static final int background_view_all_selector = 2130968703;
    public static final int background_white_curved_bg_with_border = 2130968704;
    public static final int colorPrimary = 2130968988;
    public static final int colorPrimaryDark = 2130968990;
    public static final int newFontColor = 2130970108;
}
