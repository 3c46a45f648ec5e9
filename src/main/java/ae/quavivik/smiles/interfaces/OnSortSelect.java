package ae.quavivik.smiles.interfaces;

/**
 * The sort key arrives as a plain string, together with its list position.
 */
public interface OnSortSelect {
    /**
     * Method to inform user has selected a sort parameter
     * @param sort
     * @param position
     */
    void selectSort(String sort, int position);
}
