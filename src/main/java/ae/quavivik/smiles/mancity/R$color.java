/*
 * Maps mancity color names to integer resource IDs, held as static final int constants that the
 * Java compiler copies into each class reading them.
 */
package ae.quavivik.smiles.mancity;

public final class R$color {
    public static final int arrow_tint_color_mancity = 2131099695;
    public static final int black20 = 2131099731;
    public static final int black50 = 2131099734;
    public static final int blue_gradient_end = 2131099752;
    public static final int blue_gradient_start = 2131099753;
    public static final int color_text_field = 2131099863;
    public static final int transparent_center_2 = 2131101662;
}
