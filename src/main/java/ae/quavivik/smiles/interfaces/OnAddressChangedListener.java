/*
 * Callback that reports an address error as a message string.
 */
package ae.quavivik.smiles.interfaces;

public interface OnAddressChangedListener {
    void onAddressError(String message);
}
