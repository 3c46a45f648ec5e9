/*
 * Callback for a pick-up bottom sheet choice, with a flag that says whether to remove.
 */
package ae.quavivik.smiles.interfaces;

public interface BottomSheetConfirmPickUpListener {
    void onPickUpSheetSelection(boolean remove);
}
