/*
 * Holds int constants that name color resources; each value is a resource id passed to color
 * lookups and must match the packaged resource table.
 */
package ae.quavivik.smiles.subscriptions;

public final class R$color {
    public static final int black = 2131099729;
    public static final int black50 = 2131099734;
    public static final int brownishYellow = 2131099776;
    public static final int darkGrey = 2131099906;
    public static final int new_green = 2131100996;
    public static final int sub_header_color = 2131101605;
    public static final int transparent_color = 2131101663;
    public static final int white = 2131101700;
}
