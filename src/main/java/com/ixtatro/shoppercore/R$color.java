/*
 * Collects integer IDs of color resources as compile-time constants. The class holds no state or
 * methods, so its whole contract is that each name maps to one fixed int, and Java copies that int
 * into every class that reads it.
 */
package com.ixtatro.shoppercore;

public final class R$color {
    /**
     * These are resource IDs, not ARGB color values: passing app_background_color's 2131099687
     * where a color int is expected paints an unintended color instead of failing, so it must be
     * resolved first.
     */
    public static final int app_background_color = 2131099687;
    public static final int app_green = 2131099694;
    public static final int choose_replacement_background = 2131099826;
    public static final int colorAccent = 2131099828;
    public static final int colorDarkGreen = 2131099832;
    public static final int disableTextColor = 2131099980;
    public static final int disabled_button = 2131099985;
    public static final int eg_new_font_color = 2131100023;
    public static final int font_color = 2131100068;
    public static final int green_3 = 2131100087;
    public static final int green_500 = 2131100091;
    public static final int indicator_active = 2131100228;
    public static final int indicator_inactive = 2131100230;
    public static final int no_product_found = 2131100997;
    public static final int primary_text = 2131101092;
    public static final int product_minus = 2131101099;
    public static final int promo_bg = 2131101107;
    public static final int selected_product_footer_background = 2131101553;
    public static final int separator_color = 2131101561;
    public static final int shimmerColor = 2131101566;
    public static final int smilesColorPrimaryDark = 2131101578;
    public static final int smiles_purple = 2131101587;
    public static final int status_in_substitution = 2131101597;
    public static final int text_retailer_s_title = 2131101648;
    /**
     * transparent is also an ID that must be resolved, not the literal zero color value.
     */
    public static final int transparent = 2131101656;
    public static final int warning_background_color = 2131101694;
    public static final int white = 2131101700;
}
