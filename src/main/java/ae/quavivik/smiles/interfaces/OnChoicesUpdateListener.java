/*
 * Callback that delivers the whole updated list of menu choices.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.cart.MenuChoice;

import java.util.List;

public interface OnChoicesUpdateListener {
    void onChoicesUpdated(List<MenuChoice> updatedChoices);
}
