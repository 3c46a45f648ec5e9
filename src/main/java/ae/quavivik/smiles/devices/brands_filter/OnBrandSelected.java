package ae.quavivik.smiles.devices.brands_filter;

/**
 * Callback from the brand list that gives the index of the tapped row.
 */
public interface OnBrandSelected {
    void onBrandSelected(int brandPosition);
}
