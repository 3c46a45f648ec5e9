/*
 * Holds the int identifier of one style, AppBottomSheetDialogTheme.
 */
package ae.quavivik.smiles.ui;

public final class R$style {
    public static final int AppBottomSheetDialogTheme = 2132082804;
}
