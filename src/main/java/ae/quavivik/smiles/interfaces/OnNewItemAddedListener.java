/*
 * Parameterless notification callback named ItemAdded, carrying no item data.
 */
package ae.quavivik.smiles.interfaces;

public interface OnNewItemAddedListener {
    void ItemAdded();
}
