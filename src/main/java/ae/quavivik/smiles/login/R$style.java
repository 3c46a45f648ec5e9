/*
 * Holds one static final int constant, CustomDatePickerDialogTheme, among the style identifiers.
 */
package ae.quavivik.smiles.login;

public final class R$style {
        public static final int CustomDatePickerDialogTheme=2132083304;
    }
