/*
 * Callback that reports a new integer state for the filter at a position.
 */
package ae.quavivik.smiles.interfaces;

public interface FoodFilterSelectionListener {

    void onFilterStateChange(int position, int state);

}
