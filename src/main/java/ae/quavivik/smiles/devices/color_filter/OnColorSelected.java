/*
 * Callback that receives the adapter position of the color row the user tapped.
 */
package ae.quavivik.smiles.devices.color_filter;

public interface OnColorSelected {

    void onColorSelected(int position);
}
