/*
 * Callbacks for confirming, declining or dismissing the cancel-order sheet.
 */
package ae.quavivik.smiles.interfaces;

public interface CancelOrderInterface {
    void onCancelOrderClick();

    void onNoCancelOrderClick();

    void onCancelSheetDismissed();
}
