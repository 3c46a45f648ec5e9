/*
 * Holds int constants that name drawable resources, used as ids wherever one of these drawables is
 * looked up.
 */
package ae.quavivik.smiles.subscriptions;

public final class R$drawable {
    public static final int emoji_heart_eyez = 2131231849;
    public static final int ibg_bug_ic_phone_info = 2131232048;
    public static final int ic_gift_card_sub = 2131232334;
    public static final int ic_qr_code_sub = 2131232642;
    public static final int ic_tick_subscription = 2131232725;
}
