package ae.quavivik.smiles.settings.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of LinkedAccountWebViewContract$View.
 */
public interface LinkedAccountWebViewContract extends ContractViews.LinkedAccountWebView {
}
