package ae.quavivik.smiles.interfaces;

/**
 * What we should do when Driver Tip selected or un-selected
 */
public interface OnTipSelectionListener {
    /**
     * Selecting passes an int amount; unselecting passes a message string instead.
     */
    void onTipSelected(int tipAmount);

    void onTipUnSelected(String message);
}
