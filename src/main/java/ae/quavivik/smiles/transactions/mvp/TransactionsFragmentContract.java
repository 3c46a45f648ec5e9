package ae.quavivik.smiles.transactions.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of TransactionsFragmentContract$View.
 */
public interface TransactionsFragmentContract extends ContractViews.TransactionsFragment {
}
