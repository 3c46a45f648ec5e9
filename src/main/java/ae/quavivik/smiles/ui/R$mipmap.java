/*
 * Holds the int identifier of one mipmap resource, default_offer.
 */
package ae.quavivik.smiles.ui;

public final class R$mipmap {
    public static final int default_offer = 2131755008;
}
