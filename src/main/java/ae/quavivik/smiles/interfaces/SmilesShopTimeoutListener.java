package ae.quavivik.smiles.interfaces;

/**
 * Listen when the webview is not loading after particular time
 */
public interface SmilesShopTimeoutListener {
    /**
     * Closing and reloading are separate callbacks; neither takes arguments.
     */
    void onClosed();

    void onReloadClicked();
}
