/*
 * Callback carrying a ChoiceCartDetail and a boolean stating whether it was removed.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetail;

public interface RemoveCartLastItemInterface {
    void onRemoveClick(ChoiceCartDetail choiceCartDetail, boolean isRemoved);
}
