/*
 * Choices update callback plus a request to show the maximum limit toast.
 */
package ae.quavivik.smiles.interfaces;

public interface OnChoicesUpdateAndQuantityFlagListener extends OnChoicesUpdateListener {
    void showMaxLimitToast(long limit);
}
