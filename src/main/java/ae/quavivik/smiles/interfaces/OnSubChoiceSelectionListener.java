package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.cart.MenuSubChoice;

/**
 * onSubChoiceSelected selected this interface is used to get call back when user select or un-select sub choices
 */
public interface OnSubChoiceSelectionListener {
    /**
     * Selection and unselection are reported separately; the limit callback carries only the
     * limit.
     */
    void onSubChoiceSelected(MenuSubChoice menuChoice);

    void onSubChoiceUnselected(MenuSubChoice menuChoice);

    void showMaxLimitToast(long limit);
}
