package ae.quavivik.smiles.blockchain.conversionhistory.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of ConversionDetailsContract$View.
 */
public interface ConversionDetailsContract extends ContractViews.ConversionDetails {
}
