/*
 * Holds five color identifiers as static final int constants, so each can serve as an annotation
 * argument or a switch label.
 */
package ae.quavivik.smiles.login;

public final class R$color {
        public static final int brownishGrey=2131099772;
        public static final int divider_gray=2131099988;
        public static final int fadedRed=2131100063;
        public static final int greyishBrown=2131100117;
        public static final int lightGrey=2131100270;
    }
