/*
 * Maps drawable names used by the mancity screens to integer resource IDs, held as compile-time
 * constants.
 */
package ae.quavivik.smiles.mancity;

public final class R$drawable {
    public static final int ic_down_arrow_pick_player = 2131232296;
    public static final int ic_error_referal_code = 2131232313;
    public static final int ic_play_overlay = 2131232632;
    public static final int shopping_ecommerce = 2131233325;
    public static final int verified_refferal_icon = 2131233517;
}
