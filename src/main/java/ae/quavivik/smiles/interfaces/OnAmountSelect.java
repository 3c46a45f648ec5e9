/*
 * Callback for a chosen amount together with its position in the list.
 */
package ae.quavivik.smiles.interfaces;

public interface OnAmountSelect {
    void selectAmount(int amount, int position);
}
