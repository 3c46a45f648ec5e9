package ae.quavivik.smiles.settings.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of AccountsInterestContract$View.
 */
public interface AccountsInterestContract extends ContractViews.AccountsInterest {
}
