/*
 * Callbacks for changes to choice cart details. They cover adding or removing with a quantity and
 * a first-item flag, removing the last item, and replacing the whole choice list.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetail;

import java.util.List;

public interface OnCartDetailsUpdateListener {
    void onItemAdded(ChoiceCartDetail choiceCartDetail, int quantity, boolean isFirstItemAdded);

    void onItemRemoved(ChoiceCartDetail choiceCartDetail, int quantity, boolean isFirstItemAdded);

    void onLastItemRemoved(ChoiceCartDetail choiceCartDetail);

    void onChoicesUpdated(List<ChoiceCartDetail> choiceCartDetails);
}
