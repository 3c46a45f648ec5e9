package ae.quavivik.smiles.transactions.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of TransactionsContract$View.
 */
public interface TransactionsContract extends ContractViews.Transactions {
}
