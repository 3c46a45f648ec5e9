package ae.quavivik.smiles.settings.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of LinkedAccountsContract$View.
 */
public interface LinkedAccountsContract extends ContractViews.LinkedAccounts {
}
