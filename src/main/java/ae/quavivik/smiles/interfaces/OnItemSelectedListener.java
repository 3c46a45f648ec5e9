/*
 * Callback that reports a selected item by its integer position only.
 */
package ae.quavivik.smiles.interfaces;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
