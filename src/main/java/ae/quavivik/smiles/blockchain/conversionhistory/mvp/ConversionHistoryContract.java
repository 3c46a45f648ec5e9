package ae.quavivik.smiles.blockchain.conversionhistory.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of ConversionHistoryContract$View.
 */
public interface ConversionHistoryContract extends ContractViews.ConversionHistory {
}
