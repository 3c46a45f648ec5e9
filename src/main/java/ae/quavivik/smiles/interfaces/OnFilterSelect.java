package ae.quavivik.smiles.interfaces;

/**
 * The filter arrives as a plain string, together with its list position.
 */
public interface OnFilterSelect {
    /**
     * Method to inform user has selected a filter
     * @param filter
     */
    void selectFilter(String filter, int position);
}
