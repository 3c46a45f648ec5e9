package ae.quavivik.smiles.addressbook;

/**
 * Color resource ids held as compile-time int constants; callers inline the values, so a change
 * here needs dependent code recompiled.
 */
public final class R$color {
    public static final int black30 = 0x7f060054;

    public static final int light_grey2 = 0x7f060280;

    public static final int restaurant_closed_label = 0x7f060728;

    public static final int sub_header_color = 0x7f0607a5;

    public static final int transparent_center_2 = 0x7f0607de;

    public static final int white = 0x7f060804;
}
