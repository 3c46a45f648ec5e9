package ae.quavivik.smiles.settings.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of ManageAccountsContract$View.
 */
public interface ManageAccountsContract extends ContractViews.ManageAccounts {
}
