package ae.quavivik.smiles.home.mvp;

/**
 * Contract of the screen. Its View (from DailyScratchCardContractViews) is the callback set of DailyScratchCardContract$View.
 */
public interface DailyScratchCardContract extends DailyScratchCardContractViews.DailyScratchCard {
}
