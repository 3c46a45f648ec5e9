/*
 * Holds one drawable constant, read by its field name.
 */
package ae.quavivik.smiles.payment;

public final class R$drawable {
    public static final int ic_promo_code = 2131232639;
}
