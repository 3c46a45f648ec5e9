/*
 * Callbacks for a single menu choice being selected or unselected.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.cart.MenuChoice;

public interface OnChoiceSelectionListener {
    void onChoiceSelected(MenuChoice menuChoice);

    void onChoiceUnselected(MenuChoice menuChoice);
}
