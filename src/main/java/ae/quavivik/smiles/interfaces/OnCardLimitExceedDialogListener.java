/*
 * Single callback for the manage cards action on a card limit dialog.
 */
package ae.quavivik.smiles.interfaces;

public interface OnCardLimitExceedDialogListener {
    void onManageCardsClicked();
}
