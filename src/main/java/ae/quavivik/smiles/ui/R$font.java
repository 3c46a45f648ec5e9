/*
 * Names font resources by int identifier; circular_bold through circular_regular take five
 * consecutive values, 2131296257 to 2131296261.
 */
package ae.quavivik.smiles.ui;

public final class R$font {
    public static final int circular_bold = 2131296257;
    public static final int circular_book = 2131296258;
    public static final int circular_light = 2131296259;
    public static final int circular_medium = 2131296260;
    public static final int circular_regular = 2131296261;
    public static final int lato_bold = 2131296277;
    public static final int lato_medium = 2131296278;
    public static final int lato_regular = 2131296279;
    public static final int lato_semibold = 2131296280;
    public static final int montserrat_bold = 2131296281;
    /**
     * montserrat_semibold is 2131296285, four above montserrat_bold, so font values are not
     * contiguous.
     */
    public static final int montserrat_semibold = 2131296285;
}
