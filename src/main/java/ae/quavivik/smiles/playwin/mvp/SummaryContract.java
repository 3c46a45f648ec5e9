package ae.quavivik.smiles.playwin.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of SummaryContract$View.
 */
public interface SummaryContract extends ContractViews.Summary {
}
