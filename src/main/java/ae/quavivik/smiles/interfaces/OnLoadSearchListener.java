/*
 * Parameterless callback; implementers decide what happens when loadSearch fires.
 */
package ae.quavivik.smiles.interfaces;

public interface OnLoadSearchListener {
    void loadSearch();
}
