/*
 * Single callback signaling that a bottom sheet was dismissed.
 */
package ae.quavivik.smiles.interfaces;

public interface BottomSheetDismissListener {
    void onBottomSheetDismiss();
}
