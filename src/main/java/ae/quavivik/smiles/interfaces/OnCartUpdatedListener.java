/*
 * Single callback signaling that the cart has been updated.
 */
package ae.quavivik.smiles.interfaces;

public interface OnCartUpdatedListener {
    void cartUpdated();
}
