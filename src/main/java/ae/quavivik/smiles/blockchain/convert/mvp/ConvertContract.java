package ae.quavivik.smiles.blockchain.convert.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of ConvertContract$View.
 */
public interface ConvertContract extends ContractViews.Convert {
}
