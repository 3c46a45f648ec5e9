package ae.quavivik.smiles.playwin.mvp;

/**
 * The first commit keeps each screen's callbacks as a top-level XContract$View (the split-out
 * nested class), while activities, modules and components name them XContract.View. A nested
 * XContract.View would have the same binary name, so each XContract inherits its View from here;
 * XContract.View extends XContract$View, and presenters taking XContract$View accept it.
 */
public interface ContractViews {

    /**
     * Holds RaffleResultsContract.View, so that its binary name does not clash with RaffleResultsContract$View.
     */
    interface RaffleResults {
        interface View extends RaffleResultsContract$View {
        }
    }

    /**
     * Holds RedeemPointsContract.View, so that its binary name does not clash with RedeemPointsContract$View.
     */
    interface RedeemPoints {
        interface View extends RedeemPointsContract$View {
        }
    }

    /**
     * Holds SummaryContract.View, so that its binary name does not clash with SummaryContract$View.
     */
    interface Summary {
        interface View extends SummaryContract$View {
        }
    }
}
