/*
 * Choice selection callbacks plus a request to show a toast with the maximum choice limit.
 */
package ae.quavivik.smiles.interfaces;

public interface OnChoiceSelectionAddRemoveListener extends OnChoiceSelectionListener {
    void showMaxLimitToast(long limit);
}
