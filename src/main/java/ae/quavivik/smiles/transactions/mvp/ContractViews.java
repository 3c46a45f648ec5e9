package ae.quavivik.smiles.transactions.mvp;

/**
 * The first commit keeps each screen's callbacks as a top-level XContract$View (the split-out
 * nested class), while activities, modules and components name them XContract.View. A nested
 * XContract.View would have the same binary name, so each XContract inherits its View from here;
 * XContract.View extends XContract$View, and presenters taking XContract$View accept it.
 */
public interface ContractViews {

    /**
     * Holds TransactionFilterActivityContract.View, so that its binary name does not clash with TransactionFilterActivityContract$View.
     */
    interface TransactionFilterActivity {
        interface View extends TransactionFilterActivityContract$View {
        }
    }

    /**
     * Holds TransactionsContract.View, so that its binary name does not clash with TransactionsContract$View.
     */
    interface Transactions {
        interface View extends TransactionsContract$View {
        }
    }

    /**
     * Holds TransactionsFragmentContract.View, so that its binary name does not clash with TransactionsFragmentContract$View.
     */
    interface TransactionsFragment {
        interface View extends TransactionsFragmentContract$View {
        }
    }
}
