/*
 * Names color resources by int identifier for Android resource lookup. Each field is a static
 * final int set from a literal, so Java inlines its value into any class that reads it, and a
 * changed number reaches those classes only after they are recompiled.
 */
package ae.quavivik.smiles.ui;

public final class R$color {
    /**
     * Values rise with the names' character-code order but leave gaps: app_bar_gradient_end plus
     * one is 2131099690, which no field here holds, so colors cannot be stepped through by
     * arithmetic.
     */
    public static final int app_bar_gradient_end = 2131099689;
    public static final int app_bar_gradient_start = 2131099691;
    public static final int arrow_tint_color_mancity = 2131099695;
    public static final int badge_blue = 2131099714;
    public static final int black = 2131099729;
    public static final int black20 = 2131099731;
    public static final int black40 = 2131099733;
    public static final int colorSecondary = 2131099847;
    public static final int concord_grey = 2131099893;
    public static final int dark = 2131099904;
    public static final int darkGrey = 2131099906;
    public static final int details_color = 2131099970;
    public static final int disable_color = 2131099982;
    public static final int divider_gray = 2131099988;
    public static final int edit_back_color = 2131099992;
    public static final int edit_text_color = 2131099993;
    public static final int greyishThree = 2131100121;
    public static final int lightGrey_details2 = 2131100276;
    public static final int lightGrey_details3 = 2131100277;
    public static final int light_orange = 2131100289;
    public static final int snackbar_bg = 2131101591;
    public static final int transparent_color = 2131101663;
    public static final int white = 2131101700;
    public static final int whiteEight_90 = 2131101703;
    public static final int whiteFour = 2131101706;
}
