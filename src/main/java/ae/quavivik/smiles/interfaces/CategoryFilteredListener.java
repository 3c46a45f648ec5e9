/*
 * Callbacks for opening filters, removing one filter by position, or choosing delivery.
 */
package ae.quavivik.smiles.interfaces;

public interface CategoryFilteredListener {
    void onFilterButtonClick();

    void onRemoveFilterClick(int position);

    void onDeliveryButtonClick();
}
