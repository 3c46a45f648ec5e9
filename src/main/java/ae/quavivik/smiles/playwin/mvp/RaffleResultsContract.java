package ae.quavivik.smiles.playwin.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of RaffleResultsContract$View.
 */
public interface RaffleResultsContract extends ContractViews.RaffleResults {
}
