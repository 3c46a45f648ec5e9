package ae.quavivik.smiles.transactions.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of TransactionFilterActivityContract$View.
 */
public interface TransactionFilterActivityContract extends ContractViews.TransactionFilterActivity {
}
