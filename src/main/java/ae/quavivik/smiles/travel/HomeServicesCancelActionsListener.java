/*
 * Callback that the exit sheet's host implements to react to Yes.
 */
package ae.quavivik.smiles.travel;

/**
 * The exit sheet casts its attaching context to this type and calls onYesClicked when Yes is
 * tapped.
 */
public interface HomeServicesCancelActionsListener {
    void onYesClicked();
}
