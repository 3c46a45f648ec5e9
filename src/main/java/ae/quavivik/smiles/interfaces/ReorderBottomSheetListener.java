/*
 * Parameterless callback signalling a response from the reorder sheet to its implementer.
 */
package ae.quavivik.smiles.interfaces;

public interface ReorderBottomSheetListener {
    void onReOrderSheetResponse();
}
